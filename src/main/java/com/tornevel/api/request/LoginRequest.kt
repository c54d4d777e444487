/*
 * Gson login body with private email and password fields, which Gson still serializes.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class LoginRequest(
        @SerializedName("email")
        private var email: String,
        @SerializedName("password")
        private var password: String
) {
}
