package com.tornevel.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 *  Accepts JsonObject and Array and stores them as string. Returns null for a JSON null.
 */
class StringDeserializer : JsonDeserializer<String?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String? {
        return parseString(json, typeOfT, context)
    }

    private fun parseString(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String? {
        return when {
            // Objects and arrays are kept as their JSON text. For example, {"a":1} becomes the
            // string {"a":1}.
            json.isJsonObject || json.isJsonArray -> json.toString()
            json.isJsonNull -> null
            else -> json.asString.intern()
        }
    }
}
