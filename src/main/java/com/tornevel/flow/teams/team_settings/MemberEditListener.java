package com.tornevel.flow.teams.team_settings;

import android.view.View;

import com.tornevel.data.model.UserProfile;

final class MemberEditListener implements View.OnClickListener {
    final TeamSettingsPresenter presenter;
    final UserProfile member;

    @Override
    public final void onClick(View v) {
        // Goes through the presenter's static editMember with the profile captured when the
        // listener was built.
        TeamSettingsPresenter.editMember(presenter, member);
    }

    MemberEditListener(TeamSettingsPresenter settingsPresenter, UserProfile profile) {
        presenter = settingsPresenter;
        member = profile;
    }

}
