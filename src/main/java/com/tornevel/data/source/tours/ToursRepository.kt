/*
 * Combines the remote and local tour sources. Reads try the local database first, while edits go
 * to the server first and are repeated locally only after the server call succeeds. Both sources
 * are set up in the constructor with the given context.
 */
package com.tornevel.data.source.tours

import android.content.Context
import com.tornevel.api.response.ApiError
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.HouseTour
import com.tornevel.data.source.base.ErrorHandler
import rx.Completable
import rx.Single

class ToursRepository(private val context: Context) : ErrorHandler, ToursDataSource {

    private val remoteSource: ToursRemoteDataSource
    private val localSource: ToursLocalDataSource

    init {
        remoteSource = ToursRemoteDataSource().apply {
            initialize(context)
        }
        localSource = ToursLocalDataSource().apply { open(context) }
    }

    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit =
            remoteSource.convertError(callback)

    fun getTour(id: Long): Single<HouseTour> {
        // Any local error, such as an id that is not stored yet, falls back to the server.
        return localSource.getTour(id).onErrorResumeNext { remoteSource.getTour(id) }
    }

    fun saveTour(tour: HouseTour) {
        localSource.saveTour(tour)
    }

    fun removeNote(feedbackId: Long, noteId: Long): Single<Feedback?> {
        return remoteSource.removeNote(feedbackId, noteId)
                .flatMap { localSource.removeNote(feedbackId, noteId) }
    }

    override fun submitFeedback(teamId: Long, tour: HouseTour, feedback: Feedback): Completable =
            remoteSource.getTour(tour.id)
                    .flatMap {
                        // The tour is fetched again from the server by id, so the feedback is
                        // added to the server copy rather than the passed object; toSingle lets
                        // the Completable take part in the flatMap chain.
                        localSource.submitFeedback(teamId, it, feedback).toSingle { it }
                    }.toCompletable()

    fun removePhoto(feedbackId: Long, photoId: String): Single<Feedback?> {
        return remoteSource.removePhoto(feedbackId, photoId)
                .flatMap {
                    localSource.removePhoto(feedbackId, photoId)
                }
    }

    fun addTourDate(id: Long, date: String, isTimePresent: Boolean): Single<HouseTour> {
        return remoteSource.addTourDate(id, date, isTimePresent).flatMap { tour ->
            localSource.addTourDate(tour.id, date, isTimePresent).map { tour }
        }
    }
}
