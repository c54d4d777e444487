package com.tornevel.flow.tours.tour_history;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.HouseTour;

import java.util.List;

/**
 * The current user's id is passed together with the list of tours to show.
 */
public interface TourHistoryView extends BaseView {

    void showHistory(List<? extends HouseTour> tours, long userId);

}
