package com.tornevel.data.source.realm;

import io.realm.aj;
import io.realm.ak;

import java.util.Collection;
import java.util.List;

final class InsertCollectionTransaction implements ak {
    final List items;

    /**
     * Keeps the caller's list by reference, so changes made before a runs are seen.
     */
    InsertCollectionTransaction(List items) {
        this.items = items;
    }

    @Override
    public final void a(aj it) {
        it.a((Collection) this.items);
    }
}
