package com.tornevel.flow.teams.dashboard;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Invitation;
import com.tornevel.data.model.Team;

import java.util.List;

public interface DashboardView extends BaseView {

	void onHouseArchived(final House team);

	void onInvitationAccepted(Invitation invitation);

	void showTeams(List<Team> members);

	void onTeamArchived(long team_id);

	void openAmenities(long memberId);

	void showHouses(List<House> teams);

	void openStartScreen();

	void onInvitationsChanged();

	void showCounters();

	void showError();

	void showInvitations();

	void showUser();
}
