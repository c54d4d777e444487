package com.tornevel.flow.tours

import com.tornevel.api.response.ApiError
import com.tornevel.base.BasePresenterImplementation

/**
 * Serves both tour presenters (finish tour and tour details).
 */
internal class LoadTourErrorCallback(private val presenter: BasePresenterImplementation<*>) : Function1<ApiError, Unit> {
    override fun invoke(apiError: ApiError) {
        // Shows nothing when the presenter has no view attached.
        presenter.view?.showMessage(apiError.message)
    }
}
