/*
 * Wraps a lambda as an RxJava Action1 that forwards each error.
 */
package com.tornevel.flow.tours

import rx.functions.Action1

class ErrorAction(private val callback: (Throwable) -> Unit) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        callback(throwable)
    }
}
