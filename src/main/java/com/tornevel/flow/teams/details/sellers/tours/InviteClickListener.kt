/*
 * Click handler that opens the invite screen for the fragment's team, passing the team id widened
 * to Long.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.view.View
import com.tornevel.flow.teams.invites.InviteActivity

class InviteClickListener(val fragment: ToursFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.startActivity(InviteActivity.createIntent(fragment.context, fragment.teamDetails.id.toLong()))
    }
}
