package com.tornevel.flow.tours

import rx.functions.Action1

/**
 * Hands the raw Throwable to the callback, typed as Any?.
 */
internal class ErrorHandlerAction(private val callback: (Any?) -> Unit) : Action1<Throwable> {
    override fun call(t: Throwable) {
        callback(t)
    }
}
