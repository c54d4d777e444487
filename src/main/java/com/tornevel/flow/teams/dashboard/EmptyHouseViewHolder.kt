/*
 * Holder for the placeholder row that HouseListAdapter shows when it has no houses.
 */
package com.tornevel.flow.teams.dashboard

import com.tornevel.databinding.EmptyHouseHolderBinding

class EmptyHouseViewHolder(private val binding: EmptyHouseHolderBinding): BaseHouseViewHolder(binding.root)
