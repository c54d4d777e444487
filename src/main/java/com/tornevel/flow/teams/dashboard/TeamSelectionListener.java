package com.tornevel.flow.teams.dashboard;

import com.tornevel.data.model.House;

public interface TeamSelectionListener {
    /**
     * The selected team is passed as a House.
     */
    void onTeamSelected(House team);
}
