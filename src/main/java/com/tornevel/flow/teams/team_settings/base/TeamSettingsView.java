package com.tornevel.flow.teams.team_settings.base;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.TeamDetails;

/**
 * View contract adding the team-saved and team-loaded callbacks to BaseView.
 */
public interface TeamSettingsView extends BaseView {

    void onTeamSaved();

    void onTeamLoaded(TeamDetails team);

}
