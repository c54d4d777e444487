/*
 * Common supertype that lets HouseListAdapter hold both house rows and the placeholder row.
 */
package com.tornevel.flow.teams.dashboard

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseHouseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {}
