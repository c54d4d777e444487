/*
 * A shared base type that lets the adapter hold placeholder, house and footer holders.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings

import android.support.v7.widget.RecyclerView
import android.view.View

open class BuyersSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view)
