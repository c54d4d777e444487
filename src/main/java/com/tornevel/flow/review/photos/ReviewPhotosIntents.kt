/*
 * Builds the intent that opens ReviewPhotosActivity with photos, feedback id, room names, user id
 * and the removal flag as extras.
 */
package com.tornevel.flow.review.photos

import android.content.Context
import android.content.Intent
import com.tornevel.data.model.Photo

object ReviewPhotosIntents {

  const val PHOTOS_EXTRA = "photos"

  const val IS_USER_CAN_REMOVE_EXTRA = "IS_USER_CAN_REMOVE"

  /**
   * Because the defaulted isUserCanRemove comes before userId, callers relying on the default must
   * pass userId by name.
   */
  fun createIntent(context: Context,
      photos: ArrayList<Photo>,
      feedbackId: Long,
      roomName: ArrayList<String>,
      isUserCanRemove: Boolean = true,
      userId: Long): Intent {
    val intent = Intent(context, ReviewPhotosActivity::class.java)
    intent.putParcelableArrayListExtra(PHOTOS_EXTRA, photos)
    intent.putExtra("feedback_id", feedbackId)
    intent.putStringArrayListExtra("roome_name", roomName)
    intent.putExtra("user_id", userId)
    intent.putExtra(IS_USER_CAN_REMOVE_EXTRA, isUserCanRemove)
    return intent
  }
}
