package com.tornevel.flow.teams.team_settings;

import android.view.View;

import com.tornevel.data.model.UserProfile;

final class MemberEditListener implements View.OnClickListener {
    final SettingsMemberViewHolder presenter;
    final UserProfile member;

    @Override
    public final void onClick(View v) {
        // Goes through the holder's static editMember with the profile captured when the
        // listener was built.
        SettingsMemberViewHolder.editMember(presenter, member);
    }

    MemberEditListener(SettingsMemberViewHolder settingsPresenter, UserProfile profile) {
        presenter = settingsPresenter;
        member = profile;
    }

}
