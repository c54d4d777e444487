/*
 * Feeds a RecyclerView with house rows. When there are more than three houses it starts collapsed,
 * showing three rows plus a footer; an empty list shows a single placeholder row. getItemCount and
 * getItemViewType must agree on this layout. For example, with 5 houses collapsed the count is 4,
 * positions 0–2 are houses and position 3 is the footer. Tapping the footer sets expanded and
 * rebinds everything, so the count becomes 5 and every position is a house row.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.data.model.House
import com.tornevel.databinding.EmptyHouseSettingHolderBinding
import com.tornevel.databinding.FooterHouseListBinding
import com.tornevel.databinding.ListItemHouseTeamSettingsBinding

class BuyersSettingsAdapter(data: MutableList<House?>) : RecyclerView.Adapter<BuyersSettingsViewHolder>() {

    var houses: MutableList<House?> = data
        private set
    /**
     * Set to true only by the footer click listener and never reset by this adapter.
     */
    var expanded = false

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BuyersSettingsViewHolder {
        return when (viewType) {
            -1 -> {
                val binding: EmptyHouseSettingHolderBinding = EmptyHouseSettingHolderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                EmptyHouseViewHolder(binding)
            }
            0 -> {
                val binding: ListItemHouseTeamSettingsBinding = ListItemHouseTeamSettingsBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                HouseViewHolder(binding)
            }
            else -> {
                val binding: FooterHouseListBinding = FooterHouseListBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                // The listener captures this adapter, so every footer it creates expands the same
                // list.
                FooterViewHolder(binding, View.OnClickListener {
                    expanded = true
                    notifyDataSetChanged()
                })
            }
        }
    }

    override fun onBindViewHolder(holder: BuyersSettingsViewHolder?, position: Int) {
        when (holder) {
            is HouseViewHolder -> {
                // Guards the index so binding never reads past the end of houses.
                if (houses.size > position) {
                    holder.bindHouse(houses[position])
                }
            }
            is FooterViewHolder -> {
                holder.bindFooter(houses, expanded)
            }
        }
    }

    // A collapsed list shows three houses followed by the footer
    override fun getItemCount(): Int {
        // Houses.size of 3 or fewer never collapses, so no footer appears.
        return if (houses.size > 3 && !expanded) {
            4
        } else {
            // An empty list still reports one item so the placeholder type from getItemViewType is
            // shown.
            if (houses.isEmpty()) 1 else houses.size
        }
    }

    // -1: empty placeholder, 0: house item, 1: footer
    override fun getItemViewType(position: Int): Int {
        return when {
            houses.isEmpty() -> -1
            position == houses.size || (position == 3 && !expanded) -> 1
            else -> 0
        }
    }

    companion object
}
