/*
 * Realm transaction that writes the whole list in one insertOrUpdate: objects whose primary key is
 * already stored are updated, the rest are inserted, and no managed copies come back.
 */
package com.tornevel.data.source.houses;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

final class MyHousesSaveTransaction implements Realm.Transaction {

  final List items;

  MyHousesSaveTransaction(List items) {
    super();
    this.items = items;
  }

  @Override
  public final void execute(Realm realm) {
    // The cast to Collection selects insertOrUpdate(Collection).
    realm.insertOrUpdate((Collection) items);
  }
}
