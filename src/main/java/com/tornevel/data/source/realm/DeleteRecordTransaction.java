package com.tornevel.data.source.realm;

import com.tornevel.data.model.TeamDetails;

import io.realm.aj;
import io.realm.ak;
import io.realm.ba;

final class DeleteRecordTransaction implements ak {
    final TeamLocalSource realmProvider;
    final TeamDetails team;

    DeleteRecordTransaction(TeamLocalSource realmProvider, TeamDetails team) {
        this.realmProvider = realmProvider;
        this.team = team;
    }

    @Override
    public final void a(aj it) {
        // The team must be a ba at runtime, or the cast throws ClassCastException before c runs.
        TeamLocalSource.getRealm(this.realmProvider).c((ba) this.team);
    }
}
