package com.tornevel.data.source.base

import android.content.Context
import io.realm.Realm
import io.realm.`as`
import io.realm.exceptions.RealmMigrationNeededException

/**
 * Base class for local realm data source, contains all cross-cutting functionality.
 */
abstract class BaseRealmDataSource {
    protected lateinit var realm: Realm

    /**
     * Must be called before close(), which reads the lateinit realm.
     */
    open fun open(context: Context) {
        realm = openRealm()
    }

    private fun openRealm(): Realm {
        try {
            return Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            // Recover from the failed migration and open realm once again
            Realm.d(`as`().a())
            // This second attempt is not caught, so a repeated migration failure propagates to the
            // caller.
            return Realm.getDefaultInstance()
        }

    }

    open fun close() {
        if (!realm.k()) {
            // Runs before close() because the instance cannot be used afterwards.
            realm.a(RealmLoadTransaction(this))
            realm.close()
        }
    }
}
