package com.tornevel.flow.rating

import com.tornevel.api.response.ApiError
import com.tornevel.data.model.Feedback

/**
 * Error callback for a tour update that shows only the error's message.
 */
internal class RatingsPresenterUpdateTourLambda(private val presenter: RatingsPresenter, private val id: Long, private val feedback: Feedback, private val flag: Boolean) : (ApiError) -> Unit {
  override fun invoke(error: ApiError) {
    // Nothing is shown once the presenter has no view.
    presenter.view?.showMessage(error.message)
  }
}
