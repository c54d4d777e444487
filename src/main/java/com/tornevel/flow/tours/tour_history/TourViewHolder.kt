/*
 * Common base type that lets the history adapter hold header, empty and tour rows.
 */
package com.tornevel.flow.tours.tour_history

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class TourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
