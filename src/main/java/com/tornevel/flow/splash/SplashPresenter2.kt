/*
 * Checks at startup whether a stored user exists and reports the answer to the splash view as a
 * boolean. Attaching a view builds the repository from that view's context and starts the check at
 * once, so checkUserExists must not run before attachView.
 */
package com.tornevel.flow.splash

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.User
import com.tornevel.data.source.remote.AuthRepository
import rx.functions.Action1

class SplashPresenter2 : BasePresenterImplementation<SplashView>(), SplashPresenter {

    private lateinit var authRepository: AuthRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)
        authRepository = AuthRepository(view.getContext())
        checkUserExists()
    }

    fun checkUserExists() {
        // An error from the user stream reports false, the same as finding no user.
        addSubscription(authRepository.getUser().subscribe(UserExistsCallback(this), Action1<Throwable> { view?.onSessionChecked(false) }))
    }

    private class UserExistsCallback(private val presenter: SplashPresenter2) : Action1<User?> {
        override fun call(user: User?) {
            handleUser(user)
        }

        fun handleUser(user: User?) {
            // A null user means no session; if the view is gone, the result is dropped.
            presenter.view?.onSessionChecked(user != null)
        }
    }

}
