package com.tornevel.data.source.base

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmMigrationNeededException

/**
 * Base class for local realm data source, contains all cross-cutting functionality.
 */
abstract class BaseRealmDataSource {
    // The getter is public for the Java helpers of the subclasses, which live in other packages.
    lateinit var realm: Realm
        protected set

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
            Realm.deleteRealm(RealmConfiguration.Builder().build())
            // This second attempt is not caught, so a repeated migration failure propagates to the
            // caller.
            return Realm.getDefaultInstance()
        }

    }

    open fun close() {
        if (!realm.isClosed) {
            // Runs before close() because the instance cannot be used afterwards.
            realm.executeTransaction(DeleteAllTransaction(this))
            realm.close()
        }
    }
}
