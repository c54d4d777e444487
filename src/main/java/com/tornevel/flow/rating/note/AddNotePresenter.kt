/*
 * Presenter for the note screen. It reads the room synchronously from a house repository and loads
 * the current user asynchronously. Both repositories are built from the view's context in
 * attachView, so getRoom and loadUser must run only after a view is attached.
 */
package com.tornevel.flow.rating.note

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Room
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.remote.AuthRepository

class AddNotePresenter : BasePresenterImplementation<RatingNoteView>(), RatingNotePresenter {

  private lateinit var houseRepository: HouseRepository
  private lateinit var authRepository: AuthRepository

  override fun attachView(view: BaseView) {
    super.attachView(view)
    houseRepository = HouseRepository(view.getContext())
    authRepository = AuthRepository(view.getContext())
  }

  override fun getRoom(roomId: Long): Room = houseRepository.getRoom(roomId)

  override fun loadUser() {
    // The user reaches the view only while view is set.
    val subscription = authRepository.getUser().subscribe({ user ->
      view?.onUserLoaded(user)
    }, { error ->
      error.printStackTrace()
    })
    // Tracked alongside the presenter's other subscriptions through the base class.
    addSubscription(subscription)
  }
}
