/*
 * Adds to BasePresenter loading the amenities for an id and sending an updated amenity list for
 * that id.
 */
package com.tornevel.flow.amenities;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Amenity;

import java.util.List;

/**
 * Amenities Presenter
 */

public interface AmenitiesPresenter extends BasePresenter {
    void loadAmenities(long id);

    void updateAmenities(long id, List<Amenity> amenities);
}
