/*
 * Forwards a click on the filter layout to the spinner so its list opens.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.view.View

class ReviewFilterClickListener(val fragment: ToursFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.getBinding().filterSpinner.performClick()
    }
}
