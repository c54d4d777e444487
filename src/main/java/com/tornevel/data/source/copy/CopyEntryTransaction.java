package com.tornevel.data.source.copy;

import com.tornevel.data.model.UserProfile;

import io.realm.aj;
import io.realm.ak;
import io.realm.ba;

final class CopyEntryTransaction implements ak {
    final UserProfile entry;

    CopyEntryTransaction(UserProfile entry) {
        this.entry = entry;
    }

    @Override
    public final void a(aj it) {
        // The entry must be a ba at runtime, or this cast throws ClassCastException.
        it.b((ba) this.entry);
    }
}
