/*
 * Single source that looks up one House by id inside a synchronous transaction on the store's
 * realm. It emits a detached copy made by copyFromRealm, which stays usable outside the realm.
 * When no house matches, it emits a NoSuchElementException that names the id.
 */
package com.tornevel.data.source.houses;

import com.tornevel.data.model.House;

import io.realm.Realm;

import java.util.NoSuchElementException;

import rx.Single;
import rx.SingleSubscriber;

final class HouseQuery<T> implements Single.OnSubscribe<T> {

	final LocalHouseSource store;

	final long houseId;

	HouseQuery(LocalHouseSource store, long houseId) {
		super();
		this.store = store;
		this.houseId = houseId;
	}

	@Override
	public void call(SingleSubscriber t) {
		query((SingleSubscriber<? super House>) t);
	}

	public final void query(final SingleSubscriber<? super House> s) {
		store.getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public final void execute(Realm realm) {
				final House result = realm.where(House.class)
					.equalTo("id", Long.valueOf(houseId))
					.findFirst();

				// Once the subscriber has left, nothing is emitted, although the query has already
				// run.
				if (s.isUnsubscribed()) {
					return;
				}

				if (result != null) {
					s.onSuccess(realm.copyFromRealm(result));
				} else {
					s.onError(new NoSuchElementException("can't find house with id " + houseId));
				}
			}
		});
	}
}
