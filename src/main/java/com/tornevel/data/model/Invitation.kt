/*
 * Holds an invitation read from JSON by Gson: its id, type string, destination string and nested
 * team.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName

class Invitation(
        @SerializedName("id")
        var id: Long = 0L,
        @SerializedName("invitation_type")
        var invitationType: String? = null,
        @SerializedName("destination")
        var destination: String? = null,
        @SerializedName("team")
        var team: Team? = null)
