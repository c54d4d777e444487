/*
 * Scrolls the list horizontally by the clicked item's x minus the selected item's x, or by its
 * full x if none is selected; a click at 300 with the selection at 100 scrolls 200.
 */
package com.tornevel.ui.widget;

import android.view.View;

final class SnapItemClickListener implements View.OnClickListener {
    final SnapRecyclerView recyclerView;

    @Override
    public final void onClick(View it) {
        int xPos = (int) it.getX();
        View view = SnapRecyclerView.selectedViewOf(recyclerView);
        int offset = view != null ? (int) view.getX() : 0;
        recyclerView.smoothScrollBy(xPos - offset, 0);
    }

    SnapItemClickListener(SnapRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
