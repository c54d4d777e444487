/*
 * Shows a team's tour history. The presenter loads it on every resume and on swipe-to-refresh,
 * then calls showHistory, which installs a fresh adapter. The team id and header counters come
 * from the launch intent that createIntent builds.
 */
package com.tornevel.flow.tours.tour_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.base.BasePresenter
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.TeamCounters
import com.tornevel.databinding.TourHistoryBinding

class ToursHistoryActivity : BaseActivity<ToursHistoryPresenter, TourHistoryBinding>(), TourHistoryView {

    /**
     * Falls back to AppConstants.NO_ID when the extra is missing.
     */
    private val teamId by lazy {
        intent.getLongExtra(TEAM_ID_PARAM, AppConstants.NO_ID)
    }

    private val tourHistoryPresenter = ToursHistoryPresenter()

    private val layoutId = R.layout.activity_tour_history

    override fun getLayoutResourceId() = layoutId

    override val presenter: ToursHistoryPresenter get() = tourHistoryPresenter

    override fun getContext() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toursList.layoutManager = LinearLayoutManager(this)
        binding.swipeRefresh.setOnRefreshListener {
            tourHistoryPresenter.getTourHistory(teamId)
        }
        binding.toursList.setHasFixedSize(true)
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground.
        tourHistoryPresenter.getTourHistory(teamId)
    }

    override fun showHistory(tours: List<HouseTour>, userId: Long) {
        // Each load replaces the adapter with one built over a copy of the list, and room lookups
        // are handed to the presenter.
        binding.toursList.adapter = ToursHistoryAdapter(teamId,
                tours.toMutableList(),
                { roomId -> tourHistoryPresenter.findRoomById(roomId) },
                userId).apply {
            setCounters(intent.getParcelableExtra(COUNTERS_KEY))
        }
        // Ends the swipe spinner after either a swipe load or a resume load.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showProgress() {
        // An adapter exists only after the first showHistory call, so later reloads use the swipe
        // spinner rather than the base progress.
        if (binding.toursList?.adapter != null) {
            binding.swipeRefresh.isRefreshing = true
        } else {
            super.showProgress()
        }
    }

    companion object {
        private const val TEAM_ID_PARAM = "team_id"
        private const val COUNTERS_KEY = "counters_key"

        fun createIntent(context: Context, teamId: Long, counters: TeamCounters?): Intent {
            return Intent(context, ToursHistoryActivity::class.java).apply {
                putExtra(TEAM_ID_PARAM, teamId)
                putExtra(COUNTERS_KEY, counters)
            }
        }
    }
}
