/*
 * A footer row that shows the total house count and passes taps to the listener the adapter
 * supplies.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings

import android.view.View
import com.tornevel.R
import com.tornevel.data.model.House
import com.tornevel.databinding.FooterHouseListBinding

class FooterViewHolder(private val binding: FooterHouseListBinding, onClick: View.OnClickListener) : BuyersSettingsViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(onClick)
    }

    fun bindFooter(data: List<House?>, expanded: Boolean) {
        // Uses the full list size, so with 7 houses collapsed it reports 7 while only 3 rows are
        // visible.
        binding.showAllText.text = itemView.context.getString(R.string.show_all, data.size)
        binding.showAllText.visibility = if (expanded) View.GONE else View.VISIBLE
    }
}
