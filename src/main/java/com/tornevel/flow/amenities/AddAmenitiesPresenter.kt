/*
 * Loads and saves a house's amenities for AddAmenitiesView. loadAmenities combines the locally
 * stored amenity list with the house and highlights the amenities the house already has.
 * updateAmenities sends the ids of the chosen amenities and calls showEmptyState when the save
 * succeeds. attachView must run first, because it creates the repository that both methods use.
 */
package com.tornevel.flow.amenities

import com.tornevel.api.request.AmenityRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.House
import com.tornevel.data.source.houses.HouseRepository
import rx.Observable

class AddAmenitiesPresenter : BasePresenterImplementation<AddAmenitiesView>(), AmenitiesPresenter {

  private lateinit var houseRepository: HouseRepository

  override fun attachView(view: BaseView) {
    super.attachView(view)
    // houseRepository is lateinit, so calling loadAmenities or updateAmenities before attachView
    // throws UninitializedPropertyAccessException.
    houseRepository = HouseRepository(view.context)
  }

  override fun loadAmenities(id: Long) {
    view?.showProgress()
    val amenitiesObservable = houseRepository.getLocalAmenities().toObservable()
    val combinedObservable = Observable.combineLatest(amenitiesObservable, houseRepository.getHouse(id).toObservable(), { amenities, house ->
      merge(amenities, house)
    }).onErrorResumeNext { amenitiesObservable }.doOnNext {
      view?.hideProgress()
    }.doOnError {
      view?.hideProgress()
    }
    val subscription = combinedObservable.subscribe({
      view?.showAmenities(it)
    }, houseRepository.wrapError { view?.showError(it.message) })
    addSubscription(subscription)
  }

  override fun updateAmenities(id: Long, amenities: List<Amenity>) {
    view?.showProgress()
    val amenityRequest = AmenityRequest()
    // Keeps list order: picks with ids 3 and 7 become amenityIds [3, 7].
    val amenityIds = LongArray(amenities.size)
    for (i in 0 until amenities.size) {
      amenityIds[i] = amenities[i].id
    }
    amenityRequest.amenityIds = amenityIds
    // Runs on both success and error, so the progress indicator is always hidden.
    val subscription = houseRepository.updateAmenities(id, amenityRequest).doAfterTerminate {
      view?.hideProgress()
    }.subscribe({
      view?.showEmptyState()
    }, houseRepository.wrapError { view?.showError(it.message) })
    addSubscription(subscription)
  }

  // Marks the amenities that the house already has as highlighted
  private fun merge(amenities: List<Amenity>, house: House?): List<Amenity> {
    // A null house or a null amenity list leaves the list unchanged; matches are flagged in place
    // and the same list is returned.
    house?.amenities?.forEach { amenity ->
      val first = amenities.firstOrNull { amenity.name == it.name }
      first?.highlighted = true
    }
    return amenities
  }
}
