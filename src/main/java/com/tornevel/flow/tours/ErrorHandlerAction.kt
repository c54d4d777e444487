package com.tornevel.flow.tours

import rx.functions.Action1

/**
 * Hands the raw Throwable to the callback.
 */
internal class ErrorHandlerAction(private val callback: (Throwable) -> Unit) : Action1<Throwable> {
    override fun call(t: Throwable) {
        callback(t)
    }
}
