/*
 * Holds per-event channel preferences for feedback, new homes and assessments under the plain JSON
 * keys.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel

open class NotificationSettings(
    @SerializedName("new_feedback") var newFeedback: NotificationPreferences = NotificationPreferences(),
    @SerializedName("new_homes") var newHomes: NotificationPreferences = NotificationPreferences(sms = false),
    @SerializedName("new_assesment") var newAssesment: NotificationPreferences = NotificationPreferences(email = false, sms = false)
) : RealmModel
