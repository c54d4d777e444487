/*
 * Common base that lets RoomFeatureAdapter hold both placeholder and feature rows.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class RoomFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
