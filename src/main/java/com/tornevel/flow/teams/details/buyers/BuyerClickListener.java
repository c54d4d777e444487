/*
 * Click handler for a tour row: disables the clicked view, then, if the adapter has a presenter,
 * submits feedback for the tour matching this row.
 */
package com.tornevel.flow.teams.details.buyers;

import android.view.View;

import com.tornevel.flow.teams.details.TeamDetailsPresenter;
import com.tornevel.data.model.HouseTour;

import java.util.List;

final class BuyerClickListener implements View.OnClickListener {
    final List tours;
    final BuyersTeamDetailsAdapter adapter;
    final DetailsViewHolder holder;
    final int position;

    @Override
    public final void onClick(View v) {
        // Disabling happens before the presenter check, so the view is disabled even when no
        // presenter is set and nothing is submitted.
        v.setEnabled(false);
        TeamDetailsPresenter detailsPresenter = adapter.getPresenter();
        if (detailsPresenter != null) {
            // Adapter positions run one ahead of list indices, so position 1 maps to
            // tours.get(0).
            detailsPresenter.submitFeedback(((HouseTour) tours.get(position - 1)).getId());
        }
    }

    BuyerClickListener(List tourList, BuyersTeamDetailsAdapter adapter, DetailsViewHolder viewHolder, int itemPosition) {
        tours = tourList;
        this.adapter = adapter;
        holder = viewHolder;
        position = itemPosition;
    }

}
