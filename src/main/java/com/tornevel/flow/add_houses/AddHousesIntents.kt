/*
 * Builds the Intent that opens AddHousesActivity, carrying the team id (NO_ID by default) and the
 * single-choice flag as extras.
 */
package com.tornevel.flow.add_houses

import android.content.Context
import android.content.Intent
import com.tornevel.AppConstants

object AddHousesIntents {
    fun buildIntent(context: Context, teamId: Long = AppConstants.NO_ID, isSingleChoice: Boolean = false): Intent =
            Intent(context, AddHousesActivity::class.java)
                    .putExtra("TEAM_ID", teamId)
                    .putExtra("IS_SINGLE_CHOICE", isSingleChoice)
}
