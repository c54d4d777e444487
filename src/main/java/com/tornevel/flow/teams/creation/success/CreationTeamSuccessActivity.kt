/*
 * Screen shown after a team is created, offering to start creating another team or to close. Each
 * button handler disables the tapped view before acting so a repeated tap cannot act twice, then
 * finishes this activity so it leaves the back stack.
 */
package com.tornevel.flow.teams.creation.success

import android.content.Context
import android.content.Intent
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.ActivityCreationTeamSuccessBinding
import com.tornevel.flow.teams.creation.CreateTeamIntentFactory

class CreationTeamSuccessActivity : BaseActivity<TeamCreationSuccessFlow, ActivityCreationTeamSuccessBinding>(), TeamCreationSuccessView {

    override val presenter: TeamCreationSuccessFlow = TeamCreationSuccessFlow()

    override fun getLayoutResourceId(): Int = R.layout.activity_creation_team_success

    override fun getContext() = this

    fun onAddAnotherClick(view: View) {
        view.isEnabled = false
        // The creation screen is started before finish(), so it opens on top of what was behind
        // this screen.
        startActivity(CreateTeamIntentFactory.createIntent(this))
        finish()
    }

    fun onCloseClick(view: View) {
        view.isEnabled = false
        finish()
    }

    companion object Companion {

        fun createIntent(context: Context): Intent {
            return Intent(context, CreationTeamSuccessActivity::class.java)
        }
    }
}
