/*
 * Fills one feature row with its inactive image, its title and a single rank count chosen by the
 * caller's flags.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.view.View
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.ListItemRoomFeatureBinding
import com.squareup.picasso.Picasso

class RoomFeatureItemViewHolder(private val binding: ListItemRoomFeatureBinding) : RoomFeatureViewHolder(binding.root) {

    fun bind(roomFeature: RoomFeature, showPositive: Boolean, showCount: Boolean) {

        Picasso.with(itemView.context).load(roomFeature.getInactiveImageValue()?.getUrlValue()).into(binding.featureImage)

        // With showCount false the count is hidden, yet its text is still set below.
        binding.value.visibility = if (showCount) View.VISIBLE else View.GONE
        binding.featureTitle.text = roomFeature.getTitleValue()
        // showPositive true shows the primary rank; otherwise the secondary rank is shown.
        if (showPositive) {
            binding.value.text = "${roomFeature.getPrimaryRankValue()}"
        } else {
            binding.value.text = "${roomFeature.getSecondaryRankValue()}"
        }
    }
}
