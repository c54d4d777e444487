/*
 * Wraps a Kotlin lambda so it can serve as a View.OnClickListener.
 */
package com.tornevel.ui.widget

import android.view.View

internal class CallbackClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        action.invoke(v)
    }
}
