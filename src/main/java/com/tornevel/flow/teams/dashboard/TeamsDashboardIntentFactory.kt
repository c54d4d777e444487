/*
 * Builds the Intent that opens TeamsDashboardActivity from a Context.
 */
package com.tornevel.flow.teams.dashboard

import android.content.Context
import android.content.Intent

object TeamsDashboardIntentFactory {

    fun createIntent(context: Context) = Intent(context, TeamsDashboardActivity::class.java)
}
