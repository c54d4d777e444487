/*
 * Gson request body sending amenity ids under "amenity_ids".
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class AmenityRequest(
        @SerializedName("amenity_ids")
        var amenityIds: LongArray? = null
)
