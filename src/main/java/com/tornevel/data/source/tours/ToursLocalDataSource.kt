/*
 * Stores house tours in the Realm database provided by the base class and edits them in place.
 * Each read or edit runs inside a synchronous Realm transaction wrapped in an RxJava Single, so it
 * runs on whichever thread subscribes and commits when the block returns. Results are emitted only
 * while the subscriber is still subscribed. Whole tours are written as an upsert keyed by their
 * primary key, run as an asynchronous transaction.
 */
package com.tornevel.data.source.tours

import com.tornevel.AppConstants
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.RoomFeedback
import com.tornevel.data.source.base.BaseRealmDataSource
import io.realm.RealmList
import rx.Completable
import rx.Single

class ToursLocalDataSource : BaseRealmDataSource(), ToursDataSource {

    fun getTour(id: Long): Single<HouseTour> {
        return Single.create { subscriber ->
            realm.executeTransaction {
                val tour = it.where(HouseTour::class.java)
                        .equalTo("id", id).findFirst()
                if (!subscriber.isUnsubscribed) {
                    // The managed object is copied out so the emitted tour stays usable after the
                    // transaction ends.
                    if (tour != null) subscriber.onSuccess(realm.copyFromRealm(tour))
                    else subscriber.onError(IllegalArgumentException("can't find tour with id $id"))
                }
            }
        }
    }

    fun saveTour(tour: HouseTour) {
        // Inserts or replaces by primary key and returns before the write has finished.
        realm.executeTransactionAsync { it.copyToRealmOrUpdate(tour) }
    }

    fun removePhoto(feedbackId: Long, photoId: String): Single<Feedback?> {
        return Single.create { subscriber ->
            realm.executeTransaction {
                var res: Feedback? = null
                // Every tour is scanned, and res keeps the last match, so a later tour without the
                // feedback leaves an earlier match in place; if no tour holds feedbackId, null is
                // emitted.
                it.where(HouseTour::class.java).findAll().forEach { tour ->
                    res = tour.feedbacks?.firstOrNull { it.id == feedbackId } ?: res
                    res?.roomFeedbacks?.let {
                        for (item: RoomFeedback in it) {
                            // Deleting from the managed list is enough, because the change is
                            // committed when the transaction block returns.
                            item.getPhotosValue().removeAll { photo ->
                                photo.getIdValue() == photoId
                            }
                        }
                    }
                }
                if (!subscriber.isUnsubscribed) {
                    subscriber.onSuccess(res)
                }
            }
        }
    }

    fun removeNote(feedbackId: Long, noteId: Long): Single<Feedback?> {
        return Single.create { subscriber ->
            realm.executeTransaction {
                var res: Feedback? = null
                // Same scan as removePhoto, but notes are matched by their numeric id.
                it.where(HouseTour::class.java).findAll().forEach { tour ->
                    res = tour.feedbacks?.firstOrNull { it.id == feedbackId } ?: res
                    res?.roomFeedbacks?.let {
                        for (item: RoomFeedback in it) {
                            item.getNotesValue().removeAll { note ->
                                note.id == noteId
                            }
                        }
                    }
                }
                if (!subscriber.isUnsubscribed) {
                    subscriber.onSuccess(res)
                }
            }
        }
    }

    fun addTourDate(id: Long, date: String, isTimePresent: Boolean): Single<HouseTour?> =
            Single.create { subscriber ->
                realm.executeTransaction {
                    if (!subscriber.isUnsubscribed) {
                        val tour = it.where(HouseTour::class.java)
                                .equalTo("id", id).findFirst()
                        // If no tour has this id, nothing is changed and null is emitted.
                        tour?.scheduledTime = date
                        subscriber.onSuccess(tour)
                    }
                }
            }

    /**
     * Mutates the passed tour. A teamId of -1 leaves priority as it is.
     */
    override fun submitFeedback(teamId: Long, tour: HouseTour, feedback: Feedback): Completable {
        // Priority and the feedback list are changed on the passed object itself, which is then
        // handed to saveTour; completion is signalled once that save is queued, not when it
        // finishes.
        return Completable.create { subscriber ->
            if (teamId != AppConstants.NO_ID) {
                tour.priority = teamId
            }
            if (tour.feedbacks == null) {
                tour.feedbacks = RealmList()
            }
            tour.feedbacks?.add(feedback)
            saveTour(tour)
            subscriber.onCompleted()
        }
    }
}
