/* Stand-in for Realm's io.realm.RealmConfiguration (Realm's old API is not served): the in-memory
 * store has one default configuration and nothing to configure. */
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
