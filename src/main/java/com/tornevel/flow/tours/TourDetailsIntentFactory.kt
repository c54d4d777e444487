/*
 * Builds the Intent that opens TourDetailsActivity, with the tour and team ids as Long extras.
 */
package com.tornevel.flow.tours

import android.content.Context
import android.content.Intent

object TourDetailsIntentFactory {

    fun buildIntent(
        context: Context,
        tourId: Long,
        teamId: Long
    ): Intent {
        return Intent(context, TourDetailsActivity::class.java)
            .putExtra("TOUR_ID", tourId)
            .putExtra("TEAM_ID", teamId)
    }
}
