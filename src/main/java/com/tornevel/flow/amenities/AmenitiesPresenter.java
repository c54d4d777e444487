package com.tornevel.flow.amenities;

import com.tornevel.base.BasePresenter;

/**
 * Amenities Presenter
 */

public interface AmenitiesPresenter extends BasePresenter {
}
