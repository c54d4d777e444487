package com.tornevel.flow.teams.team_settings.base;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.TeamDetails;

/**
 * View contract adding an empty state and the loaded team to BaseView.
 */
public interface TeamSettingsView extends BaseView {

    void showEmpty();

    void onTeamLoaded(TeamDetails team);

}
