/*
 * Holds a user's notification preferences for the feedback, homes and assessment categories as a
 * Realm model, with JSON keys ending in _attributes. fromUserSettings starts from the constructor
 * defaults and copies email, push and sms into each category whose NotificationSettings
 * counterpart is non-null.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class SettingsAttributes(@SerializedName("new_feedback_attributes") var feedback: NotificationPreferences? = NotificationPreferences(),
                              @SerializedName("new_homes_attributes") var homes: NotificationPreferences? = NotificationPreferences().apply { sms = false },
                              @SerializedName("new_assesment_attributes") var assessment: NotificationPreferences? = NotificationPreferences().apply {
                                  email = false
                                  sms = false
                              }) : RealmModel {
    companion object {
        fun fromUserSettings(userSettings: NotificationSettings) = SettingsAttributes().apply {
            // A null category in userSettings leaves that category at its constructor default
            // rather than clearing it.
            userSettings.newAssesment?.let {
                assessment?.email = it.email
                assessment?.push = it.push
                assessment?.sms = it.sms
            }
            userSettings.newFeedback?.let {
                feedback?.email = it.email
                feedback?.push = it.push
                feedback?.sms = it.sms
            }
            userSettings.newHomes?.let {
                homes?.email = it.email
                homes?.push = it.push
                homes?.sms = it.sms
            }
        }
    }
}
