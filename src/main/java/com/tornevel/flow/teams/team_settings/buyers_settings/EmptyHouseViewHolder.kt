/*
 * Holds the placeholder row for an empty house list and binds no data.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings

import com.tornevel.databinding.EmptyHouseSettingHolderBinding

class EmptyHouseViewHolder(private val binding: EmptyHouseSettingHolderBinding) : BuyersSettingsViewHolder(binding.root)
