/*
 * Presenter base that holds the attached view, a prefs manager taken from the view's context and a
 * list of Rx subscriptions. detach unsubscribes them and drops the view, so handleError shows a
 * repository error as a message only while a view is attached.
 */
package com.tornevel.base

import com.tornevel.data.source.base.ErrorHandler
import com.tornevel.session.PrefsManager

import rx.Subscription
import rx.internal.util.SubscriptionList

abstract class BasePresenterImplementation<V : BaseView> : BasePresenter {

    var view: V? = null
    protected lateinit var sharedPrefManager: PrefsManager
    private val subscriptions = SubscriptionList()

    override fun attachView(view: BaseView) {
        this.view = view as V
        sharedPrefManager = PrefsManager.getInstance(view.context)
    }

    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    override fun detach() {
        subscriptions.unsubscribe()
        subscriptions.clear()
        view = null
    }

    protected fun handleError(repository: ErrorHandler): (Throwable?) -> Unit = repository.wrapError { error ->
        view?.showMessage(error.message)
    }
}
