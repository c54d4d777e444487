/*
 * Shows the sellers team named by the "team_id" extra. The team is loaded once in onCreate rather
 * than on each resume. showTeam turns the team into JSON with Gson and hands that string to both
 * tab fragments. It then links the tab strip to the pager and titles the two tabs. The other
 * TeamDetailsView callbacks do nothing on this screen.
 */
package com.tornevel.flow.teams.details.sellers

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import com.google.gson.Gson
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.User
import com.tornevel.databinding.ActivitySellersTeamDetailsBinding
import com.tornevel.flow.teams.details.TeamDetailsPresenter
import com.tornevel.flow.teams.details.TeamDetailsView
import com.tornevel.flow.teams.details.sellers.our_home.OurHomeFragment
import com.tornevel.flow.teams.details.sellers.tours.FragmentListPagerAdapter
import com.tornevel.flow.teams.details.sellers.tours.ToursFragmentFactory

/**
 * A sellers team: the "our home" tab and the tours tab, both built from the team the server
 * sends. Once the tours tab has shown the unread feedback, its counters are cleared on the server.
 */
class SellersTeamDetailsActivity : BaseActivity<TeamDetailsPresenter, ActivitySellersTeamDetailsBinding>(), TeamDetailsView {

    companion object {
        val navigator = SellersTeamDetailsRouter()
    }

    public override val presenter = TeamDetailsPresenter()

    override fun getLayoutResourceId() = R.layout.activity_sellers_team_details

    override fun getContext(): Context = this

    /**
     * Read from the intent on first use, with the same key the buyers screen's createIntent
     * writes; a missing extra gives AppConstants.NO_ID.
     */
    private val teamIdExtra: Long by lazy { intent.getLongExtra("team_id", AppConstants.NO_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The team is loaded only here, so coming back to the screen shows the team as it was.
        presenter.getTeamDetails()
    }

    override fun getTeamId() = teamIdExtra

    override fun reload() {}

    override fun onUserLoaded(user: User) {}

    override fun openRatings(tourId: Long, feedbackId: Long) {}

    override fun showTeam(team: TeamDetails) {
        supportActionBar?.title = team.name
        val json = Gson().toJson(team)
        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager,
                listOf<Fragment>(OurHomeFragment.newInstance(json), ToursFragmentFactory.create(json)))
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles must be set after
        // it or they would be replaced.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(0)?.setText(R.string.tab_our_home)
        binding.tabLayout.getTabAt(1)?.setText(R.string.tab_tours)
    }
}
