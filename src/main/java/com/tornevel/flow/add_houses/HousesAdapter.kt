/*
 * RecyclerView adapter that binds each House to a row, with the presenter, checkbox, first photo
 * and formatted price. Rows read their state from the house list and team set by the owner.
 * uncheckOtherHouses clears other selections in both the model and the visible rows.
 */
package com.tornevel.flow.add_houses

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.AppConstants
import com.tornevel.data.model.House
import com.tornevel.data.model.TeamDetails
import com.tornevel.databinding.HouseItemBinding
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

/**
 * Each row's checked state lives on House.checked, not in the views, so it survives rows being
 * recycled.
 */
class HousesAdapter : RecyclerView.Adapter<HouseViewHolder>() {

    private var team: TeamDetails? = null
    private var houses: List<House>? = null
    private var presenter: AddHousesPresenter2? = null
    /**
     * Captured in onAttachedToRecyclerView so that uncheckHouseAt can reach the holders currently
     * on screen.
     */
    private var recyclerView: RecyclerView? = null

    fun setTeam(team: TeamDetails?) {
        this.team = team
    }

    fun getHouses(): List<House>? = houses

    fun setHouses(houses: List<House>?) {
        this.houses = houses
        this.notifyDataSetChanged()
    }

    fun setPresenter(presenter: AddHousesPresenter2?) {
        this.presenter = presenter
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun uncheckOtherHouses(house: House) {
        // Rows off screen are only updated in the model here; their checkbox picks up the cleared
        // flag when rebound.
        houses?.forEachIndexed { i, item ->
            if (item.id != house.id && item.checked) {
                item.checked = false
                uncheckHouseAt(i)
            }
        }
    }

    fun uncheckHouseAt(i: Int) {
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(i)
        // findViewHolderForAdapterPosition gives null for positions without a laid-out holder,
        // which fails this check.
        if (viewHolder is HouseViewHolder) {
            viewHolder.binding.checkbox.isChecked = false
        }
    }

    override fun onBindViewHolder(holder: HouseViewHolder?, i: Int) {
        val house = houses?.get(i)
        holder?.binding?.house = house
        holder?.binding?.presenter = presenter
        holder?.binding?.checkbox?.isChecked = house?.checked ?: false

        Picasso.with(holder?.itemView?.context)
                .load(house?.photos?.firstOrNull()?.getUrlValue())
                .into(holder?.binding?.image)
        holder?.binding?.price?.text = "$" + DecimalFormat(AppConstants.AppConfig.priceFormat).format(house?.price)

        // For a sellers team a row is enabled unless editable is true, and null counts as enabled.
        // Otherwise a row is disabled when the team already has that house: with team houses 3 and
        // 7, house 7 is disabled. With no team the enabled state is left unchanged.
        this.team?.let {
            holder?.binding?.checkbox?.isEnabled =
                    if (it.isSellers()) house?.editable?.let { !it } ?: true
                    else team?.houses?.find { item -> item.id == house?.id } == null
        }
    }

    override fun getItemCount(): Int = houses?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): HouseViewHolder =
            HouseViewHolder(HouseItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false))


}
