/*
 * Shows the API error's message through the finish tour presenter's view, if any.
 */
package com.tornevel.flow.tours

import com.tornevel.api.response.ApiError

private class FinishTourErrorCallback(private val presenter : FinishTourPresenter) : Function1<ApiError, Unit> {
    override fun invoke(apiError: ApiError) {
        presenter.view?.showMessage(apiError.message)
    }
}
