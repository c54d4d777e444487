package com.tornevel.flow.teams.invites;

import com.tornevel.base.BaseView;

/**
 * View contract whose only addition to BaseView is onInvitationCreated.
 */
public interface InvitesView extends BaseView {

    void onInvitationCreated();

}
