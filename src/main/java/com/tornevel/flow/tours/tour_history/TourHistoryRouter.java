package com.tornevel.flow.tours.tour_history;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond what BasePresenter already provides.
 */
public interface TourHistoryRouter extends BasePresenter {

}
