package com.tornevel.flow.add_houses;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;

import java.util.List;

/**
 * Add Houses Screen View
 */

public interface AddHousesView extends BaseView {
    /**
     * Returns the team id
     */
    long getTeamId();

    /**
     * Displays list of houses
     */
    void showHouses(List<? extends House> houses);

    /**
     * Displays single item
     * @param item to be displayed
     * @param isChecked items checked state
     */
    void showHouse(House item, boolean isChecked);

    /**
     * Hides loading overlay
     */
    void hideLoading();

    /**
     * Show Empty layout
     */
    void showEmptyState();
}
