/*
 * Click handler that hides the unread-feedback banner in ToursFragment.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.view.View

class HideStatisticsClickListener(val fragment: ToursFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.hideStatistics()
    }
}
