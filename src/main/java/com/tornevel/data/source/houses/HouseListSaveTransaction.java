package com.tornevel.data.source.houses;

import io.realm.Realm;

import java.util.List;

/**
 * The raw List is passed on as an Iterable, so its element types are not checked here.
 */
final class HouseListSaveTransaction implements Realm.Transaction {

	final List houses;

	HouseListSaveTransaction(List houses) {
		super();
		this.houses = houses;
	}

	@Override
	public final void execute(Realm realm) {
		realm.copyToRealmOrUpdate((Iterable) houses);
	}
}
