/*
 * Drives a room-rating screen. It loads rooms from the house repository, turns their features into
 * bubbles for the view, and merges the view's liked and disliked bubbles into a tour's feedback.
 * Most actions start with findFeedback, which blocks on the tour lookup and picks the feedback
 * matching the view's current feedback id. syncRooms then adds or refreshes one RoomFeedback per
 * room the view holds. attachView must run before any other call, because it creates the three
 * lateinit repositories from the view's context.
 */
package com.tornevel.flow.rating

import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Bubble
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Note
import com.tornevel.data.model.Room
import com.tornevel.data.model.RoomFeature
import com.tornevel.data.model.RoomFeedback
import com.tornevel.data.model.Timestamp
import com.tornevel.data.source.feedback.FeedbackRepository
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.tours.ToursRepository
import com.tornevel.formatLong
import com.tornevel.image.BitmapCache
import io.realm.RealmList
import java.io.File
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RatingsPresenter : BasePresenterImplementation<RatingsActivity>(), RatingPresenter {


    private lateinit var housesRepository: HouseRepository
    private lateinit var toursRepository: ToursRepository
    private lateinit var feedbacksRepository: FeedbackRepository

    /**
     * Gathers features across all rooms, and the HashSet keeps features that are equal under
     * RoomFeature's equals only once. Nothing here clears it, so a later loadRooms keeps the
     * features from earlier loads.
     */
    private val roomFeatures = HashSet<RoomFeature>()

    override fun attachView(view: BaseView) {
        super.attachView(view)
        housesRepository = HouseRepository(view.context)
        toursRepository = ToursRepository(view.context)
        feedbacksRepository = FeedbackRepository(view.context)
    }

    /**
     * The rooms are set on the view before the features are collected, because collectRoomFeatures
     * reads them back through view.rooms. Progress is hidden when mapFeaturesToBubbles ends, or when
     * the rooms fail to load.
     */
    override fun loadRooms() {
        view?.showProgress()
        addSubscription(housesRepository.getRooms()
                .doOnSuccess { rooms -> view?.bindRooms(rooms) }
                .doOnSuccess { collectRoomFeatures() }
                .doOnSuccess { mapFeaturesToBubbles() }
                .doOnError { view?.showErrorRes(R.string.base_error) }
                .subscribe({ }, { view?.hideProgress() }))
    }

    private fun collectRoomFeatures() {
        // Rooms whose feature list is null are skipped. With no view attached, nothing is
        // collected.
        view?.getRooms?.forEach { room -> room.getFeaturesValue()?.let { roomFeatures.addAll(it) } }
    }

    private fun mapFeaturesToBubbles() {
        // Runs on the io scheduler because each feature loads two bitmaps: the active image as
        // icon and the inactive image as selectedIcon. The list is then delivered on the main
        // thread. A missing subtitle gives an empty bubble name. doOnTerminate hides progress on
        // both success and error.
        Observable.from(roomFeatures)
                .subscribeOn(Schedulers.io())
                .map { feature -> Bubble(feature.getSubtitle() ?: "",
                        icon = BitmapCache.getBitmap(view, feature.getTitleValue(), feature.getActiveImageValue()?.getUrlValue(), false),
                        selectedIcon = BitmapCache.getBitmap(view, feature.getTitleValue(), feature.getInactiveImageValue()?.getUrlValue(), true),
                        id = feature.getIdValue())
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view?.hideProgress() }
                .doOnError { it.printStackTrace() }
                .subscribe({ bubbles -> view?.bindFeatures(bubbles) },
                        { view?.showErrorRes(R.string.base_error) })
    }

    /**
     * Room selections are copied into the feedback before the null check. If no feedback matches,
     * nothing is submitted and no progress is shown. wrapError receives a lambda that reruns
     * updateTour with the same arguments. openFinishTour runs only when finishTour is true and the
     * submit succeeds.
     */
    override fun updateTour(id: Long, finishTour: Boolean) {
        val feedback = findFeedback(id)
        syncRooms(feedback)
        if (feedback != null) {
            view?.showProgress()
            val errorHandler = toursRepository.wrapError { updateTour(id, finishTour) }
            toursRepository.submitFeedback(AppConstants.NO_ID, tour = HouseTour(id), feedback = feedback)
                    .doAfterTerminate { view?.hideProgress() }
                    .subscribe({
                        if (finishTour) {
                            view?.openFinishTour()
                        }
                    }, errorHandler)
        }
    }

    private fun buildFeatureSelections(room: Room): RealmList<Timestamp> {
        // Liked bubbles are looked up by room title, and a null title becomes an empty string.
        fun getBubbles() = view?.getLikedBubbles(room.getTitleValue().orEmpty())
        return selections(getBubbles(), room)
    }

    private fun buildOtherSelections(room: Room): RealmList<Timestamp> {
        // Same as buildFeatureSelections, but reads the disliked bubbles.
        fun getBubbles() = view?.getDislikedBubbles(room.getTitleValue().orEmpty())
        return selections(getBubbles(), room)
    }

    // Maps each rated bubble to the id of the room feature with the same name
    private fun selections(bubbles: List<Bubble>?, room: Room): RealmList<Timestamp> {
        // A null feature list yields Timestamp(0). A non-null list with no feature whose subtitle
        // equals the bubble name makes first throw. For example, bubble "Balcony" matching a
        // feature with id 42 yields Timestamp(42).
        fun id() = { bubble: Bubble -> Timestamp(room.getFeaturesValue()?.first { bubble.name == it.getSubtitle() }?.getIdValue() ?: 0L) }
        var selections = RealmList<Timestamp>()
        bubbles?.forEach { bubble -> selections.add(id()(bubble)) }
        return selections
    }

    private fun newRoomFeedback(room: Room)
            = RoomFeedback(room.getIdValue(), buildFeatureSelections(room),
            RealmList(), RealmList(), buildOtherSelections(room))

    override fun refreshTour(id: Long) {
        // Tours without an id are ignored. A fetched tour is saved locally. On error, a blank
        // HouseTour is emitted, so the view gets an address and formatted price only when a house
        // is present.
        if (id == AppConstants.NO_ID) return
        toursRepository.getTour(id)
                .doOnSuccess { toursRepository.saveTour(it) }
                .onErrorReturn{ HouseTour() }
                .subscribe { it?.house?.let { view?.setAddressAndPrice(it.address.orEmpty(), it.price.formatLong()) } }
    }

    override fun findFeedback(id: Long): Feedback? {
        // toBlocking holds the calling thread until getTour completes. Errors become an empty
        // HouseTour, so the result is null unless a stored feedback id equals
        // getCurrentFeedbackId.
        val entity = toursRepository.getTour(id)
                .onErrorReturn { HouseTour() }.toBlocking().value()
        return entity?.feedbacks?.firstOrNull { it.id == view?.getCurrentFeedbackId() }
    }

    override fun syncFeedbackRooms(id: Long): Feedback? {
        val feedback = findFeedback(id)
        syncRooms(feedback)
        return feedback
    }

    private fun syncRooms(feedback: Feedback?) {
        // An existing room feedback has its liked and disliked lists replaced with the view's
        // current bubbles. A room without one gets a new entry appended. With a null feedback, the
        // safe calls skip both branches.
        view?.getRooms?.forEach { room ->
            val roomFeedback = feedback?.roomFeedbacks?.firstOrNull { it.getIdValue() == room.getIdValue() }
            if (roomFeedback == null)
                feedback?.roomFeedbacks?.add(newRoomFeedback(room))
            else {
                roomFeedback.updateLikedFeatures(buildFeatureSelections(room))
                roomFeedback.updateDislikedFeatures(buildOtherSelections(room))
            }
        }
    }

    override fun showRoomFeedback(tourId: Long, roomId: Long) {
        val feedback = findFeedback(tourId)
        val roomFeedback = feedback?.roomFeedbacks?.firstOrNull { it.getIdValue() == roomId }
        // A room with no stored feedback reports zero notes and photos and empty feature lists.
        view?.updateRatingCounts(roomId,
                roomFeedback?.getNotesValue()?.size ?: 0,
                roomFeedback?.getPhotosValue()?.size ?: 0,
                roomFeedback?.getLikedFeaturesValue() ?: RealmList(),
                roomFeedback?.getDislikedFeaturesValue() ?: RealmList())
    }

    override fun uploadPhoto(id: Long, roomId: Long, file: File) {
        val feedback = findFeedback(id)
        if (feedback != null) {
            view?.showProgress()
            // Falls back to a fresh RoomFeedback built from the view's room when the feedback has
            // none for roomId yet.
            val roomFeedback = feedback.roomFeedbacks?.firstOrNull { it.getIdValue() == roomId } ?:
                    view?.getRooms?.firstOrNull { it.getIdValue() == roomId }?.let { newRoomFeedback(it) }
            feedbacksRepository.uploadPhoto(feedback.id, roomId, file)
                    .doAfterTerminate { view?.hideProgress() }
                    .doOnSuccess { roomFeedback?.getPhotosValue()?.add(it) }
                    .doOnSuccess { if (feedback.roomFeedbacks?.contains(roomFeedback) == false) feedback.roomFeedbacks?.add(roomFeedback) }
                    .subscribe({ feedbacksRepository.saveFeedback(feedback) },
                    handleError(feedbacksRepository))
        }
    }

    override fun saveNote(id: Long, note: Note) {
        val feedback = findFeedback(id)
        if (feedback != null) {
            view?.showProgress()
            // Uses the same lookup-or-create step as uploadPhoto, keyed by the note's roomId.
            val roomFeedback = feedback.roomFeedbacks?.firstOrNull { it.getIdValue() == note.roomId } ?:
                    view?.getRooms?.firstOrNull { it.getIdValue() == note.roomId }?.let { newRoomFeedback(it) }
            feedbacksRepository.addNote(feedback.id, note)
                    .doAfterTerminate { view?.hideProgress() }
                    .doOnError { view?.showErrorRes(R.string.base_error) }
                    .doOnSuccess { roomFeedback?.getNotesValue()?.add(it) }
                    .doOnSuccess { if (feedback.roomFeedbacks?.contains(roomFeedback) == false) feedback.roomFeedbacks?.add(roomFeedback) }
                    .doOnSuccess { feedbacksRepository.saveFeedback(feedback) }
                    .subscribe({ }, { })
        }
    }

}
