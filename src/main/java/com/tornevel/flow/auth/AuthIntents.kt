/*
 * Builds the Intent that opens StartActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above a
 * running instance are closed.
 */
package com.tornevel.flow.auth

import android.content.Context
import android.content.Intent

object AuthIntents {
    fun intentFor(context: Context): Intent = Intent(context, StartActivity::class.java)
        // clear activity stack
        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}
