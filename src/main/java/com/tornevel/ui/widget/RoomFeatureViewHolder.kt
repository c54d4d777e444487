/*
 * Holds the inflated RoomFeatureBinding so the adapter can reach the row's views.
 */
package com.tornevel.ui.widget

import android.support.v7.widget.RecyclerView
import com.tornevel.databinding.RoomFeatureBinding

internal class RoomFeatureViewHolder(val binding: RoomFeatureBinding) : RecyclerView.ViewHolder(binding.root)
