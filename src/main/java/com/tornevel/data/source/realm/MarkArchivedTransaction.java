package com.tornevel.data.source.realm;

import com.tornevel.data.model.Team;

import io.realm.Realm;

final class MarkArchivedTransaction implements Realm.Transaction {
    final TeamLocalSource realmProvider;
    final long recordId;

    MarkArchivedTransaction(TeamLocalSource realmProvider, long recordId) {
        this.realmProvider = realmProvider;
        this.recordId = recordId;
    }

    /**
     * Works on the instance from getRealm rather than on it. The team is found by its key field,
     * teamId, and recordId is boxed to Long for the lookup.
     */
    @Override
    public final void execute(Realm it) {
        Team team = this.realmProvider.getRealm().where(Team.class).equalTo("teamId", Long.valueOf(this.recordId)).findFirst();
        if (team != null) {
            team.setArchived(true);
        }
    }
}
