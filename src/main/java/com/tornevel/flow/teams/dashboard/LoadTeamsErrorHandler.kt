/*
 * Error callback for loading teams: shows the error message on the attached view unless the error
 * code is no_internet, which it drops silently.
 */
package com.tornevel.flow.teams.dashboard

import com.tornevel.api.response.ApiError

internal class LoadTeamsErrorHandler(private val presenter: TeamsDashboardPresenter) : Function1<ApiError, Unit> {
    override fun invoke(apiError: ApiError) {
        if (apiError.code != "no_internet") {
            val view = presenter.view
            view?.showMessage(apiError.message)
        }
    }
}
