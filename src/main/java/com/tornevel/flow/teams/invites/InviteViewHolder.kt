/*
 * Holds one invite row; each bind applies the mask given at construction to the input and then
 * sets the row text.
 */
package com.tornevel.flow.teams.invites

import android.support.v7.widget.RecyclerView
import com.tornevel.databinding.ListItemInviteBinding

class InviteViewHolder(private val binding: ListItemInviteBinding, private val mask: String) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String) {
        binding.input.mask = mask
        binding.setText(item)
    }
}
