/*
 * Shows a fixed list of strings as list_item_room rows, putting each string into the row's title.
 * The click listener is read when a row is bound and set on the row's root view. A row already on
 * screen keeps the listener it had, or none, until it is bound again, so set the listener before
 * the rows bind.
 */
package com.tornevel.ui.widget

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.databinding.ListItemRoomBinding

class StringListAdapter(private val items: List<String>) : RecyclerView.Adapter<RoomItemViewHolder>() {
    private var itemClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RoomItemViewHolder {
        val binding = DataBindingUtil.inflate<ListItemRoomBinding>(
                LayoutInflater.from(parent?.context), R.layout.list_item_room, parent, false)
        return RoomItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomItemViewHolder?, position: Int) {
        holder?.binding?.apply {
            title.text = items[position]
            // A null listener here also removes a listener left on a recycled row.
            root.setOnClickListener(itemClickListener)
        }
    }

    override fun getItemCount() = items.size

    fun setItemClickListener(listener: View.OnClickListener?) {
        this.itemClickListener = listener
    }
}
