/*
 * Common base type that lets the notes list hold both kinds of row.
 */
package com.tornevel.flow.review.notes

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseNoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
