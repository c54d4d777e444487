package com.tornevel.flow.properties;

import android.view.View;

/**
 * Handles clicks on the budget range next button.
 */
final class BudgetRangeClickListener implements View.OnClickListener {
    final BudgetRangeFragment fragment;

    BudgetRangeClickListener(BudgetRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PropertiesCallbacks listener = this.fragment.getListener();
        // Calls onSubmit only when a listener is attached; otherwise nothing happens.
        if (listener != null) {
            listener.onSubmit();
        }
    }
}
