/*
 * Builds the intent that opens RatingsActivity, passing the tour, team and feedback ids as long
 * extras under fixed keys.
 */
package com.tornevel.flow.rating

import android.content.Context
import android.content.Intent

object RatingsIntentFactory {

  fun createIntent(context: Context, tourId: Long, teamId: Long, feedbackId: Long): Intent {
    return Intent(context, RatingsActivity::class.java).apply {
      putExtra("tour_id", tourId)
      putExtra("team_id", teamId)
      putExtra("feedback_id", feedbackId)
    }
  }
}
