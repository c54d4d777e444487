/*
 * Dialog fragment base whose showInManager shows it under the tag each subclass returns.
 */
package com.tornevel.base

import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatDialogFragment

abstract class BaseDialogFragment : AppCompatDialogFragment() {
    abstract fun getDialogTag(): String?

    fun showInManager(manager: FragmentManager) {
        super.show(manager, getDialogTag())
    }
}
