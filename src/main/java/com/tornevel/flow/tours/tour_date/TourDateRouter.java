/*
 * Presenter interface that declares no methods beyond BasePresenter.
 */
package com.tornevel.flow.tours.tour_date;

import com.tornevel.base.BasePresenter;

public interface TourDateRouter extends BasePresenter {

}
