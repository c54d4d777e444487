/*
 * Binds the header row of a buyers team details list for one TeamDetails that is fixed when the
 * holder is built. The init block sets a horizontal layout for the members list and wires the
 * invite, tour history and add houses buttons to screens keyed by the team id. bindData then puts
 * the team on the binding. Only when members is non-null does it size the members list, fill the
 * price range text and attach a MembersAdapter whose clicks open a user profile.
 */
package com.tornevel.flow.teams.details.buyers

import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.abbreviateCount
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.BuyersHeaderBinding
import com.tornevel.flow.add_houses.AddHousesIntents
import com.tornevel.flow.profile.UserProfileActivity
import com.tornevel.flow.teams.details.MembersAdapter
import com.tornevel.flow.teams.invites.InviteActivity
import com.tornevel.flow.tours.tour_history.ToursHistoryActivity

class BuyersHeaderHolder(
        val binding: BuyersHeaderBinding,
        val teamDetails: TeamDetails
) : DetailsViewHolder(binding.getRoot()) {

    private val context = itemView.context

    init {
        binding.inviteButton.setOnClickListener({
            context.startActivity(InviteActivity.createIntent(context, teamDetails.id.toLong()))
        })

        binding.membersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.toursHistoryButton.setOnClickListener({
            // Counters are read from the team on the binding at click time, so they come from
            // whatever bindData last set.
            context.
                    startActivity(ToursHistoryActivity.createIntent(context, teamDetails.id.toLong(), binding.team.counters))
        })

        binding.addHousesButton.setOnClickListener({
            context.startActivity(AddHousesIntents.buildIntent(context, teamDetails.id.toLong()))
        })
    }

    fun bindData() {
        binding.setTeam(teamDetails)
        if (teamDetails.members != null) {
            wrapMembersList(teamDetails)
            showPriceRange(teamDetails)

            // Copies members into a new list so the owner can be appended last without changing
            // teamDetails.members; three members plus an owner give four entries.
            val results = ArrayList<UserProfile>()
            results.addAll(teamDetails.members ?: listOf())
            teamDetails.owner?.let {
                results.add(it)
            }

            val adapter = MembersAdapter(results, false) { member, _ ->
                context.startActivity(UserProfileActivity.createIntent(context, member.id))
            }
            binding.membersList.adapter = adapter
        }
    }

    private fun wrapMembersList(team: TeamDetails) {
        // shrink the list to its content when there are only a few members
        if ((team.members?.size ?: 0) < AppConstants.membersWrapLimit){
            // Params are replaced only below the limit, and the count ignores the owner; at or
            // above the limit the layout's own params stay.
            binding.membersList.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun showPriceRange(team: TeamDetails) {
        // Zero doubles as unset for both bounds: any non-null minimum replaces a zero, and a bound
        // that stays zero prints the no min or no max text. Example: minimums 150000, null, 90000
        // and maximums 300000, 0 give 90000 and 300000.
        var minPrice = 0
        var maxPrice = 0

        team.members?.forEach { member ->
            if (member.minBudgetCents != null){
                val value = member.minBudgetCents!!.toInt()
                if (value < minPrice || minPrice == 0) {
                    minPrice = value
                }
            }

            if (member.maxBudgetCents != null){
                val value = member.maxBudgetCents!!.toInt()
                if (value > maxPrice) {
                    maxPrice = value
                }
            }
        }

        binding.priceRangeText.text = context.getString(R.string.price_preferences,
                if(minPrice != 0) AppConstants.currencySymbol() + minPrice.abbreviateCount() else context.getString(R.string.no_min),
                if(maxPrice != 0) AppConstants.currencySymbol() + maxPrice.abbreviateCount() else context.getString(R.string.no_max)
        )
    }
}
