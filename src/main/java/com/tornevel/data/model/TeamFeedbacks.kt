/*
 * Gson-parsed team feedbacks with overall and unread TeamCounters; the class itself is not a Realm
 * model.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList

class TeamFeedbacks(@SerializedName("feedbacks") var feedbacks: RealmList<Feedback>? = null,
                    @SerializedName("counters") var counters: TeamCounters? = null,
                    @SerializedName("unread_feedback_counters") var unreadFeedbackCounters: TeamCounters? = null)
