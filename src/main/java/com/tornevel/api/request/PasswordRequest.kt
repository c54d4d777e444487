/*
 * Gson body with an optional password, null by default, sent as "password".
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class PasswordRequest(
        @SerializedName("password")
        private var password: String? = null
) {
}
