/*
 * Presenter for an AuthRetrieveView that runs retslyAuth once attachView has built the
 * AuthRepository from the view's context. The request is tracked through addSubscription. Calling
 * retrieveAuth before attachView throws, because the lateinit repository is not set yet.
 */
package com.tornevel.flow.auth

import android.app.Activity
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.remote.AuthRepository

class AuthRetrievePresenter : BasePresenterImplementation<AuthRetrieveView>(), AuthRetrieveRouter {
    lateinit private var authRepository: AuthRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)
        authRepository = AuthRepository(view.getContext())
    }

    override fun retrieveAuth(activity: Activity) {
        // Success calls onAuthRetrieved; failures are passed to handleError with the repository.
        addSubscription(authRepository.retslyAuth(activity)
            .subscribe({ view?.onAuthRetrieved() }, handleError(authRepository)))
    }
}
