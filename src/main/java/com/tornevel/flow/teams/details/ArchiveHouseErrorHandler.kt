/*
 * Error callback that shows the ApiError's message on the presenter's view, and does nothing when
 * no view is attached.
 */
package com.tornevel.flow.teams.details

import com.tornevel.api.response.ApiError

class ArchiveHouseErrorHandler(private val presenter: TeamDetailsPresenter, private val houseId: Long) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        presenter.view?.showError(it.message)
    }
}
