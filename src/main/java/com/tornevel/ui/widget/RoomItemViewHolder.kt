/*
 * Holds a ListItemRoomBinding so adapters can reach the row's views.
 */
package com.tornevel.ui.widget

import android.support.v7.widget.RecyclerView
import com.tornevel.databinding.ListItemRoomBinding

class RoomItemViewHolder(val binding: ListItemRoomBinding) : RecyclerView.ViewHolder(binding.root)
