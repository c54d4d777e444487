/*
 * Loads the house details screen's data from HouseRepository and AuthRepository and keeps the
 * loaded house and user in public fields that the view reads for its ownership check. attachView
 * creates both repositories and starts the user load at once, so loadHouse and loadHouses must
 * come after it. Failures are only logged.
 */
package com.tornevel.flow.homes

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.House
import com.tornevel.data.model.User
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.remote.AuthRepository
import timber.log.Timber

class HomeDetailsPresenter : BasePresenterImplementation<HomesView>(), HomesPresenter {
    lateinit private var housesRepository: HouseRepository
    lateinit private var authRepository: AuthRepository
    var house: House? = null
    var user: User? = null

    override fun attachView(view: BaseView) {
        super.attachView(view)
        housesRepository = HouseRepository(view.getContext())
        authRepository = AuthRepository(view.getContext())
        // load user
        loadUser()
    }

    override fun loadUser() {
        addSubscription(authRepository.getUser()
            // save user on load
            .doOnSuccess { user = it }
            // notify view
            .subscribe({ view?.notifyChanged() }, { error -> error.printStackTrace() }))
    }

    override fun loadHouse() {
        // With no view attached, the method returns without subscribing.
        addSubscription(housesRepository.getHouse(view?.getHouseId() ?: return)
            // save home on load
            .doOnSuccess { house = it }
            // update view
            .subscribe({ view?.showHome(it) }, { it.printStackTrace() }))
    }

    override fun loadHouses() {
        addSubscription(housesRepository.getMyLocalHouses()
            .subscribe({ view?.showHomes(it) }, { Timber.d(it.message) }))
    }

}
