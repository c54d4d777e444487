/*
 * Lists room features in a RecyclerView, or shows one placeholder row instead when the list is
 * empty. The holder type comes from whether the list is empty, not from viewType. Binding fills
 * only real feature rows, and each row gets the two flags that choose which rank it shows and
 * whether the count is visible.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.EmptyRoomFeatureHolderBinding
import com.tornevel.databinding.ListItemRoomFeatureBinding

class RoomFeatureAdapter(private var roomFeatures: List<RoomFeature>, private val showPositive: Boolean = false, private val showCount: Boolean = true)
    : RecyclerView.Adapter<RoomFeatureViewHolder>() {

    override fun onBindViewHolder(holder: RoomFeatureViewHolder?, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RoomFeatureViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun bindItem(holder: RoomFeatureViewHolder?, position: Int) {
        // Placeholder holders have nothing to bind, so they fall through.
        when (holder) {
            is RoomFeatureItemViewHolder -> holder.bind(roomFeatures[position], showPositive, showCount)
        }
    }

    fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RoomFeatureViewHolder {
        val binding: ViewDataBinding

        // Whether the list is empty decides the layout; viewType is not read.
        when {
            roomFeatures.isEmpty() -> {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.empty_holder_room_feature, parent, false)
                return EmptyRoomFeatureViewHolder(binding as EmptyRoomFeatureHolderBinding)
            }
            else -> {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.list_item_room_feature, parent, false)
                return RoomFeatureItemViewHolder(binding as ListItemRoomFeatureBinding)
            }
        }
    }

    /**
     * An empty list counts as one row so the placeholder shows: 0 features give 1 row, 3 features
     * give 3 rows.
     */
    override fun getItemCount(): Int = if (!roomFeatures.isEmpty()) roomFeatures.size else 1
}
