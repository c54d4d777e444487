/*
 * Adds to BasePresenter loading the team and its houses, and setting the checked state of a single
 * house.
 */
package com.tornevel.flow.add_houses;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.House;

/**
 * Add Houses Screen Presenter
 */

public interface AddHousesPresenter extends BasePresenter {
    void loadTeam();

    void loadHouses();

    void setHouseChecked(House house, boolean checked);
}
