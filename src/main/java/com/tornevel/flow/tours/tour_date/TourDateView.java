package com.tornevel.flow.tours.tour_date;

import com.tornevel.base.BaseView;

/**
 * View contract whose only addition to BaseView is onTourDateSaved.
 */
public interface TourDateView extends BaseView {

    void onTourDateSaved();

}
