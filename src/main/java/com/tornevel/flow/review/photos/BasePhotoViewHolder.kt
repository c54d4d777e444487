/*
 * Common base type, so one adapter can hold both photo and placeholder holders.
 */
package com.tornevel.flow.review.photos

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BasePhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
