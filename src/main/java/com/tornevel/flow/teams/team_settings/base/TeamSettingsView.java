package com.tornevel.flow.teams.team_settings.base;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.TeamDetails;

/**
 * View contract adding an empty state and tour display to BaseView.
 */
public interface TeamSettingsView extends BaseView {

    void showEmpty();

    void showTour(TeamDetails tour);

}
