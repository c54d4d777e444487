/*
 * Row holder for the no-tours placeholder; the adapter never binds data to it.
 */
package com.tornevel.flow.tours.tour_history

import com.tornevel.databinding.EmptyTourHistoryBinding

class EmptyViewHolder(binding: EmptyTourHistoryBinding) : TourViewHolder(binding.root)
