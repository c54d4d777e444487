package com.tornevel.flow.teams.invites;

import com.tornevel.api.request.InvitationRequest;
import com.tornevel.base.BasePresenter;

/**
 * Sends an invitation request for an existing team.
 */
public interface InvitesRouter extends BasePresenter {

    void createInvitation(InvitationRequest invitationRequest);

}
