/*
 * Row holder shown by RoomFeatureAdapter when its feature list is empty.
 */
package com.tornevel.flow.teams.details.sellers.tours

import com.tornevel.databinding.EmptyRoomFeatureHolderBinding

class EmptyRoomFeatureViewHolder(binding: EmptyRoomFeatureHolderBinding) : RoomFeatureViewHolder(binding.root)
