package com.tornevel.flow.tours;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;
import com.tornevel.data.model.TeamDetails;

/**
 * View contract for the tour details screen: shows the toured house and its team, and hears when the
 * tour has loaded, the house is archived or the tour is added again.
 */
public interface TourSlotView extends BaseView {

    long getTourId();

    long getTeamId();

    void onTourAgainAdded();

    void onTourLoaded();

    void showHouse(House house);

    void showTeam(TeamDetails team);

    void onHouseArchived(House house);

}
