/*
 * Saves a tour date through ToursRepository and reports progress, success and errors to the
 * attached TourDateView. attachView must run before addTourDate, because it creates the
 * repository.
 */
package com.tornevel.flow.tours.tour_date

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.tours.ToursRepository

class AddTourDatePresenter: BasePresenterImplementation<TourDateView>(), TourDateRouter {

    private lateinit var toursrepository: ToursRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)
        toursrepository = ToursRepository(view.context)
    }

    fun addTourDate(tourId: Long, date: String, withTime: Boolean) {
        view?.showProgress()
        val subscription = toursrepository.addTourDate(tourId, date, withTime)
                .doAfterTerminate {
                    view?.hideProgress()
                }
                .subscribe({
                    view?.onTourDateSaved()
                },
                  toursrepository.wrapError {
                      view?.showError(it.message)
                  })
        // The subscription goes to the base presenter, not into a local field.
        addSubscription(subscription)
    }
}
