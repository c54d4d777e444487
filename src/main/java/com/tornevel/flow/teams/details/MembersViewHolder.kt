/*
 * Holds the data binding for one member row and uses its root view as the item view.
 */
package com.tornevel.flow.teams.details

import android.support.v7.widget.RecyclerView
import com.tornevel.databinding.ListItemMembersBinding

class MembersViewHolder(val binding: ListItemMembersBinding) : RecyclerView.ViewHolder(binding.root)
