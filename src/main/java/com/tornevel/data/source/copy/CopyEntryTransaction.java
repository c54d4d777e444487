/*
 * Realm transaction that writes the UserProfile given at construction, inserting it or updating
 * the stored object with the same primary key.
 */
package com.tornevel.data.source.copy;

import com.tornevel.data.model.UserProfile;

import io.realm.Realm;

final class CopyEntryTransaction implements Realm.Transaction {
    final UserProfile entry;

    CopyEntryTransaction(UserProfile entry) {
        this.entry = entry;
    }

    @Override
    public final void execute(Realm it) {
        it.copyToRealmOrUpdate(this.entry);
    }
}
