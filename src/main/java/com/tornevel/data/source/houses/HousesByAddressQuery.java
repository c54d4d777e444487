/*
 * Single source that reads one page of synced houses at an exact address, inside a synchronous
 * transaction on the store's realm. Every match is copied out of the realm with copyFromRealm
 * before safeSubList cuts the page, so the subscriber receives detached objects.
 */
package com.tornevel.data.source.houses;

import com.tornevel.CommonUtilsKt;
import com.tornevel.data.model.House;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

final class HousesByAddressQuery<T> implements Single.OnSubscribe<T> {

	final LocalHouseSource store;

	final String address;

	final int page;

	HousesByAddressQuery(LocalHouseSource store, String address, int page) {
		super();
		this.store = store;
		this.address = address;
		this.page = page;
	}

	@Override
	public void call(SingleSubscriber t) {
		query((SingleSubscriber<? super List<? extends House>>) t);
	}

	public final void query(final SingleSubscriber<? super List<? extends House>> s) {
		final String address = this.address;
		final int page = this.page;

		store.getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public final void execute(Realm realm) {
				final RealmResults results = realm.where(House.class)
					.equalTo("address", address)
					.equalTo("synced", Boolean.valueOf(true))
					.findAll();

				// A subscriber that has already unsubscribed gets no result.
				if (s.isUnsubscribed()) {
					return;
				}

				// Page 3, for example, asks safeSubList for 15 items starting at offset (3 - 1) *
				// 15 = 30.
				if (results != null) {
					// pages are 1-based, 15 houses per page
					List<? extends House> list = CommonUtilsKt.safeSubList(realm.copyFromRealm((Iterable) results), (page - 1) * 15, 15);
					s.onSuccess(list);
				} else {
					s.onSuccess(null);
				}
			}
		});
	}
}
