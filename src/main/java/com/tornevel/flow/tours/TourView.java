package com.tornevel.flow.tours;

import com.tornevel.base.BaseView;

/**
 * View contract exposing ids plus calls for when the tour has loaded and when it is finished.
 */
public interface TourView extends BaseView {

    long getCurrentTourId();

    long getCurrentFeedbackId();

    void onTourLoaded();

    void onTourFinished();

}
