/*
 * Creates the explicit intent that opens the registration screen.
 */
package com.tornevel.flow.registration

import android.content.Context
import android.content.Intent

object RegistrationIntents {

    fun createIntent(context: Context): Intent {
        return Intent(context, RegistrationActivity::class.java)
    }
}
