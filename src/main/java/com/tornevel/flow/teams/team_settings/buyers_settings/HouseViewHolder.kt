/*
 * Binds one house row. Data binding receives the house, Glide loads the first photo, and the price
 * is formatted with the app's price pattern and prefixed with a dollar sign.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings

import com.bumptech.glide.Glide
import com.tornevel.AppConstants
import com.tornevel.data.model.House
import com.tornevel.databinding.ListItemHouseTeamSettingsBinding
import java.text.DecimalFormat

class HouseViewHolder(private val binding: ListItemHouseTeamSettingsBinding) : BuyersSettingsViewHolder(binding.root) {

    fun bindHouse(house: House?) {

        binding.setHouse(house)
        house?.photos?.run {
            Glide.with(itemView.context)
                .load(this.firstOrNull()?.getUrlValue())
                .into(binding.imageView)
        } ?: Glide.clear(binding.imageView)

        val formatter = DecimalFormat(AppConstants.priceFormatPattern())

        binding.priceLabelView.text = "$" + formatter.format(house?.price)
    }
}
