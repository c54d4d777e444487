package com.tornevel.flow.tours.tour_history;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Room;

/**
 * What the tour history screen asks of its presenter.
 */
public interface TourHistoryRouter extends BasePresenter {

    void getTourHistory(long teamId);

    Room findRoomById(long id);

}
