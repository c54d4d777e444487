/*
 * Passes each spinner pick to the presenter as the statistics range for the team, using the item
 * position as is, then restyles the shown item.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.view.View
import android.widget.AdapterView

class FilterSelectionListener(val fragment: ToursFragment): AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.presenter.loadStatisticsForRange(fragment.teamDetails.id, position)
        fragment.applySpinnerStyle(parent)
    }
}
