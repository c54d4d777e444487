/*
 * Error carrying a message and a code. ErrorResponseDeserializer always passes a message, empty if
 * none is found, so "Some error occurred" applies only to other callers.
 */
package com.tornevel.api.response

import com.google.gson.annotations.SerializedName

class ApiError(@SerializedName("message")
               val message: String = "Some error occurred",
               @SerializedName("code")
               val code: String = "default_code") {

    companion object
}
