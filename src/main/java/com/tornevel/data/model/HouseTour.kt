/*
 * Describes a scheduled tour of one house with its list of feedbacks, read from JSON by Gson.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

open class HouseTour(
    @SerializedName("id") var id: Long = -1L,
    @SerializedName("house") var house: House? = null,
    @SerializedName("feedbacks") var feedbacks: RealmList<Feedback>? = null,
    @SerializedName("scheduled_time") var scheduledTime: String? = null,

    var priority: Long = 0L,
    var teamId: Long = 0L
) : RealmModel
