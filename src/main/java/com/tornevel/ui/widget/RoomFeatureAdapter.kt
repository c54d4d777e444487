/*
 * Shows RoomFeature items as rows of an icon and a rank number in a RecyclerView. setFeatures
 * swaps in a new list and redraws every row; a null list shows no rows. When a row is bound, the
 * feature's inactive image URL is loaded into the icon with Picasso, and the rank is picked by the
 * showLikes flag.
 */
package com.tornevel.ui.widget

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.RoomFeatureBinding
import com.squareup.picasso.Picasso

internal class RoomFeatureAdapter : RecyclerView.Adapter<RoomFeatureViewHolder>() {
    private var features: List<RoomFeature>? = null
    private var showLikes = false

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RoomFeatureViewHolder {
        val binding = RoomFeatureBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return RoomFeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomFeatureViewHolder?, position: Int) {
        val feature = features?.get(position)
        feature?.getInactiveImageValue()?.getUrlValue()?.let {
            Picasso.with(holder?.itemView?.context)
                    .load(it)
                    .into(holder?.binding?.ivIcon)
        } ?: holder?.binding?.ivIcon?.let {
            // Cancelling and clearing matter because rows are recycled: without this, a feature
            // with no URL would show the previous item's icon, or a late load would land on it.
            Picasso.with(it.context).cancelRequest(it)
            it.setImageDrawable(null)
        }
        // showLikes shows primaryRankValue (likes), otherwise secondaryRankValue; a missing value
        // shows "0".
        holder?.binding?.tvRank?.text = if (showLikes) {
            feature?.getPrimaryRankValue() ?: 0
        } else {
            feature?.getSecondaryRankValue() ?: 0
        }.toString()
    }

    override fun getItemCount() = features?.size ?: 0

    /**
     * No redraw happens here, so rows already on screen keep their old number until they are bound
     * again, for example after setFeatures.
     */
    fun setShowLikes(showLikes: Boolean) {
        this.showLikes = showLikes
    }

    fun setFeatures(features: List<RoomFeature>?) {
        this.features = features
        notifyDataSetChanged()
    }

}
