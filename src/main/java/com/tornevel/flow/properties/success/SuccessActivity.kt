/*
 * Shows the final screen of the properties flow. Its click handler closes this screen before
 * opening the teams dashboard, and createIntent builds the plain intent that launches it.
 */
package com.tornevel.flow.properties.success

import android.content.Context
import android.content.Intent
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.ActivitySuccessBinding
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory

/**
 * Displays the success page of the properties flow.
 */
class SuccessActivity : BaseActivity<SuccessPropertiesFlow, ActivitySuccessBinding>(), SuccessPropertiesView {
    override fun getContext() = this

    override fun getLayoutResourceId() = R.layout.activity_success

    /**
     * Created together with the activity, and providePresenter returns this same instance.
     */
    override val presenter = SuccessPropertiesFlow()

    protected fun providePresenter(): SuccessPropertiesFlow = presenter

    fun goToMyTeamClick(view: View) {
        // close current page.
        finish()

        // go to teams dashboard.
        startActivity(TeamsDashboardIntentFactory.createIntent(this))
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, SuccessActivity::class.java)
        }

    }
}
