/*
 * Detailed view of a team as parsed by Gson and stored through Realm. It holds basic fields, id
 * lists and related settings, members, houses, tours, counters, owner and agent. Unlike Team, it
 * has no custom equals or hashCode, so instances compare by identity, and its settings use
 * TeamSettings, whose JSON keys lack the _attributes suffix.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class TeamDetails(@SerializedName("id") var id: Int = 0,
                       @SerializedName("name") var name: String? = null,
                       @SerializedName("type") var type: String? = null,
                       @SerializedName("tours_count") var toursCount: Int = 0,
                       @SerializedName("background_url") var backgroundUrl: String? = null,
                       @SerializedName("created_at") var createdAt: String? = null,
                       @SerializedName("has_unread_feedbacks") var hasUnreadFeedbacks: Boolean? = null,

                       // Ids
                       @Ignore @SerializedName("members_ids") var membersIds: Array<Long>? = null,
                       @Ignore @SerializedName("houses_ids") var housesIds: Array<Long>? = null,
                       @Ignore @SerializedName("amenities_ids") var amenitiesIds: Array<Long>? = null,

                       // Relations
                       @SerializedName("settings") var settings: TeamSettings? = TeamSettings(),
                       @SerializedName("members") var members: RealmList<UserProfile>? = null,
                       @SerializedName("houses") var houses: RealmList<House>? = null,
                       @SerializedName("tours") var tours: RealmList<HouseTour>? = null,
                       @SerializedName("counters") var counters: TeamCounters? = null,
                       @SerializedName("owner") var owner: UserProfile? = null,
                       @SerializedName("agent") var agent: AgentInfo? = null) : RealmModel {
    // Declared outside the constructor with no @SerializedName, so Gson matches it by the field
    // name archived.
    var archived: Boolean = false

    // A null type gives false.
    fun isSellers() = type == TeamType.SELLERS.value
}
