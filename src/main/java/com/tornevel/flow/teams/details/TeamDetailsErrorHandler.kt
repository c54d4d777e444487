/*
 * Error callback that shows the ApiError's message on the presenter's view, if a view is attached.
 */
package com.tornevel.flow.teams.details

import com.tornevel.api.response.ApiError

class TeamDetailsErrorHandler(private val presenter: TeamDetailsPresenter) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        presenter.view?.showError(it.message)
    }
}
