/*
 * RecyclerView adapter for a list of houses that shows a single placeholder row while the list is
 * empty. The houses list is the shared state: addHouses, removeHouse and clearHouses change it and
 * send the matching change notice. getItemViewType picks view type 0 for house rows and 1 for the
 * placeholder, and createHouseHolder turns these into HouseViewHolder or EmptyHouseViewHolder.
 * Binding copies the adapter's listeners and current user into each row, so a row bound before one
 * of these fields is set keeps the old value until it is rebound.
 */
package com.tornevel.flow.teams.dashboard

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.House
import com.tornevel.data.model.User
import com.tornevel.databinding.EmptyHouseHolderBinding
import com.tornevel.databinding.ViewItemHouseBinding
import com.tornevel.formatLong
import com.squareup.picasso.Picasso

class HouseListAdapter : RecyclerView.Adapter<BaseHouseViewHolder>() {

    var houseClickListener: HouseSelectionListener? = null
    var currentUser: User? = null
    var longClickListener: HouseOptionsListener? = null

    /**
     * Kept in display order, so whenever the list is non-empty row n shows houses[n].
     */
    val houses: ArrayList<House> = ArrayList()

    // An empty list still shows one placeholder item.
    override fun getItemViewType(position: Int): Int {
        return if (houses.isEmpty()) 1 else 0
    }

    override fun getItemCount(): Int {
        return if (houses.isEmpty()) 1 else houses.size
    }

    override fun onBindViewHolder(holder: BaseHouseViewHolder, position: Int) {
        this.bindHouseHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHouseViewHolder {
        return this.createHouseHolder(parent, viewType)
    }

    fun addHouses(list: List<House>) {
        val positionStart = houses.size
        houses.addAll(list)
        // The placeholder row gives way to the houses, so a list that was empty is redrawn whole.
        if (positionStart == 0) notifyDataSetChanged() else notifyItemRangeInserted(positionStart, list.size)
    }

    fun removeHouse(removedHouse: House) {
        // index runs one ahead of the current house, so the match sits at index - 1. Only the
        // first house with that id is removed, and an id that is not found changes nothing.
        var index = 0
        for (house in houses) {
            index++
            if (house.id == removedHouse.id) {
                houses.removeAt(index - 1)
                // The last house's row turns into the placeholder, so the count stays 1.
                if (houses.isEmpty()) notifyItemChanged(0) else notifyItemRemoved(index - 1)
                // Leaving the loop at once is required, because continuing to iterate an ArrayList
                // after removeAt throws ConcurrentModificationException.
                break
            }
        }
    }

    fun clearHouses() {
        houses.clear()
        notifyDataSetChanged()
    }

    private fun bindHouseHolder(holder: BaseHouseViewHolder, position: Int) {
        // The placeholder holder gets no binding at all.
        if (holder is HouseViewHolder) {
            val house = houses[position]
            holder.binding.house = house
            holder.binding.currentUser = currentUser

            val formattedPrice = "$" + formatLong(house.price)
            holder.binding.priceText?.text = formattedPrice
            holder.binding.houseClickListener = houseClickListener
            holder.binding.longClickListener = longClickListener

            val houseImage = holder.binding.houseImage
            // A recycled holder may still carry a tint, a pending Picasso load or the photo of
            // another house, so all three are reset first. Without the cancel, a slow earlier load
            // could land in this row.
            houseImage?.colorFilter = null
            houseImage?.let { Picasso.with(holder.itemView.context).cancelRequest(it) }
            houseImage?.setImageResource(R.drawable.img_empty_cell)
            val photo = house.photos?.firstOrNull()
            val photoUrl = photo?.getUrlValue()
            // A house with no first photo URL keeps the empty-cell image and no tint.
            photoUrl?.let {
                Picasso.with(holder.itemView.context)
                        .load(it)
                        .placeholder(R.drawable.img_empty_cell)
                        .into(houseImage)
                // The tint is applied only when a photo is being loaded.
                val color = ContextCompat.getColor(holder.itemView.context, R.color.item_team_color_filter)
                houseImage?.setColorFilter(color)
            }
        }
    }

    private fun createHouseHolder(group: ViewGroup, viewType: Int): BaseHouseViewHolder {

        val inflater = LayoutInflater.from(group.context)
        val holder: BaseHouseViewHolder
        // Any view type other than 0 gets the placeholder, which matches the 1 returned by
        // getItemViewType for an empty list.
        if (viewType == 0) {
            val houseItemBinding = ViewItemHouseBinding.inflate(inflater, group, false)
            holder = HouseViewHolder(houseItemBinding)
        } else {
            val emptyItemBinding = EmptyHouseHolderBinding.inflate(inflater, group, false)
            holder = EmptyHouseViewHolder(emptyItemBinding)
        }

        return holder
    }

    companion object Companion {}
}
