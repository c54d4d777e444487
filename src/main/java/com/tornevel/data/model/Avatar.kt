/*
 * Holds an image URL and two thumbnail URLs, mapped from JSON by Gson, as a Realm object.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Avatar(
    @SerializedName("url") open var url: String? = null,
    @SerializedName("thumb_min") open var thumbMin: String? = null,
    @SerializedName("thumb_middle") open var thumbMiddle: String? = null
) : RealmObject()
