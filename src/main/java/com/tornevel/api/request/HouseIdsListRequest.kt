/*
 * Uses the same "houses_ids" key as the array form, but as a nullable list defaulting to null.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class HouseIdsListRequest(
        @SerializedName("houses_ids")
        private var houseIds: List<Long>? = null
) {
}
