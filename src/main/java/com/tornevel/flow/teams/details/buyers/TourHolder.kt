/*
 * Binds one upcoming house tour row in the team details list. The binding's tour variable holds
 * the tour's house, so the row click opens home details for that house's id, or for
 * AppConstants.defaultHouseId() when that id is null. bindTour sets the side margins, the date
 * label, the price, the options menu callback, the first photo and the tour id.
 */
package com.tornevel.flow.teams.details.buyers

import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.convertDateFormatPrimary
import com.tornevel.data.model.HouseTour
import com.tornevel.databinding.ListItemUpcomingTourBinding
import com.tornevel.flow.homes.HomeDetailsActivity
import com.tornevel.formatLong

class TourHolder(val binding: ListItemUpcomingTourBinding) : DetailsViewHolder(binding.root) {

    init {
        itemView.setOnClickListener{
            val id = binding.tour.id ?: AppConstants.defaultHouseId()
            itemView.context.startActivity(HomeDetailsActivity.intentFor(itemView.context, id))
        }
    }

    fun bindTour(tour: HouseTour, menuClick: (View, HouseTour) -> Unit){

        binding.setTour(tour.house)
        // copy the root's layout params and add the side margins
        val params = LinearLayout.LayoutParams(binding.root.layoutParams)
        params.leftMargin = itemView.context.resources.getDimension(R.dimen.margin_small).toInt()
        params.rightMargin = itemView.context.resources.getDimension(R.dimen.margin_small).toInt()
        binding.root.layoutParams = params

        val label = tour.scheduledTime?.convertDateFormatPrimary()
                ?: itemView.context.getString(R.string.add_tour_Date)
        binding.setLabel(label)
        val price = itemView.context.getString(R.string.price, tour.house?.price?.formatLong())
        binding.priceText.text = price

        binding.optionsImage.setOnClickListener { view ->
            menuClick(view, tour)
        }

        //load image
        if (tour.house?.photos?.firstOrNull()?.getUrlValue() != null) {
            // Shows img_empty_cell while loading and keeps the photo out of Glide's disk cache.
            Glide.with(itemView.context)
                    .load(tour.house?.photos?.firstOrNull()?.getUrlValue())
                    .placeholder(R.drawable.img_empty_cell)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.tourImage) ?: binding.tourImage.setImageResource(R.drawable.ic_no_image)
        } else {
            // Clearing cancels any Glide load still pending from an earlier bind of this recycled
            // view, so that load cannot replace the no-image drawable.
            Glide.clear(binding.tourImage)
            binding.tourImage.setImageResource(R.drawable.ic_no_image)
        }

        binding.setTourIdValue(tour.id)
    }

}
