package com.tornevel.flow.tours;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond what BasePresenter already provides.
 */
public interface TourScreenRouter extends BasePresenter {

}
