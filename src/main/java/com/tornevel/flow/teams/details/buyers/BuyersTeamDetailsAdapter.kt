/*
 * Turns one TeamDetails into a list of fixed shape: position 0 is the header and the last position
 * is the footer. Everything between is either a tour row or a single empty row. Tour rows get the
 * tour, the presenter and the menu callback, while the footer gets the members, or an empty list
 * when there are none.
 */
package com.tornevel.flow.teams.details.buyers

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v7.widget.RecyclerView
import com.tornevel.R
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.TeamDetails
import com.tornevel.databinding.BuyersHeaderBinding
import com.tornevel.databinding.EmptyToursListHolderBinding
import com.tornevel.databinding.FooterBuyersTeamDetailsBinding
import com.tornevel.databinding.ListItemUpcomingTourBinding
import com.tornevel.flow.teams.details.TeamDetailsPresenter

/**
 * The header first, then one row per upcoming tour (or one empty row), then the members'
 * priorities. A tour's "begin tour" button starts its feedback through the presenter.
 */
class BuyersTeamDetailsAdapter(
        private val teamDetails: TeamDetails,
        val presenter: TeamDetailsPresenter?,
        private val menuClick: (View, HouseTour) -> Unit
) : RecyclerView.Adapter<DetailsViewHolder>() {

    /**
     * Null tours become an empty list, so the counting and indexing below never see null.
     */
    private val tours: List<HouseTour> = teamDetails.tours ?: listOf<HouseTour>()

    /**
     * There is at least one middle row, plus header and footer: three tours give 5 items, and no
     * tours give 3 (header, empty row, footer).
     */
    override fun getItemCount() = tours.size.coerceAtLeast(1) + 2

    /**
     * Header and footer are tested first, so with no tours only position 1 reaches the EMPTY case.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> HEADER
        position == itemCount - 1 -> FOOTER
        tours.isEmpty() -> EMPTY
        else -> TOUR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> BuyersHeaderHolder(DataBindingUtil.inflate<BuyersHeaderBinding>(inflater, R.layout.header_buyers_team_details, parent, false), teamDetails)
            TOUR -> TourHolder(DataBindingUtil.inflate<ListItemUpcomingTourBinding>(inflater, R.layout.list_item_upcoming_tour, parent, false))
            EMPTY -> EmptyHolder(DataBindingUtil.inflate<EmptyToursListHolderBinding>(inflater, R.layout.empty_holder_tours_list, parent, false).root)
            else -> FooterHolder(DataBindingUtil.inflate<FooterBuyersTeamDetailsBinding>(inflater, R.layout.footer_buyers_team_details, parent, false))
        }
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        when (holder) {
            is BuyersHeaderHolder -> holder.bindData()
            is TourHolder -> {
                // Position minus one skips the header: position 1 shows tours[0], and the last
                // tour sits just before the footer.
                holder.bindTour(tours[position - 1], menuClick)
                holder.binding.setTeamDetails(presenter)
                // The button is enabled again and given a fresh listener on each bind, so a
                // recycled holder starts enabled and acts on its current position.
                holder.binding.beginTourButton.isEnabled = true
                holder.binding.beginTourButton.setOnClickListener(BuyerClickListener(tours, this, holder, position))
            }
            is FooterHolder -> holder.binding.priorities.setMembers(teamDetails.members ?: listOf())
        }
    }

    private class EmptyHolder(view: View) : DetailsViewHolder(view)

    private class FooterHolder(val binding: FooterBuyersTeamDetailsBinding) : DetailsViewHolder(binding.root)

    /**
     * Unknown view types fall to the else branch of onCreateViewHolder and get a footer holder.
     */
    companion object {
        private const val HEADER = 0
        private const val TOUR = 1
        private const val EMPTY = 2
        private const val FOOTER = 3
    }
}
