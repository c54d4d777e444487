/*
 * Each call sends its request through feedBacksService on the io scheduler, moves to the main
 * thread and pulls the payload out of the ApiResponse envelope. Created and updated feedbacks go
 * to the local store through saveFeedback, and new notes go there through their own transaction.
 * An uploaded photo is only handed back.
 */
package com.tornevel.data.source.feedback

import android.content.Context
import com.tornevel.api.request.MessageRequest
import com.tornevel.api.request.RoomFeedbackRequest
import com.tornevel.api.request.TourRequest
import com.tornevel.api.response.ApiError
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.Note
import com.tornevel.data.model.Photo
import com.tornevel.data.source.base.BaseRealmDataSource
import com.tornevel.data.source.base.BaseRemoteDataSource
import com.tornevel.data.source.base.ErrorHandler
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * A buyer's feedback on a tour: begun on the server, rated, annotated with notes and photos, and
 * kept in the local store.
 */
class FeedbackRepository(context: Context) : BaseRemoteDataSource(), ErrorHandler {

    /**
     * Opened before the init block runs, since Kotlin runs property initializers and init blocks
     * in order.
     */
    private val localSource = object : BaseRealmDataSource() {}.apply { open(context) }

    init {
        initialize(context)
    }

    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit = convertError(callback)

    fun beginFeedback(tourId: Long): Single<Feedback> {
        return feedBacksService.createFeedback(TourRequest(tourId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FeedbackExtractor.INSTANCE::extractFeedback)
            .doOnSuccess { saveFeedback(it) }
    }

    fun updateFeedback(id: Long, request: RoomFeedbackRequest): Single<Feedback> {
        return feedBacksService.updateFeedback(id, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UpdatedFeedbackExtractor.INSTANCE::extractFeedback)
            .doOnSuccess { saveFeedback(it) }
    }

    fun addNote(feedbackId: Long, note: Note): Single<Note> {
        // A note with no text is sent as an empty message rather than null.
        return feedBacksService.addNote(feedbackId, MessageRequest(note.roomId, note.text.orEmpty()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(NoteExtractor.INSTANCE::extractNote)
            .doOnSuccess { localSource.realm.executeTransaction(NoteSaveTransaction(it)) }
    }

    fun uploadPhoto(feedbackId: Long, roomId: Long, file: File): Single<Photo> {
        // The file goes as a form part named photo, under its own file name and typed image/jpeg.
        val photo = MultipartBody.Part.createFormData("photo", file.name,
                RequestBody.create(MediaType.parse("image/jpeg"), file))
        // Unlike the other calls, this chain has no doOnSuccess, so the photo is not written to
        // the local store.
        return feedBacksService.uploadPhoto(feedbackId, roomId, photo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(PhotoExtractor.INSTANCE::extractPhoto)
    }

    /**
     * Public so callers can store a feedback themselves; executeTransaction runs the write on the
     * calling thread and returns once it commits.
     */
    fun saveFeedback(feedback: Feedback) {
        localSource.realm.executeTransaction(FeedbackSaveTransaction(feedback))
    }
}
