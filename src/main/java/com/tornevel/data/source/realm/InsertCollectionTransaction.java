package com.tornevel.data.source.realm;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

final class InsertCollectionTransaction implements Realm.Transaction {
    final List items;

    /**
     * Keeps the caller's list by reference, so changes made before execute runs are seen.
     */
    InsertCollectionTransaction(List items) {
        this.items = items;
    }

    @Override
    public final void execute(Realm it) {
        it.insertOrUpdate((Collection) this.items);
    }
}
