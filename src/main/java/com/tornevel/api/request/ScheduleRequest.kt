/*
 * Gson body with a scheduled time string and a "time_presents" flag, both required at
 * construction.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName

class ScheduleRequest(
        @SerializedName("scheduled_time")
        private var scheduledTime: String,
        @SerializedName("time_presents")
        private var timePresents: Boolean
) {
}
