package com.tornevel.flow.amenities;

/**
 * Listens for selected amenity position
 */

public interface AmenitySelectListener {
    /**
     * The int is passed through as received, and this interface sets no range for it.
     */
    void onAmenitySelected(int code);
}
