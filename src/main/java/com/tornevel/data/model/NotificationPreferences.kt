/*
 * Holds on/off flags for the push, email and SMS channels, each true unless the JSON or the caller
 * sets it otherwise.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel

open class NotificationPreferences(
    @SerializedName("push") var push: Boolean = true,
    @SerializedName("email") var email: Boolean = true,
    @SerializedName("sms") var sms: Boolean = true
) : RealmModel
