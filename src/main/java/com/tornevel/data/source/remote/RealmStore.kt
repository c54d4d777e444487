package com.tornevel.data.source.remote

import com.tornevel.data.model.User
import com.tornevel.data.source.base.BaseRealmDataSource
import rx.Single

/**
 * The local store of the signed-in account, behind AuthRepository.getUser().
 */
class RealmStore : BaseRealmDataSource() {

    /** The stored account as a detached copy, or null when none is stored. */
    fun getUser(): Single<User?> = Single.create(AccountQuery<User?>(this))

    fun saveUser(user: User) {
        realm.executeTransaction(AccountSaveTransaction(user))
    }
}
