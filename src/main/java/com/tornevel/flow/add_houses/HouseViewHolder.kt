/*
 * Holds a row's data binding so the adapter can reach its views.
 */
package com.tornevel.flow.add_houses

import android.support.v7.widget.RecyclerView
import com.tornevel.databinding.HouseItemBinding

class HouseViewHolder(val binding: HouseItemBinding) : RecyclerView.ViewHolder(binding.root)
