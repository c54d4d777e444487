/*
 * Realm transaction that inserts the User or updates the stored User with the same primary key.
 */
package com.tornevel.data.source.remote;

import com.tornevel.data.model.User;

import io.realm.Realm;

final class AccountSaveTransaction implements Realm.Transaction {

  final User account;

  AccountSaveTransaction(User account) {
    super();
    this.account = account;
  }

  @Override
  public final void execute(Realm realm) {
    realm.insertOrUpdate(account);
  }
}
