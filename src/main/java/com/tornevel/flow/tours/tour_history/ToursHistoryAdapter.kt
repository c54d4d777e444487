/*
 * RecyclerView adapter for the history screen. Position 0 is always the counters header. The
 * remaining rows are tour rows or, when the list is null or empty, one empty-state row. Tour rows
 * and the empty row share one view type, so onCreateViewHolder chooses between them by checking
 * the list.
 */
package com.tornevel.flow.tours.tour_history

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Room
import com.tornevel.data.model.TeamCounters

class ToursHistoryAdapter(
    private val teamId: Long,
    private val tours: MutableList<HouseTour>?,
    private val getRoomById: (Long) -> Room?,
    private val viewerId: Long
) : RecyclerView.Adapter<TourViewHolder>() {

    enum class ItemType(private val value: Int) {
        HEADER_ITEM(0),
        SIMPLE_ITEM(1);

        fun getValue(): Int {
            return value
        }
    }

    /**
     * Read only when the header binds, so it must be set before the header row is bound.
     */
    private var counters: TeamCounters? = null

    fun setCounters(counters: TeamCounters?) {
        this.counters = counters
    }

    // Header row plus either one row per tour or a single empty-state row
    override fun getItemCount(): Int {
        // With 3 tours this gives 4 rows; with none it gives 2, the header and the placeholder.
        return if (tours != null && !tours.isEmpty()) tours.size + 1 else 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemType.HEADER_ITEM.getValue()
        } else {
            ItemType.SIMPLE_ITEM.getValue()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): TourViewHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        if (viewType == ItemType.HEADER_ITEM.getValue()) {
            return HeaderViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.view_tour_history_header, parent, false))
        } else if (viewType == ItemType.SIMPLE_ITEM.getValue() && (tours == null || tours.isEmpty())) {
            return EmptyViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.view_empty_tour_history, parent, false))
        }
        return TourHistoryViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.view_item_tour_history, parent, false),
                getRoomById,
                viewerId)
    }

    override fun onBindViewHolder(holder: TourViewHolder, position: Int) {
        if (holder is TourHistoryViewHolder) {
            // Positions are shifted by one for the header, so position 2 binds tours[1]; this
            // branch is reached only when tours is non-empty.
            val tour = tours!![position - 1]
            holder.bind(tour, teamId)
        } else if (holder is HeaderViewHolder) {
            holder.bindCounters(counters)
        }
    }

    companion object
}
