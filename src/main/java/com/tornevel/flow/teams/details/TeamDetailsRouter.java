package com.tornevel.flow.teams.details;

import com.tornevel.base.BasePresenter;

/**
 * What the team details screens ask of their presenter.
 */
public interface TeamDetailsRouter extends BasePresenter {

    void submitFeedback(long tourId);

    void getTeamDetails();

    void archiveHouse(long id);

    void getUser();

    void setTeamFeedback(long teamId);
}
