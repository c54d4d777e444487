/*
 * Builds the Intent that opens FinishTourActivity, with the tour, team and feedback ids as Long
 * extras under fixed string keys.
 */
package com.tornevel.flow.tours

import android.content.Context
import android.content.Intent

object FinishTourIntentFactory {

    fun buildIntent(
        context: Context,
        tourId: Long,
        teamId: Long,
        feedbackId: Long
    ): Intent {
        return Intent(context, FinishTourActivity::class.java)
            .putExtra("TOUR_ID", tourId)
            .putExtra("TEAM_ID", teamId)
            .putExtra("FEEDBACK_ID", feedbackId)
    }
}
