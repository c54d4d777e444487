/*
 * Gson body sending a status string together with a list of RoomFeedback items under
 * "rooms_feedback".
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName
import com.tornevel.data.model.RoomFeedback

class RoomFeedbackRequest(
        @SerializedName("status")
        private var status: String,
        @SerializedName("rooms_feedback")
        private var roomFeedback: List<RoomFeedback>

) {
}
