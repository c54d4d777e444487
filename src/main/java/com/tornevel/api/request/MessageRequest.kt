/*
 * Gson body posting the given text to the room identified by "room_id".
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class MessageRequest(
        @SerializedName("room_id")
        private var roomId: Long,
        @SerializedName("text")
        private var text: String
) {
}
