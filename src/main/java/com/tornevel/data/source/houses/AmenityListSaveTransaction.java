/*
 * Realm transaction that inserts or updates each amenity in the list, matched by primary key, in
 * one write.
 */
package com.tornevel.data.source.houses;

import io.realm.Realm;

import java.util.List;

final class AmenityListSaveTransaction implements Realm.Transaction {

	final List amenities;

	AmenityListSaveTransaction(List amenities) {
		super();
		this.amenities = amenities;
	}

	@Override
	public final void execute(Realm realm) {
		realm.copyToRealmOrUpdate((Iterable) amenities);
	}
}
