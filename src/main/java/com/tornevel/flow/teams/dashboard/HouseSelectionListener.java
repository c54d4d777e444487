package com.tornevel.flow.teams.dashboard;

import com.tornevel.data.model.House;

public interface HouseSelectionListener {
    /**
     * house is the house that was clicked.
     */
    void onHouseSelected(House house);
}
