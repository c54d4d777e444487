/*
 * Gson body sending one email under "email"; Gson also reads the private field.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class EmailRequest(
        @SerializedName("email")
        private var email: String
) {
}
