/*
 * Builds the explicit Intent that opens CreateTeamActivity from a Context.
 */
package com.tornevel.flow.teams.creation

import android.content.Context
import android.content.Intent

object CreateTeamIntentFactory {

  fun createIntent(context: Context): Intent {
    return Intent(context, CreateTeamActivity::class.java)
  }
}
