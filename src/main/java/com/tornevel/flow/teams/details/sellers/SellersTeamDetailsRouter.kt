/*
 * Builds the intent that opens SellersTeamDetailsActivity, with the team id under the "team_id"
 * extra.
 */
package com.tornevel.flow.teams.details.sellers

import android.content.Context
import android.content.Intent

class SellersTeamDetailsRouter {
    fun createIntent(context: Context, teamId: Long):Intent{
        val intent = Intent(context, SellersTeamDetailsActivity::class.java)
        intent.putExtra("team_id", teamId)
        return intent
    }
}
