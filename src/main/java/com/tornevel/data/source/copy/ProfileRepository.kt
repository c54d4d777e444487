/*
 * Both calls follow one chain: the request runs on the io scheduler, the result moves to the main
 * thread, the envelope is unwrapped, and a Realm transaction copies the payload in before the
 * subscriber sees it.
 */
package com.tornevel.data.source.copy

import android.content.Context
import com.tornevel.api.response.ApiError
import com.tornevel.data.model.TeamSummary
import com.tornevel.data.model.UserProfile
import com.tornevel.data.source.base.BaseRealmDataSource
import com.tornevel.data.source.base.BaseRemoteDataSource
import com.tornevel.data.source.base.ErrorHandler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Profiles of other members and the signed-in user's counters; each answer is copied into the
 * local store on the main thread where it is delivered.
 */
class ProfileRepository(context: Context) : BaseRemoteDataSource(), ErrorHandler {

    /**
     * Declared before the init block, so the store is opened before initialize runs; Kotlin runs
     * property initializers and init blocks in order.
     */
    private val localSource = object : BaseRealmDataSource() {}.apply { open(context) }

    init {
        initialize(context)
    }

    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit = convertError(callback)

    fun getMember(id: Long): Single<UserProfile> {
        // observeOn comes before map and doOnSuccess, so the unwrap and the Realm write happen on
        // the main thread; a Realm instance may only be used on the thread that opened it.
        return profileService.getUser(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UnwrapEntry.INSTANCE::unwrap)
            .doOnSuccess { localSource.realm.executeTransaction(CopyEntryTransaction(it)) }
    }

    fun getCounters(): Single<TeamSummary> {
        return profileService.getProfileCounters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UnwrapRecord.INSTANCE::unwrap)
            .doOnSuccess { localSource.realm.executeTransaction(CopyRecordTransaction(it)) }
    }
}
