/*
 * Realm transaction that inserts a House or overwrites the stored House with the same primary key.
 */
package com.tornevel.data.source.houses;

import com.tornevel.data.model.House;

import io.realm.Realm;

final class HouseSaveTransaction implements Realm.Transaction {

	final House house;

	HouseSaveTransaction(House house) {
		super();
		this.house = house;
	}

	@Override
	public final void execute(Realm realm) {
		realm.copyToRealmOrUpdate(house);
	}
}
