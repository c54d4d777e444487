/*
 * Presenter interface that declares no methods beyond BasePresenter.
 */
package com.tornevel.flow.teams.invites.text;

import com.tornevel.base.BasePresenter;

public interface TextInviteRouter extends BasePresenter {



}
