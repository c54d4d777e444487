/*
 * Sends each refreshed Firebase instance-ID token to the server through
 * AuthRepository.registerPushToken. onTokenRefresh reads the current token and passes it on only
 * when it is non-null. sendRegistrationToServer subscribes to the request with NoOpAction and
 * RegistrationErrorHandler. On failure, the handler calls the function that the repository's
 * wrapError builds around TokenStoreAction, and that path ends in a Timber error log.
 */
package com.tornevel.flow.notifications

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.tornevel.api.request.PushTokenRequest
import com.tornevel.api.response.ApiError
import com.tornevel.data.source.remote.AuthRepository
import rx.functions.Action0
import rx.functions.Action1
import timber.log.Timber

class FcmInstanceIdListener : FirebaseInstanceIdService() {

    // Built on first use: a service has no context before onCreate.
    private val dataSource by lazy { AuthRepository(this) }

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token

        // When no token is available yet, nothing is sent.
        if (refreshedToken != null) {
            sendRegistrationToServer(refreshedToken)
        }
    }

    fun sendRegistrationToServer(string: String) {
        // Success needs no handling, so NoOpAction is passed; only failures reach
        // RegistrationErrorHandler.
        dataSource.registerPushToken(PushTokenRequest(string))
                .subscribe(
                        NoOpAction,
                        RegistrationErrorHandler(this))
    }

    /**
     * Handles a Throwable from the registration request: the repository turns it into an ApiError,
     * which TokenStoreAction logs.
     */
    private class RegistrationErrorHandler(private val listener: FcmInstanceIdListener) : Action1<Throwable> {

        override fun call(throwable: Throwable) {
            onError(throwable)
        }

        fun onError(throwable: Throwable) {
            // wrapError takes the ApiError handler and returns a function, which is applied to
            // this throwable at once.
            listener.dataSource.wrapError(TokenStoreAction)(throwable)
        }
    }

    private object NoOpAction : Action0 {
        override fun call() {
        }
    }

    private object TokenStoreAction : (ApiError) -> Unit {
        override fun invoke(error: ApiError) {
            storeToken(error)
        }

        fun storeToken(error: ApiError) {
            // Only the error message is logged; nothing is stored.
            Timber.e(error.message)
        }
    }

}
