/* Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (Realm's old API is not
 * served): the in-memory store has no schema on disk, so it never throws this. */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
