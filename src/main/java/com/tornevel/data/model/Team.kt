/*
 * Describes a team as parsed by Gson and stored through Realm, with its agent, members, houses,
 * counts, budget bounds and SettingsAttributes. Equality and hashing use only teamId, so two
 * instances with the same id match in sets and maps whatever their other fields hold.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class Team(@SerializedName("id") var teamId: Long = 0,
                @SerializedName("name") var name: String? = null,
                @SerializedName("type") var type: String? = null,
                @Ignore @SerializedName("members_ids") var membersIds: Array<Long>? = null,
                @Ignore @SerializedName("houses_ids") var housesIds: LongArray? = null,
                @Ignore @SerializedName("amenities_ids") var amenitiesIds: Array<Long>? = null,
                @SerializedName("has_unread_feedbacks") var hasUnreadFeedbacks: Boolean? = null,
                @SerializedName("agent") var agent: UserProfile? = null,
                @SerializedName("members") var members: RealmList<UserProfile>? = null,
                @SerializedName("houses_count") var housesCount: Int = 0,
                @SerializedName("tours_count") var toursCount: Int = 0,
                @SerializedName("archived") var archived: Boolean = false,
                @SerializedName("settings_attributes") var settings: SettingsAttributes? = SettingsAttributes(),
                @SerializedName("houses") var houses: RealmList<House>? = null,
                @SerializedName("min_budget_cents") var minBudgetCents: Long? = null,
                @SerializedName("max_budget_cents") var maxBudgetCents: Long? = null) : RealmModel {
    fun isSellers(): Boolean {
        // Compares the raw type string with TeamType.SELLERS.value, so a null type gives false.
        return type == TeamType.SELLERS.value
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        }
        else other is Team && other.teamId == teamId
    }

    override fun hashCode(): Int {
        // Truncates the Long id to Int. Equal ids still give equal hashes, as equals requires, but
        // ids that differ only above 32 bits share a hash.
        return teamId.toInt()
    }

    /**
     * The empty companion object lets extension functions be declared on Team.Companion.
     */
    companion object
}
