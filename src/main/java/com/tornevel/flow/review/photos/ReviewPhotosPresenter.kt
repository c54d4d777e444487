/*
 * Removes a photo through the repository, showing progress until the call ends either way. Success
 * notifies the view, failure shows a localized error, and the subscription is registered with
 * addSubscription.
 */
package com.tornevel.flow.review.photos

import com.tornevel.R
import com.tornevel.flow.review.base.ReviewListPresenter

class ReviewPhotosPresenter : ReviewListPresenter<PhotosView>(), PhotosPresenter {

  override fun removeItem(feedbackId: Long, photoId: String) {
    view?.showProgress()
    val photoSub = toursRepository
        .removePhoto(feedbackId, photoId)
        .doAfterTerminate { view?.hideProgress() }
        .subscribe(
            { view?.showPhotosEditor() },
            { view?.showError(view?.getContext()?.getString(R.string.error_during_removing_photo)) }
        )
    addSubscription(photoSub)
  }
}
