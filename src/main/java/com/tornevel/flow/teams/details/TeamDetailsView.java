package com.tornevel.flow.teams.details;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.TeamDetails;
import com.tornevel.data.model.User;

/**
 * View contract for team details, adding team, date and invitation display to BaseView.
 */
public interface TeamDetailsView extends BaseView {

    long getTeamId();

    void reload();

    void showInvitation(User user);

    void showDateRange(long startTime, long endTime);

    void showTeam(TeamDetails team);

}
