/*
 * Realm transaction that writes the TeamSummary given at construction, inserting it or overwriting
 * the stored copy with the same primary key.
 */
package com.tornevel.data.source.copy;

import com.tornevel.data.model.TeamSummary;

import io.realm.Realm;

final class CopyRecordTransaction implements Realm.Transaction {
    final TeamSummary record;

    CopyRecordTransaction(TeamSummary record) {
        this.record = record;
    }

    @Override
    public final void execute(Realm it) {
        it.copyToRealmOrUpdate(this.record);
    }
}
