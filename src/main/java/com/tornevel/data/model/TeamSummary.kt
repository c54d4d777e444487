/*
 * Holds office, house and team counts; offices defaults to 1, the others to 0.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class TeamSummary(
    var offices: Int = 1,
    @SerializedName("houses")
    var houses: Int = 0,
    @SerializedName("teams")
    var teams: Int = 0
) : RealmObject()
