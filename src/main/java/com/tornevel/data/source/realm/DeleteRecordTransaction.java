/*
 * Realm transaction that inserts or updates the given TeamDetails through copyToRealmOrUpdate, and
 * removes nothing.
 */
package com.tornevel.data.source.realm;

import com.tornevel.data.model.TeamDetails;

import io.realm.Realm;

final class DeleteRecordTransaction implements Realm.Transaction {
    final TeamLocalSource realmProvider;
    final TeamDetails team;

    DeleteRecordTransaction(TeamLocalSource realmProvider, TeamDetails team) {
        this.realmProvider = realmProvider;
        this.team = team;
    }

    @Override
    public final void execute(Realm it) {
        // The write goes through the Realm from realmProvider.getRealm(), not through the it
        // argument passed to execute.
        this.realmProvider.getRealm().copyToRealmOrUpdate(this.team);
    }
}
