package com.tornevel.flow.properties.top_priorities

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.houses.HouseRepository

/**
 * The [TopPrioritiesRouter] implementation, which displays all the available
 * amenities to be selected by the user.
 */
class TopPrioritiesPresenter : BasePresenterImplementation<TopPrioritiesActivity>(),
        TopPrioritiesRouter {

    private lateinit var houseRepository: HouseRepository

    /**
     * loadAmenities needs the repository created here, so it must run after attachView.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        this.houseRepository = HouseRepository(view.context)
    }

    /**
     * Loads the available list of amenities of a home so that they can be
     * displayed on the page.
     */
    fun loadAmenities() {
        // An error is shown to the user through doOnError and then printed by the error consumer.
        houseRepository.getLocalAmenities()
                .doOnError { view?.showMessage(it.message) }
                .subscribe({ view?.showAmenities(it) }, { it.printStackTrace() })
    }
}
