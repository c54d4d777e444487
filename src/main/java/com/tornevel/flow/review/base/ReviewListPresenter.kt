/*
 * Shared presenter for review lists: it creates the auth, tours and team repositories from the
 * attached view's context, then loads the user and hands the result or the error message to the
 * view.
 */
package com.tornevel.flow.review.base

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.realm.TeamRepository
import com.tornevel.data.source.remote.AuthRepository
import com.tornevel.data.source.tours.ToursRepository

abstract class ReviewListPresenter<V : ReviewView> : BasePresenterImplementation<V>(), ReviewPresenter {

    protected lateinit var authRepository: AuthRepository
    protected lateinit var toursRepository: ToursRepository
    protected lateinit var teamRepository: TeamRepository

    /**
     * Must run before loadUser, because the lateinit repositories would otherwise throw on first
     * access.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)

        authRepository = AuthRepository(view.getContext())
        toursRepository = ToursRepository(view.getContext())
        teamRepository = TeamRepository(view.getContext())
    }

    open fun loadUser() {
        view?.showProgress()

        val subscription = authRepository.getUser()
                .doAfterTerminate {
                    view?.hideProgress()
                }
                .subscribe(
                        { user -> view?.onReviewLoaded(user) },
                        { error -> view?.showError(error.message) }
                )
        addSubscription(subscription)
    }
}
