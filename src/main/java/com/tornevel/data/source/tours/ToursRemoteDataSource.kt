/*
 * Fetches and edits tours through the remote tours service from the base class. Each request runs
 * on the IO scheduler, results are delivered on the Android main thread, and the data field of the
 * response envelope is unwrapped. A failed request therefore reaches the subscriber as an error on
 * the main thread.
 */
package com.tornevel.data.source.tours

import com.tornevel.api.request.ScheduleRequest
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.HouseTour
import com.tornevel.data.source.base.BaseRemoteDataSource
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ToursRemoteDataSource : BaseRemoteDataSource(), ToursDataSource {

    fun getTour(id: Long): Single<HouseTour> {
        return toursService.getTour(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
    }

    fun removePhoto(feedbackId: Long, photoId: String): Single<Feedback> {
        return toursService.removePhoto(feedbackId, photoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
    }

    fun removeNote(feedbackId: Long, noteId: Long): Single<Feedback> {
        return toursService.removeNote(feedbackId, noteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
    }

    fun addTourDate(id: Long, date: String, isTimePresent: Boolean): Single<HouseTour> {
        // The date and the flag are sent together in a ScheduleRequest body.
        return toursService.addTourDate(id, ScheduleRequest(date, isTimePresent)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
    }

    override fun submitFeedback(teamId: Long, tour: HouseTour, feedback: Feedback): Completable {
        //No operations needed
        return Completable.fromAction { }
    }
}
