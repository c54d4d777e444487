/*
 * Drives the finish-tour screen by loading the current tour and sending the room feedback request
 * through the repositories. attachView must run first, because it creates the three lateinit
 * repositories from the view's context. loadTour stores the fetched tour in the public tour field
 * and then tells the view it is loaded. finishTour shows progress, updates the feedback, hides
 * progress when the call ends and reports success to the view. buildRoomsFromFeedback turns a
 * Feedback into rooms and adds each room's liked and disliked feature votes to that room's
 * features.
 */
package com.tornevel.flow.tours

import com.tornevel.api.request.RoomFeedbackRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Room
import com.tornevel.data.model.RoomFeedback
import com.tornevel.data.source.feedback.FeedbackRepository
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.tours.ToursRepository
import rx.functions.Action0
import rx.functions.Action1

class FinishTourPresenter : BasePresenterImplementation<TourView>(), TourRouter {

    private lateinit var toursRepository: ToursRepository
    private lateinit var housesRepository: HouseRepository
    private lateinit var feedbackRepository: FeedbackRepository
    /**
     * Stays null until a loadTour call succeeds.
     */
    var tour: HouseTour? = null

    /**
     * Calling loadTour, finishTour or findRoom before this throws, because the repositories are
     * still uninitialized.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        toursRepository = ToursRepository(view.context)
        housesRepository = HouseRepository(view.context)
        feedbackRepository = FeedbackRepository(view.context)
    }

    override fun loadTour() {
        // If the view or its current tour id is null, no request is made. doOnSuccess stores the
        // tour before TourLoadedAction runs, so presenter.tour is set by the time onTourLoaded is
        // called.
        addSubscription(toursRepository.getTour(view?.currentTourId ?: return)
            .doOnSuccess(TourSavedAction(this))
            .subscribe(
                TourLoadedAction(this),
                ErrorAction(toursRepository.wrapError { view?.showError(it.message) })
            )
        )
    }

    override fun finishTour(request: RoomFeedbackRequest) {
        view?.showProgress()
        // doAfterTerminate makes TerminateAction hide progress after either success or error.
        addSubscription(feedbackRepository.updateFeedback(view?.currentFeedbackId ?: return, request)
            .doAfterTerminate(TerminateAction(this))
            .subscribe(FinishedAction(this), ErrorAction(feedbackRepository.wrapError { view?.showError(it.message) }))
        )
    }

    fun findRoom(id: Long): Room = housesRepository.getRoom(id)

    /**
     * Takes each room id from the feedback, looks up that room, and then applies every room
     * feedback whose id equals the room's id. For example, feedbacks 3 and 5 give rooms 3 and 5,
     * in that order, each carrying its own feedback. With a null roomFeedbacks list, the result is
     * empty.
     */
    fun buildRoomsFromFeedback(feedback: Feedback): List<Room> {
        val result: MutableList<Room> = mutableListOf()
        feedback.roomFeedbacks?.forEach { feedback -> result.add(findRoom(feedback.getIdValue())) }
        result.forEach {
            feedback.roomFeedbacks?.forEach { feedback ->
                if (feedback.getIdValue() == it.getIdValue()) applyFeedbackToRoom(it, feedback)
            }
        }
        return result
    }

    private fun applyFeedbackToRoom(
        room: Room,
        feedback: RoomFeedback?
    ) {
        room.updateFeedback(feedback)
        // A liked entry matches a feature when the feature id equals the entry's timestamp field,
        // and each match adds one to the primary rank. For example, an entry with timestamp 7
        // raises the rank of feature 7 from 2 to 3.
        feedback?.getLikedFeaturesValue()?.forEach { timestamp ->
            room.getFeaturesValue()?.forEach {
                if (it.getIdValue() == timestamp.timestamp) {
                    it.setPrimaryRankValue(it.getPrimaryRankValue() + 1) }
                }
        }
        // Disliked entries are matched the same way but add one to the secondary rank.
        feedback?.getDislikedFeaturesValue()?.forEach { timestamp ->
            room.getFeaturesValue()?.forEach {
                if (it.getIdValue() == timestamp.timestamp) {
                    it.setSecondaryRankValue(it.getSecondaryRankValue() + 1)
                }
            }
        }
    }

    /**
     * Runs once the feedback call has terminated, whether it succeeded or failed.
     */
    private class TerminateAction(val presenter: FinishTourPresenter) : Action0 {
        override fun call() {
            presenter.view?.hideProgress()
        }
    }

    /**
     * Success only; it tells the view the tour is finished, while TerminateAction hides progress.
     */
    private class FinishedAction(val presenter: FinishTourPresenter) : Action1<Feedback> {
        override fun call(feedback: Feedback) {
            onFinished(feedback)
        }

        fun onFinished(feedback: Feedback) {
            presenter.view?.onTourFinished()
        }
    }

    /**
     * Attached with doOnSuccess, so it runs before the subscriber's success action.
     */
    private class TourSavedAction(val presenter: FinishTourPresenter) : Action1<HouseTour> {
        override fun call(tour: HouseTour) {
            presenter.tour = tour
        }
    }

    private class TourLoadedAction(val presenter: FinishTourPresenter) : Action1<HouseTour> {
        override fun call(tour: HouseTour) {
            presenter.view?.onTourLoaded()
        }
    }
}
