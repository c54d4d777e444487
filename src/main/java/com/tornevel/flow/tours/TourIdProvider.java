package com.tornevel.flow.tours;

import com.tornevel.base.BaseView;

/**
 * Adds only a tour id getter on top of BaseView.
 */
public interface TourIdProvider extends BaseView {

    long getTourId();

}
