package com.tornevel.flow.tours;

import com.tornevel.base.BaseView;

/**
 * View contract exposing ids plus show and hide calls for loading.
 */
public interface TourView extends BaseView {

    long getCurrentTourId();

    long getCurrentFeedbackId();

    void onTourLoaded();

    void hideLoading();

}
