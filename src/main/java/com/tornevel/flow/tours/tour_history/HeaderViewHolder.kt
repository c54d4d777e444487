/*
 * Holds the list's first row, which shows the team counters and carries the screen's toolbar. Each
 * bind passes the counters to the binding. When the row's context is an AppCompatActivity, it also
 * installs that toolbar as the action bar with a back arrow.
 */
package com.tornevel.flow.tours.tour_history

import android.support.v7.app.AppCompatActivity
import com.tornevel.R
import com.tornevel.data.model.TeamCounters
import com.tornevel.databinding.TourHistoryHeaderBinding

internal class HeaderViewHolder(private val binding: TourHistoryHeaderBinding) : TourViewHolder(binding.root) {

    fun bindCounters(counters: TeamCounters?) {
        binding.counters = counters
        val activity = binding.root.context
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(binding.toolbar)
            val actionBar = activity.supportActionBar
            actionBar?.let { bar ->
                bar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                bar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }
}
