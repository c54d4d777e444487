/*
 * Groups push, email and SMS preferences for feedback, new homes and assessments under the
 * *_attributes JSON keys.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike NotificationSettings, every group here defaults to all channels enabled.
 */
class NotificationAttributes(
    @SerializedName("new_feedback_attributes") var newFeedbackAttributes: NotificationPreferences = NotificationPreferences(),
    @SerializedName("new_homes_attributes") var newHomesAttributes: NotificationPreferences = NotificationPreferences(),
    @SerializedName("new_assesment_attributes") var newAssesmentAttributes: NotificationPreferences = NotificationPreferences()
)
