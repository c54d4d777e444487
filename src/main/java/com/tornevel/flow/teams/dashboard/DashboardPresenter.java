package com.tornevel.flow.teams.dashboard;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Invitation;
import com.tornevel.data.model.Team;

import java.util.List;

public interface DashboardPresenter extends BaseView {

	void showTeam(final House team);

	void showTeamInvite(Invitation invitation);

	void showMembers(List<Team> members);

	/**
	 * Teams are House objects and members are Team objects; both are removed by id.
	 */
	void removeTeam(long team_id);

	void removeMember(long memberId);

	void showTeams(List<? extends House> teams);

	void showEmptyState();

	void showLoading();

	void hideLoading();

	void showError();

	void hideError();

	void showContent();
}
