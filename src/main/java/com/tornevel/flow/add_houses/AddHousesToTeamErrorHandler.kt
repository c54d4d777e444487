/*
 * Acts as an ApiError callback that shows the error's message on the presenter's view, doing
 * nothing while no view is attached.
 */
package com.tornevel.flow.add_houses

import com.tornevel.api.response.ApiError

class AddHousesToTeamErrorHandler(private val presenter: AddHousesPresenter2) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        with (presenter.view) {
            this?.showError(apiError.message)
        }
    }

}
