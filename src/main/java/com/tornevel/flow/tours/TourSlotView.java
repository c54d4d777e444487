package com.tornevel.flow.tours;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.House;
import com.tornevel.data.model.TeamDetails;

/**
 * View contract for a slot range, with per-house show and hide plus retry.
 */
public interface TourSlotView extends BaseView {

    long getTourId();

    long getTeamId();

    void retry();

    void showEmpty();

    void showSlot(House model);

    void showTour(TeamDetails items);

    void hideSlot(House model);

}
