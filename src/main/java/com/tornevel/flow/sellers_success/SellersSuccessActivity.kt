/*
 * Shows the closing screen of a sellers flow and sends the user on from two click handlers. One
 * opens the properties screen on page 1 and leaves this screen beneath it. The other closes this
 * screen and opens the teams dashboard.
 */
package com.tornevel.flow.sellers_success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.databinding.ActivitySellersSuccessBinding
import com.tornevel.flow.properties.PropertiesActivity
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory

class SellersSuccessActivity : BaseActivity<SellersSuccessFlow, ActivitySellersSuccessBinding>(), SellersSuccessView {

    companion object {
        fun createIntent(context: Context) = Intent(context, SellersSuccessActivity::class.java)
    }

    override val presenter = SellersSuccessFlow()

    override fun getLayoutResourceId() = R.layout.activity_sellers_success

    val activity: SellersSuccessActivity
        get() = this

    override fun getContext(): Context = activity

    protected fun getPresenterInstance(): SellersSuccessFlow = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun onSetUpByPreferencesClick(view: View) {
        startActivity(PropertiesActivity.newIntentForPage(this, 1))
    }

    fun goToMyTeamBtnClick(view: View) {
        // finish() only marks the activity for closing, so the dashboard can still be started from
        // it right after, and pressing back from the dashboard skips this screen.
        finish()
        startActivity(TeamsDashboardIntentFactory.createIntent(this))
    }

}
