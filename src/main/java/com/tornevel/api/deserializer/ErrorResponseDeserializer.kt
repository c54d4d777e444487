/*
 * Turns a Gson error body into an ApiError with a message and a code. If "errors" has
 * "attributes", it reads the first attribute's first array entry and sets code "valid_error".
 * Otherwise it takes message and code from the first element of "base". Missing pieces keep the
 * message empty and the code "default_code". A body that is not a JSON object makes asJsonObject
 * throw.
 */
package com.tornevel.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tornevel.api.response.ApiError
import java.lang.reflect.Type

class ErrorResponseDeserializer : JsonDeserializer<ApiError> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiError {
        return parseError(json, typeOfT, context)
    }

    private fun parseError(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiError {
        val errorsObject = json.asJsonObject?.get("errors")?.asJsonObject

        var errorMessage = ""
        var errorCode = "default_code"
        if (errorsObject != null) {
            val attributes: JsonObject?
            attributes = errorsObject.getAsJsonObject("attributes")
            if (attributes != null) {
                // Only the first attribute entry is read, and an empty "attributes" object makes
                // elementAt throw.
                val key: String = attributes.entrySet().elementAt(0).key
                val value: JsonElement = attributes.entrySet().elementAt(0).value
                if (value.isJsonArray) {
                    val obj = value.asJsonArray[0]
                    if (obj.isJsonObject) {
                        val objValue = obj.asJsonObject["message"]?.asString
                        // For {"email":[{"message":"is taken"}]} the message becomes "email is
                        // taken"; a missing "message" gives "email null".
                        errorMessage = "$key $objValue"
                    }
                }
                // Validation errors skip the "base" section
                errorCode = "valid_error"
            } else {
                val baseArray = errorsObject.getAsJsonArray("base")
                if (baseArray != null) {
                    // An empty "base" array makes index 0 throw, and a JSON null message leaves
                    // the message empty.
                    val messageValue = baseArray[0].asJsonObject["message"]
                    if (messageValue != null && !messageValue.isJsonNull) {
                        errorMessage = messageValue.asString
                    }

                    val codeValue = baseArray[0].asJsonObject["code"]
                    if (codeValue != null && !codeValue.isJsonNull) {
                        errorCode = codeValue.asString
                    }
                }
            }
        }

        return ApiError(message = errorMessage, code = errorCode)
    }

    companion object
}
