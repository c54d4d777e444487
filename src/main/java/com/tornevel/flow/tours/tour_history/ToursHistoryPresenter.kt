/*
 * Loads a team's tour history together with the signed-in user's id and hands both to the view,
 * and looks up rooms by id. attachView creates the three repositories from the view's context. It
 * must run before getTourHistory or findRoomById, because those read the lateinit fields it sets.
 */
package com.tornevel.flow.tours.tour_history

import com.tornevel.AppConstants
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.User
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.realm.TeamRepository
import com.tornevel.data.source.remote.AuthRepository
import rx.Single
import rx.functions.Func2

class ToursHistoryPresenter : BasePresenterImplementation<TourHistoryView>(), TourHistoryRouter {
    private lateinit var teamRepository: TeamRepository
    private lateinit var houseRepository: HouseRepository

    private lateinit var authRepository: AuthRepository
    override fun attachView(view: BaseView) {
        super.attachView(view)
        teamRepository = TeamRepository(view.context)
        houseRepository = HouseRepository(view.context)
        authRepository = AuthRepository(view.context)

    }

    override fun getTourHistory(teamId: Long) {
        view?.showProgress()
        // zip emits only once both the history and the user have arrived. A null user becomes
        // NO_ID, and doAfterTerminate hides progress after either success or error.
        addSubscription(Single.zip(teamRepository.getTourHistory(teamId), authRepository.getUser(),
                Func2<List<HouseTour>, User?, Pair<List<HouseTour>, Long?>> { tours, user -> tours to user?.id })
                .doAfterTerminate { view?.hideProgress() }
                .subscribe({ view?.showHistory(it.first, it.second ?: AppConstants.NO_ID) }, teamRepository.wrapError { view?.showError(it.message) }))
    }

    /**
     * Blocks the calling thread until the rooms load, then searches them in order. Returns null
     * when no room has this id.
     */
    override fun findRoomById(id: Long) = houseRepository.getRooms().toBlocking().value().firstOrNull { it.getIdValue() == id }
}
