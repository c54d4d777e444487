package com.tornevel.flow.teams.details;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.TeamDetails;
import com.tornevel.data.model.User;

/**
 * View contract for team details, adding team, ratings and current-user callbacks to BaseView.
 */
public interface TeamDetailsView extends BaseView {

    long getTeamId();

    void reload();

    void onUserLoaded(User user);

    void openRatings(long tourId, long feedbackId);

    void showTeam(TeamDetails team);

}
