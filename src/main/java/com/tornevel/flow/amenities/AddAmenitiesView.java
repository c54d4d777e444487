package com.tornevel.flow.amenities;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.Amenity;

import java.util.List;

/**
 * Amenities screen view
 */

public interface AddAmenitiesView extends BaseView {
    /**
     * Displays list of items
     *
     * @param items to be shown
     */
    void showAmenities(List<? extends Amenity> items);

    /**
     * Shows when data is empty
     */
    void showEmptyState();
}
