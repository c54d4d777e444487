/*
 * Gson body registering a push token; "platform" is "android" unless the caller passes another
 * value.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class PushTokenRequest(
        @SerializedName("push_token")
        private var token: String,
        @SerializedName("platform")
        private var platform: String = "android"
) {
}
