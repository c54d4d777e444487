package com.tornevel.data.source.copy;

import com.tornevel.data.model.TeamSummary;

import io.realm.aj;
import io.realm.ak;
import io.realm.ba;

final class CopyRecordTransaction implements ak {
    final TeamSummary record;

    CopyRecordTransaction(TeamSummary record) {
        this.record = record;
    }

    @Override
    public final void a(aj it) {
        // The record must be a ba at runtime, or this cast throws ClassCastException.
        it.b((ba) this.record);
    }
}
