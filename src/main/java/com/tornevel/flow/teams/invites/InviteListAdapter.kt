/*
 * Shows a list of invite strings in a RecyclerView, inflating one data-bound invite row per item.
 * Each new holder gets the adapter's current mask.
 */
package com.tornevel.flow.teams.invites

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.databinding.ListItemInviteBinding

class InviteListAdapter(
        val items: MutableList<String>,
        var mask: String = "") : RecyclerView.Adapter<InviteViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InviteViewHolder?, position: Int) {
        holder?.bind(items[position])
    }

    override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): InviteViewHolder {
        val binding = DataBindingUtil.inflate<ListItemInviteBinding>(
                LayoutInflater.from(group?.context),
                R.layout.list_item_invite,
                group,
                false)
        return InviteViewHolder(binding, mask)
    }
}
