/*
 * Sends the buyer profile held in the shared request to the server through the auth repository,
 * and reports progress and success to the attached view. Both repositories are built from the
 * view's context in attachView, so updateProperties must only run after a view is attached.
 */
package com.tornevel.flow.properties

import com.tornevel.api.request.BuyerProfileRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.remote.AuthRepository

/**
 * The implementation of the [PropertiesRouter], which helps update a buyer's
 * properties to the backend server.
 */
class PropertiesPresenter : BasePresenterImplementation<PropertiesView>(), PropertiesRouter {

    val request = BuyerProfileRequest()

    private lateinit var authRepository: AuthRepository
    private lateinit var houseRepository: HouseRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)

        this.authRepository = AuthRepository(view.context)
        this.houseRepository = HouseRepository(view.context)

    }

    fun updateProperties() {
        view?.showProgress()

        // doAfterTerminate runs after both success and error, so the progress indicator is hidden
        // whichever way the update ends.
        val subscription = authRepository.updateProperties(request)
                .doAfterTerminate { view?.hideProgress() }
                .subscribe({ view?.onPropertiesSaved() },
                        handleError(authRepository))

        addSubscription(subscription)

    }

}
