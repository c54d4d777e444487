/*
 * Single source that runs a Realm transaction on the provider's Realm when subscribed. It finds
 * teams whose name matches exactly and whose archived flag is false, detaches them with
 * copyFromRealm, and emits one page of 15.
 */
package com.tornevel.data.source.realm;

import com.tornevel.CommonUtilsKt;
import com.tornevel.data.model.Team;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

final class PagedNameQuery<T> implements Single.OnSubscribe {
    final TeamLocalSource realmProvider;
    final String name;
    final int page;

    PagedNameQuery(TeamLocalSource realmProvider, String name, int page) {
        this.realmProvider = realmProvider;
        this.name = name;
        this.page = page;
    }

    @Override
    public void call(Object o) {
        subscribe((SingleSubscriber) o);
    }

    /**
     * executeTransaction runs synchronously, so the query and the copy block the subscribing
     * thread.
     */
    public final void subscribe(final SingleSubscriber<? super List<Team>> subscriber) {
        this.realmProvider.getRealm().executeTransaction(new Realm.Transaction() {

            @Override
            public final void execute(Realm realm) {
                RealmResults results = realm.where(Team.class).equalTo("name", name).equalTo("archived", Boolean.valueOf(false)).findAll();
                // Checked before copying, so a cancelled subscriber gets no value and costs only
                // the query.
                if (!subscriber.isUnsubscribed()) {
                    if (results != null) {
                        // copyFromRealm gives detached objects that stay readable after the
                        // transaction closes.
                        List copyFromRealm = realm.copyFromRealm((Iterable) results);
                        // pages are 1-based, 15 items each
                        List<Team> li = CommonUtilsKt.safeSubList(copyFromRealm, (page - 1) * 15, 15);
                        // Example: page 3 starts the slice at index (3 - 1) * 15 = 30.
                        subscriber.onSuccess(li);
                        return;
                    }
                    // A null result set is emitted as a null value, not as an error.
                    subscriber.onSuccess(null);
                }
            }
        });
    }
}
