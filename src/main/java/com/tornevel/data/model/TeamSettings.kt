/*
 * Notification preferences for a team's feedback, homes and assessment categories, stored through
 * Realm. Each category defaults to a fresh NotificationPreferences, with keys lacking the
 * _attributes suffix used by SettingsAttributes.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class TeamSettings(
        @SerializedName("new_feedback") var newFeedback: NotificationPreferences? = NotificationPreferences(),
        @SerializedName("new_homes") var newHomes: NotificationPreferences? = NotificationPreferences(),
        @SerializedName("new_assesment") var newAssessment: NotificationPreferences? = NotificationPreferences()) : RealmModel
