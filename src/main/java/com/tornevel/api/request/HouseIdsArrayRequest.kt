/*
 * Gson body sending a required array of house ids as "houses_ids".
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class HouseIdsArrayRequest(
        @SerializedName("houses_ids")
        private var ids: Array<Long>
) {
}
