/*
 * Gson body carrying an OAuth token under the "oauth_token" key.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class OauthRequest(
        @SerializedName("oauth_token")
        private var token: String
) {
}
