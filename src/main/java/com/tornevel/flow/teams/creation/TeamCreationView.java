package com.tornevel.flow.teams.creation;

import com.tornevel.base.BaseView;

public interface TeamCreationView extends BaseView {
	/**
	 * onTeamCreated: the team has been created. onInvitationsSent: its invitation has been sent,
	 * or there was none to send.
	 */
	void onTeamCreated();

	void onInvitationsSent();
}
