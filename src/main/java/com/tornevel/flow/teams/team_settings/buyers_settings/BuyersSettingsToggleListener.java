/*
 * Flips the adapter's expanded flag, then reports the houses beyond the first three as inserted or
 * removed, starting at adapter position 4.
 */
package com.tornevel.flow.teams.team_settings.buyers_settings;

import android.view.View;

final class BuyersSettingsToggleListener implements View.OnClickListener {
    final BuyersSettingsAdapter presenter;

    @Override
    public final void onClick(View v) {
        presenter.setExpanded(!presenter.getExpanded());
        // With 7 houses, count is 4, covering positions 4 through 7.
        final int count = presenter.getHouses().size() - 3;
        if (presenter.getExpanded()) {
            presenter.notifyItemRangeInserted(4, count);
        } else {
            presenter.notifyItemRangeRemoved(4, count);
        }
    }

    BuyersSettingsToggleListener(BuyersSettingsAdapter adapter) {
        presenter = adapter;
    }

}
