/*
 * Wraps a Kotlin lambda as an RxJava Action1, forwarding each argument unchanged.
 */
package com.tornevel.flow.teams.dashboard

import rx.functions.Action1

class FunctionAction1(private val callback: (Any?) -> Unit) : Action1<Any?> {
    override fun call(arg: Any?) {
        callback(arg)
    }
}
