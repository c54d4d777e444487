/*
 * Error callback for loading a counter: asks the attached view, if any, to show its generic error,
 * without passing the message.
 */
package com.tornevel.flow.teams.dashboard

import com.tornevel.api.response.ApiError

internal class LoadCounterErrorHandler(private val presenter: TeamsDashboardPresenter) : Function1<ApiError, Unit> {
    override fun invoke(apiError: ApiError) {
        val view = presenter.view
        view?.showError()
    }
}
