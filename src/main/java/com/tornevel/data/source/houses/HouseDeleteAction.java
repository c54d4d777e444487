/*
 * Rx action that, when called, runs a synchronous transaction on the store's realm and deletes
 * every House whose id equals houseId. If no house matches, nothing is deleted and no error is
 * raised.
 */
package com.tornevel.data.source.houses;

import com.tornevel.data.model.House;

import io.realm.Realm;

import rx.functions.Action0;

final class HouseDeleteAction implements Action0 {

	final LocalHouseSource store;

	final long houseId;

	HouseDeleteAction(LocalHouseSource store, long houseId) {
		super();
		this.store = store;
		this.houseId = houseId;
	}

	@Override
	public final void call() {
		store.getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public final void execute(Realm realm) {
				realm.where(House.class)
					.equalTo("id", Long.valueOf(houseId))
					.findAll()
					.deleteAllFromRealm();
			}
		});
	}
}
