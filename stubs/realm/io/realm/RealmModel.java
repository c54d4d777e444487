/* Stand-in for Realm's io.realm.RealmModel (Realm's old API is not served): a marker interface. */
package io.realm;

public interface RealmModel {
}
