/*
 * Screen callbacks extending BaseView. List results arrive as Team or House lists, single events
 * carry the affected house, invitation or team id, and the no-argument show and open methods take
 * no data at all.
 */
package com.tornevel.flow.teams.dashboard;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Invitation;
import com.tornevel.data.model.Team;

import java.util.List;

public interface DashboardView extends BaseView {

	void onHouseArchived(final House house);

	void onInvitationAccepted(Invitation invitation);

	void showTeams(List<Team> teams);

	void onTeamArchived(long teamId);

	void openAmenities(long houseId);

	void showHouses(List<House> houses);

	void openStartScreen();

	void onInvitationsChanged();

	void showCounters();

	void showError();

	void showInvitations();

	void showUser();
}
