/*
 * Realm transaction that replaces the whole stored set of Room objects with the given list.
 */
package com.tornevel.data.source.houses;

import com.tornevel.data.model.Room;

import io.realm.Realm;

import java.util.List;

final class RoomReplaceTransaction implements Realm.Transaction {

  final List rooms;

  RoomReplaceTransaction(List rooms) {
    super();
    this.rooms = rooms;
  }

  @Override
  public final void execute(Realm realm) {
    // Clearing first removes rooms that are absent from the new list, which an upsert alone would
    // keep.
    realm.where(Room.class).findAll().deleteAllFromRealm();
    realm.copyToRealmOrUpdate((Iterable) rooms);
  }
}
