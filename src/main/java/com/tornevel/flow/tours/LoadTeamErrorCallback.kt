/*
 * Shows an ApiError's message on the presenter's view, or does nothing while that view is null.
 */
package com.tornevel.flow.tours

import com.tornevel.api.response.ApiError

internal class LoadTeamErrorCallback(private val presenter: TourDetailsPresenter) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        presenter.view?.showMessage(apiError.message)
    }
}
