package com.tornevel.flow.teams.invites;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond what BasePresenter already provides.
 */
public interface InvitesRouter extends BasePresenter {

}
