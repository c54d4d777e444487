/* Stand-in for Realm's io.realm.RealmObject (Realm's old API is not served): a plain base class. */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
