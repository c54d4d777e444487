/*
 * Member-row click handler: selects the member at its stored position in the adapter, then passes
 * that member and position to the adapter's item-click callback.
 */
package com.tornevel.flow.teams.details;

import android.view.View;

import com.tornevel.data.model.UserProfile;

final class DetailsClickListener implements View.OnClickListener {
    final MembersAdapter presenter;
    final int position;

    @Override
    public final void onClick(View v) {
        presenter.selectMember((UserProfile) presenter.getMembers().get(position));
        presenter.getItemClick().invoke(presenter.getMembers().get(position), position);
    }

    DetailsClickListener(MembersAdapter adapter, int i) {
        presenter = adapter;
        position = i;
    }

}
