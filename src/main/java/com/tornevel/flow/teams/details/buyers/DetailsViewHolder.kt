package com.tornevel.flow.teams.details.buyers

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Base of the rows of a buyers team's details list: the header, the tours and the footer.
 */
abstract class DetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
