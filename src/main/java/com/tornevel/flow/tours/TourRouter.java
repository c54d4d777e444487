/*
 * Declares loading the tour and finishing it with a RoomFeedbackRequest.
 */
package com.tornevel.flow.tours;

import com.tornevel.api.request.RoomFeedbackRequest;
import com.tornevel.base.BasePresenter;

/**
 * The finish-tour actions.
 */
public interface TourRouter extends BasePresenter {

    void loadTour();

    void finishTour(RoomFeedbackRequest request);
}
