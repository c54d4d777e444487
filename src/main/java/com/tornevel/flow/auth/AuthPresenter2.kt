/*
 * Presenter that sends auth requests through AuthRepository and reports their outcome to the
 * attached AuthView. attachView must run before retrieveAuth, login or resetPassword, because it
 * creates the lateinit repository from the view's context; any earlier call throws on the
 * uninitialized property. Each request is registered with addSubscription, and failures from all
 * three go to handleError together with the repository.
 */
package com.tornevel.flow.auth

import android.app.Activity
import com.tornevel.R
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.remote.AuthRepository

class AuthPresenter2 : BasePresenterImplementation<AuthView>(), AuthPresenter {
    lateinit private var authRepository: AuthRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)
        authRepository = AuthRepository(view.getContext())
    }

    override fun retrieveAuth(activity: Activity) {
        // onAgentAuthorized is called only on success; errors go to handleError instead.
        addSubscription(authRepository.retslyAuth(activity)
            .subscribe({ view?.onAgentAuthorized() }, handleError(authRepository)))
    }

    override fun login(email: String, password: String) {
        // request started
        view?.showProgress()

        // toCompletable drops the login result, so only whether the request finished or failed
        // reaches the view.
        addSubscription(authRepository.login(email, password).toCompletable()
            // complete or failed
            .doOnTerminate { view?.hideProgress() }
            // for debug purposes
            .doOnError { it.printStackTrace() }
            .subscribe({ view?.onSignedIn() }, handleError(authRepository)))
    }

    fun resetPassword(email: String) {
        // request started
        view?.showProgress()

        // Progress is hidden whether the request succeeds or fails, before the message or the
        // error handler runs.
        addSubscription(authRepository.resetPassword(email)
            // complete or failed
            .doOnTerminate { view?.hideProgress() }
            // reset success
            .subscribe({ view?.showMessageRes(R.string.str_please_check_your_email_for_pin) },
                handleError(authRepository)))
    }
}
