package com.tornevel.flow.tours

import com.tornevel.AppConstants
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Room
import com.tornevel.data.source.houses.HouseRepository

class TourPresenter : BasePresenterImplementation<RoomIdProvider>(),
                      TourDetailRouter {

    private lateinit var housesRepository: HouseRepository

    var room: Room? = null
        private set

    override fun attachView(view: BaseView) {
        super.attachView(view)
        housesRepository = HouseRepository(view.context)
    }

    /**
     * Does nothing when there is no view or the room id equals the default tour id. Must run after
     * attachView, which sets housesRepository.
     */
    fun loadRoom() {
        view?.roomId
                ?.takeIf { it != AppConstants.AppConfig.getDefaultTourId() }
                ?.let {
                    room = housesRepository.getRoom(it)
                }
    }
}
