/*
 * Realm transaction that, when executed, deletes every object of every type from the store's
 * realm.
 */
package com.tornevel.data.source.base;

import io.realm.Realm;

final class DeleteAllTransaction implements Realm.Transaction {

  final BaseRealmDataSource store;

  DeleteAllTransaction(BaseRealmDataSource store) {
    super();
    this.store = store;
  }

  @Override
  public final void execute(Realm realm) {
    store.getRealm().deleteAll();
  }
}
