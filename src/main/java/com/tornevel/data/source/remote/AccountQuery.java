/*
 * Single source that reads the first stored User in an asynchronous realm transaction. It emits a
 * detached copy, or null when no user is stored.
 */
package com.tornevel.data.source.remote;

import com.tornevel.data.model.User;

import io.realm.Realm;

import rx.Single;
import rx.SingleSubscriber;

final class AccountQuery<T> implements Single.OnSubscribe<T> {

  final RealmStore store;

  AccountQuery(RealmStore store) {
    super();
    this.store = store;
  }

  @Override
  public void call(SingleSubscriber t) {
    query((SingleSubscriber<? super User>) t);
  }

  public final void query(final SingleSubscriber<? super User> s) {
    // executeTransactionAsync runs the block on a Realm background thread, so the subscriber is
    // notified there rather than on the subscribing thread.
    store.getRealm().executeTransactionAsync(new Realm.Transaction() {
      @Override
      public final void execute(Realm realm) {
        final User account = realm.where(User.class).findFirst();

        if (account == null) {
          s.onSuccess(account);
          return;
        }

        User stored = realm.copyFromRealm(account);
        s.onSuccess(stored);
      }
    });
  }
}
