/*
 * Error callback for archiving a house: shows the API error's message on the presenter's view, if
 * one is attached.
 */
package com.tornevel.flow.teams.dashboard

import com.tornevel.api.response.ApiError

internal class ArchiveHouseErrorHandler(private val presenter: TeamsDashboardPresenter) : Function1<ApiError, Unit> {
    override fun invoke(apiError: ApiError) {
        val view = presenter.view
        view?.showMessage(apiError.message)
    }
}
