package com.tornevel.data.source.realm;

import com.tornevel.data.model.Team;

import io.realm.aj;
import io.realm.ak;

final class MarkArchivedTransaction implements ak {
    final TeamLocalSource realmProvider;
    final long recordId;

    MarkArchivedTransaction(TeamLocalSource realmProvider, long recordId) {
        this.realmProvider = realmProvider;
        this.recordId = recordId;
    }

    /**
     * Works on the instance from getRealm rather than on it. The lookup result is cast to Team,
     * and recordId is boxed to Long for the lookup.
     */
    @Override
    public final void a(aj it) {
        ((Team) TeamLocalSource.getRealm(this.realmProvider).a(Team.class).a("id", Long.valueOf(this.recordId)).b()).setArchived(true);
    }
}
