/*
 * Shows the buyers team whose id comes from the launching intent. onCreate asks the presenter for
 * the user once, while every onResume and every swipe-to-refresh asks again for the team details.
 * showTeam stops the refresh spinner, sets the title and builds a fresh adapter. A tour row's menu
 * click comes back to showTourMenu, which offers adding a tour date or archiving the tour's house.
 */
package com.tornevel.flow.teams.details.buyers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.User
import com.tornevel.databinding.ActivityBuyersTeamDetailsBinding
import com.tornevel.flow.rating.RatingsIntentFactory
import com.tornevel.flow.teams.details.TeamDetailsPresenter
import com.tornevel.flow.teams.details.TeamDetailsView
import com.tornevel.flow.tours.tour_date.AddTourDateActivity

/**
 * A buyers team: its header, the upcoming tours and the members' priorities. "Begin tour" starts a
 * feedback on the server and opens the rating screen for that tour.
 */
class BuyersTeamDetailsActivity : BaseActivity<TeamDetailsPresenter, ActivityBuyersTeamDetailsBinding>(), TeamDetailsView {

    companion object {
        private const val KEY_TEAM_ID = "team_id"

        /**
         * Returns the companion itself, so callers can write navigator.createIntent(...).
         */
        val navigator get() = this

        fun createIntent(context: Context, teamId: Long): Intent =
                Intent(context, BuyersTeamDetailsActivity::class.java).putExtra(KEY_TEAM_ID, teamId)

        /**
         * Gives the same intent as createIntent, under a second name.
         */
        fun buildIntent(context: Context, teamId: Long): Intent = createIntent(context, teamId)
    }

    override val presenter = TeamDetailsPresenter()

    override fun getLayoutResourceId() = R.layout.activity_buyers_team_details

    override fun getContext(): Context = this

    /**
     * Read from the intent on first use only; without the extra the id is AppConstants.NO_ID.
     */
    private val teamIdExtra: Long by lazy { intent.getLongExtra(KEY_TEAM_ID, AppConstants.NO_ID) }

    var user: User? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.swipeRefresh.setOnRefreshListener { presenter.getTeamDetails() }
        presenter.getUser()
    }

    /**
     * Reloading here rather than only in onCreate refreshes the team each time the screen comes
     * back, for example after AddTourDateActivity closes.
     */
    override fun onResume() {
        super.onResume()
        presenter.getTeamDetails()
    }

    override fun getTeamId() = teamIdExtra

    /**
     * Only stops the refresh spinner; nothing is fetched again.
     */
    override fun reload() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onUserLoaded(user: User) {
        this.user = user
    }

    /**
     * Called once the feedback for a tour has started: the rating screen opens for it.
     */
    override fun openRatings(tourId: Long, feedbackId: Long) {
        startActivity(RatingsIntentFactory.createIntent(this, tourId, teamIdExtra, feedbackId))
    }

    override fun showTeam(team: TeamDetails) {
        binding.swipeRefresh.isRefreshing = false
        supportActionBar?.title = team.name
        // A new adapter on each call rebuilds every row from this team.
        binding.recyclerView.adapter = BuyersTeamDetailsAdapter(team, presenter) { view, houseTour -> showTourMenu(view, houseTour) }
    }

    private fun showTourMenu(view: View, tour: HouseTour) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.upcoming_tour_popup)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add_tour_date -> startActivity(AddTourDateActivity.createIntent(this, tour.id))
                // Archiving happens only when the tour has a house with an id; otherwise the tap
                // does nothing.
                R.id.action_archive_home -> tour.house?.id?.let { houseId -> presenter.archiveHouse(houseId) }
            }
            // True marks any item tap as handled.
            true
        }
        popup.show()
    }
}
