/*
 * Lists a review's photos once the review loads, building the adapter from the intent's photo list
 * and removal flag. Option clicks open the item menu. A removal confirmed by the presenter reaches
 * onDeleteResult with page, which drops that row from the shared list.
 */
package com.tornevel.flow.review.photos

import android.content.Context
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.base.BasePresenter
import com.tornevel.data.model.Photo
import com.tornevel.data.model.User
import com.tornevel.flow.review.base.BaseReviewListActivity

class ReviewPhotosActivity: BaseReviewListActivity<ReviewPhotosPresenter>(), PhotosView {

  private val photos by lazy { intent.getParcelableArrayListExtra<Photo>(ReviewPhotosIntents.PHOTOS_EXTRA) }
  override val presenter = ReviewPhotosPresenter()
  private lateinit var adapter: PhotosAdapter

  fun providePresenter(): BasePresenter = presenterImpl

  override fun self(): BaseReviewListActivity<ReviewPhotosPresenter> = getSelf()

  override fun getContext(): Context = getSelf()

  override fun onReviewLoaded(user: User?) {
    // Ownership for every row depends on the loaded user matching userId.
    val isCurrentUser = user?.id == userId

    // A missing extra allows removal.
    val isUserCanRemove = intent.getBooleanExtra(
        ReviewPhotosIntents.IS_USER_CAN_REMOVE_EXTRA,
        true
    )

    val removeListener: (View, Int, String) -> Unit = { view, position, id ->
      showItemMenu(view, position, isCurrentUser, id)
    }

    adapter = PhotosAdapter(photos, removeListener, roomName, isCurrentUser, isUserCanRemove)
    binding.recyclerView.adapter = adapter
  }

  override fun showPhotosEditor() {
    onDeleteResult(page)
  }

  override fun onDeleteResult(position: Int) {
    if (page == AppConstants.noPage) return
    // This edits the adapter's list, which is the same list read lazily from the intent.
    adapter.photos?.removeAt(position)
    adapter.notifyItemRemoved(position)
  }

  protected val presenterImpl: ReviewPhotosPresenter
    get() = presenter

  fun getSelf(): ReviewPhotosActivity = this
}
