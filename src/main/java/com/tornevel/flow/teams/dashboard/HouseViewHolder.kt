/*
 * Holder for one house row. It exposes its binding so HouseListAdapter can fill it.
 */
package com.tornevel.flow.teams.dashboard

import com.tornevel.databinding.ViewItemHouseBinding

class HouseViewHolder(val binding: ViewItemHouseBinding): BaseHouseViewHolder(binding.root)
