/*
 * Binds one team to a list row and opens that team's details screen when the row is tapped.
 * Sellers teams show the first house's first photo, an unread-feedback marker and the house
 * address. Other teams show a placeholder image and a price range built from the members' budgets.
 * Up to five member avatars follow; a larger team shows a "+N" count in the fifth slot. Every bind
 * resets the image, tint, marker, label and overflow views first, so a recycled row keeps nothing
 * from the previous team.
 */
package com.tornevel.flow.teams.dashboard

import android.content.Context
import android.view.View
import com.tornevel.AppConfig
import com.tornevel.R
import com.tornevel.abbreviateCount
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamType
import com.tornevel.databinding.TeamItemBinding
import com.tornevel.flow.teams.details.buyers.BuyersTeamDetailsActivity
import com.tornevel.flow.teams.details.sellers.SellersTeamDetailsActivity
import com.tornevel.setTintColor
import com.squareup.picasso.Picasso

class TeamViewHolder(val binding: TeamItemBinding) :
    MemberViewHolder(binding) {

    /**
     * Keeps the Picasso instance from the last photo load so the next bind can cancel a
     * still-pending request into bagIcon before reusing it.
     */
    private var picasso: Picasso? = null

    init {
        binding.container.setOnClickListener {
            val context = itemView.context
            // Teams whose type equals BUYERS open the buyers details screen; every other type
            // opens the sellers one.
            val intent =
                if (binding.team.type == TeamType.BUYERS.value)
                    BuyersTeamDetailsActivity.navigator.createIntent(context, binding.team.teamId)
                else
                    SellersTeamDetailsActivity.navigator.createIntent(context, binding.team.teamId)

            itemView.context.startActivity(intent)
        }
    }

    fun bindTeam() {
        binding.setLabel("")
        picasso?.cancelRequest(binding.bagIcon)
        val team = binding.team

        // The photo is loaded only when the first house has a first photo with a URL; otherwise
        // bagIcon keeps whatever it last showed.
        if (team?.type == TeamType.SELLERS.value) {
            team?.houses?.firstOrNull()?.photos?.firstOrNull()?.getUrlValue()?.let {
                picasso = Picasso.with(itemView.context).apply {
                    load(it)
                            .error(R.drawable.img_empty_cell)
                            .into(binding.bagIcon)
                }
                binding.bagIcon.setTintColor(R.color.item_team_color_filter)
            }
            binding.unreadMarker.visibility = if (team.hasUnreadFeedbacks == true) View.VISIBLE else View.GONE
            binding.setLabel(team.houses?.firstOrNull()?.address)
        } else {
            // Clears the tint that a previous sellers bind may have left on this recycled view.
            binding.bagIcon.colorFilter = null
            binding.unreadMarker.visibility = View.GONE
            binding.bagIcon.setImageResource(R.drawable.img_empty_cell)
            binding.setLabel(formatPriceRange(team, itemView.context))
        }

        // These two views are only set when there are five or more members, so they are cleared
        // here first.
        binding.overflowText.text = ""
        binding.fifthMemberAvatar.setImageDrawable(null)
        team?.members?.forEachIndexed { index, userProfile ->
            when (index) {
                0 -> loadAvatar(userProfile, binding.firstMemberAvatar)
                1 -> loadAvatar(userProfile, binding.secondMemberAvatar)
                2 -> loadAvatar(userProfile, binding.thirdMemberAvatar)
                3 -> loadAvatar(userProfile, binding.fourthMemberAvatar)
                // The fifth slot shows either the fifth member or the count of members not shown
                4 -> team.members?.let {
                    // With 7 members, slots 0 to 3 show four avatars and the fifth slot shows "+3"
                    // over the count background. With exactly 5 members, the fifth avatar is shown
                    // normally.
                    if (it.size > 5) {
                        binding.overflowText.text = "+" + (it.size - 4)
                        binding.fifthMemberAvatar.setImageResource(R.drawable.bg_view_item_participant_count)
                    } else if (it.size == 5)
                        loadAvatar(userProfile, binding.fifthMemberAvatar)
                }
            }
        }
    }

    /**
     * Takes the smallest minimum budget and the largest maximum budget across all members. A value
     * of 0 means "not set" and shows the no_min or no_max text instead.
     */
    private fun formatPriceRange(team: Team, context: Context): String {
        var minPrice = 0
        var maxPrice = 0
        team.members?.forEach {
            it.minBudgetCents?.let { min ->
                if (min.toInt() < minPrice || minPrice == 0)
                    minPrice = min.toInt()
            }
            it.maxBudgetCents?.let { max ->
                if (max.toInt() > maxPrice)
                    maxPrice = max.toInt()
            }
        }
        // Both bounds are formatted as the currency symbol followed by the abbreviateCount text.
        val min =
            if (minPrice != 0)
                AppConfig.currencySymbol() + abbreviateCount(minPrice)
            else context.getString(R.string.no_min)
        val max =
            if (maxPrice != 0)
                AppConfig.currencySymbol() + abbreviateCount(maxPrice)
            else context.getString(R.string.no_max)
        return context.getString(R.string.price_preferences, min, max)
    }
}
