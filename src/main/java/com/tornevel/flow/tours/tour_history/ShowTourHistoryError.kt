/*
 * Error callback that shows the API error's message on the presenter's view, if one is attached.
 */
package com.tornevel.flow.tours.tour_history

import com.tornevel.api.response.ApiError

internal class ShowTourHistoryError(private val presenter: ToursHistoryPresenter) : (ApiError) -> Unit {

    override fun invoke(listError: ApiError) {
        presenter.view?.showError(listError.message)
    }

}
