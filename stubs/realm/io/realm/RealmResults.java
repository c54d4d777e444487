/* Stand-in for Realm's io.realm.RealmResults (Realm's old API is not served): the stored objects a
 * query found, as a list taken when the query ran. */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Removes these objects from the store (inside a transaction); true when there were any. */
    public boolean deleteAllFromRealm() {
        realm.delete(this);
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
