package com.tornevel.flow.teams.team_settings;

import android.view.View;

import com.tornevel.data.model.UserProfile;

final class MemberDeleteListener implements View.OnClickListener {
    final TeamSettingsPresenter presenter;
    final UserProfile member;

    @Override
    public final void onClick(View v) {
        // Goes through the presenter's static deleteMember with the profile captured when the
        // listener was built.
        TeamSettingsPresenter.deleteMember(presenter, member);
    }

    MemberDeleteListener(TeamSettingsPresenter settingsPresenter, UserProfile profile) {
        presenter = settingsPresenter;
        member = profile;
    }

}
