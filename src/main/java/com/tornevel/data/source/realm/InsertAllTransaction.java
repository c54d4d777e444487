package com.tornevel.data.source.realm;

import io.realm.aj;
import io.realm.ak;

import java.util.List;

final class InsertAllTransaction implements ak {
    final List items;

    /**
     * Keeps the caller's list by reference, so changes made before a runs are seen.
     */
    InsertAllTransaction(List items) {
        this.items = items;
    }

    @Override
    public final void a(aj it) {
        it.a((Iterable) this.items);
    }
}
