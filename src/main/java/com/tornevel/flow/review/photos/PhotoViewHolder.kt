/*
 * Binds one review photo row: the options and remove-mode flags, the room label, the formatted
 * date, then the image. With stored width and height, Picasso loads the URL rotated 90 degrees
 * after the view is sized from those numbers. When both are zero, the bitmap is fetched off the
 * main thread first, and its own dimensions size the view. The pending fetch is kept so the next
 * bind can cancel it.
 */
package com.tornevel.flow.review.photos

import android.view.View
import android.widget.LinearLayout
import com.tornevel.R
import com.tornevel.convertDateFormatSecondary
import com.tornevel.data.model.Photo
import com.tornevel.databinding.ListItemReviewPhotoBinding
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class PhotoViewHolder(
    val binding: ListItemReviewPhotoBinding,
    val clickListener: ((View, Int, String) -> Unit)?
) : BasePhotoViewHolder(binding.root) {
  /**
   * Set by bind and read by the options click handler, so bind must run before any click.
   */
  private lateinit var photo: Photo
  private var subscription: Subscription? = null
  /**
   * Captured at construction so adjustImageSize can restore it after a portrait photo has replaced
   * it.
   */
  private val defaultPhotoLayoutParams = binding.photo.layoutParams

  init {
    binding.options.setOnClickListener { view -> clickListener?.invoke(view, adapterPosition, photo.getIdValue() ?: "") }
  }

  fun bind(photo: Photo, room: List<String>, isUserCurrent: Boolean, isUserCanRemove: Boolean) {
    this.photo = photo
    binding.setOptionsVisible(isUserCanRemove)
    binding.setRemoveMode(isUserCurrent)
    // One name labels every row; otherwise names are picked by position, e.g. ["Hall", "Bath"]
    // gives "Bath" on row 1.
    binding.roomName.text = if (room.size == 1) room.single() else room[adapterPosition]
    binding.date.text = photo.getCreatedAtValue()?.convertDateFormatSecondary()
    // Cancels a fetch that was started for the photo this recycled holder showed before.
    subscription?.unsubscribe()
    subscription = null

    if (photo.getUrlValue() != null) {
      loadPhoto(photo)
    }
  }

  private fun loadPhoto(photo: Photo) {
    photo.getUrlValue()?.let {
      binding.photo.adjustViewBounds = photo.getHeightValue() < photo.getWidthValue()
      // Without known dimensions the bitmap is fetched first to size the view
      if (photo.getHeightValue() == 0 && photo.getWidthValue() == 0) {
        subscription = loadBitmap(it)
      } else {
        loadRotatedImage(photo)
      }
    }
  }

  private fun loadRotatedImage(photo: Photo) {
    adjustImageSize(photo.getHeightValue(), photo.getWidthValue())

    Picasso.with(itemView.context)
        .load(photo.getUrlValue())
        .rotate(90f)
        .into(binding.photo)
  }

  /**
   * defer runs the blocking Picasso get on the IO thread at subscribe time and skips the memory
   * cache. Sizing and setting the bitmap happen on the main thread, and errors are only logged.
   */
  private fun loadBitmap(url: String): Subscription =
      Observable.defer { Observable.just(Picasso.with(itemView.context).load(url)
              .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
              .get())
      }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext { adjustImageSize(it.height, it.width) }
          .subscribe({ bitmap -> binding.photo.setImageBitmap(bitmap) }, { Timber.e(it, "Error loading image") })

  /**
   * Portrait images get a fixed height from review_photo_height. Other images get the original
   * layout params back.
   */
  private fun adjustImageSize(height: Int, width: Int) {
    // Example: 800 high and 600 wide gets the fixed height without bounds adjustment; equal sides
    // keep the default params.
    binding.photo.adjustViewBounds = height < width
    if (height > width) {
      binding.photo.layoutParams =
          LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemView.context.resources.getDimensionPixelOffset(R.dimen.review_photo_height))
    } else {
      binding.photo.layoutParams = defaultPhotoLayoutParams
    }
  }
}
