/*
 * Shows one row per photo, or a single placeholder row when the list is null or empty. Item count,
 * view type and holder creation each repeat that same check, so they agree on which case applies,
 * and layout resource ids double as view types. The list stays mutable because the activity
 * removes photos from it directly.
 */
package com.tornevel.flow.review.photos

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.Photo
import com.tornevel.databinding.EmptyReviewPhotosHolderBinding
import com.tornevel.databinding.ListItemReviewPhotoBinding

class PhotosAdapter(
    var photos: MutableList<Photo>?,
    private val removeListener: ((View, Int, String) -> Unit)?,
    private val roomName: List<String>,
    private val isOwnPhoto: Boolean,
    private val isUserCanRemove: Boolean
) : RecyclerView.Adapter<BasePhotoViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BasePhotoViewHolder {
    // The local copy lets the null check smart-cast the mutable property.
    val photos = photos
    return if (photos != null && photos.isNotEmpty()) {
      val binding = DataBindingUtil.inflate<ListItemReviewPhotoBinding>(LayoutInflater.from(parent?.context),
          R.layout.list_item_review_photo, parent, false)
      PhotoViewHolder(binding, removeListener)
    } else {
      // Single placeholder row when there are no photos
      val binding = DataBindingUtil.inflate<EmptyReviewPhotosHolderBinding>(LayoutInflater.from(parent?.context),
          R.layout.empty_holder_review_photos, parent, false)
      EmptyPhotoViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: BasePhotoViewHolder?, position: Int) {
    // Placeholder holders have nothing to bind.
    if (holder is PhotoViewHolder) {
      val photos = photos
      if (photos != null && photos.isNotEmpty()) {
        // Every row gets the shared room names and the adapter-wide ownership and removal flags.
        holder.bind(photos[position], roomName, isOwnPhoto, isUserCanRemove)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    val photos = photos
    return if (photos != null && photos.isNotEmpty()) R.layout.list_item_review_photo else R.layout.empty_holder_review_photos
  }

  override fun getItemCount(): Int {
    val photos = photos
    // E.g. three photos give 3 rows, and none gives 1 placeholder row.
    return if (photos != null && photos.isNotEmpty()) photos.size else 1
  }
}
