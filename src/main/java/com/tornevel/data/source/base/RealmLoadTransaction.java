package com.tornevel.data.source.base;

import io.realm.Realm;

final class RealmLoadTransaction implements Realm.Transaction {

  final BaseRealmDataSource store;

  RealmLoadTransaction(BaseRealmDataSource store) {
    super();
    this.store = store;
  }

  @Override
  public final void execute(Realm realm) {
    // Ignores the realm passed to execute and uses the store's own realm instead.
    store.getRealm().deleteAll();
  }
}
