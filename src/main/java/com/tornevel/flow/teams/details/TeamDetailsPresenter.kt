/*
 * Presents a team-details screen by relaying view requests to repositories and their results back
 * to the view. attachView builds all five repositories from the view's context, so every other
 * method must run after it, or reading a lateinit field throws. Each action subscribes to a
 * repository stream, sends the result to a view callback and errors to showError or a handleError
 * handler, and registers the subscription through addSubscription. The view is always read
 * null-safely, so results arriving after detach are dropped.
 */
package com.tornevel.flow.teams.details

import android.os.Handler
import com.tornevel.AppConstants
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.House
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.source.feedback.FeedbackRepository
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.realm.TeamRepository
import com.tornevel.data.source.remote.AuthRepository
import com.tornevel.data.source.tours.ToursRepository
import io.realm.RealmList
import rx.functions.Action0
import rx.functions.Action1

class TeamDetailsPresenter : BasePresenterImplementation<TeamDetailsView>(), TeamDetailsRouter {

    companion object

    /**
     * Assigned only in attachView; each new attach replaces these with fresh instances.
     */
    private lateinit var teamRepository: TeamRepository
    private lateinit var houseRepository: HouseRepository
    private lateinit var authRepository: AuthRepository
    private lateinit var toursRepository: ToursRepository
    private lateinit var feedBackRepository: FeedbackRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)
        teamRepository = TeamRepository(view.context)
        houseRepository = HouseRepository(view.context)
        authRepository = AuthRepository(view.context)
        toursRepository = ToursRepository(view.context)
        feedBackRepository = FeedbackRepository(view.context)
    }

    override fun submitFeedback(tourId: Long) {
        view?.showProgress()
        // With no view attached the team id falls back to -1.
        val teamId = view?.teamId ?: AppConstants.NO_ID
        // Receives the started Feedback, so ratings open for this tour with that feedback's id.
        val action = Action1<Feedback> {
            this.view?.openRatings(tourId, it.id)
        }

        // Starts feedback for the tour, submits it under the team, then passes the started
        // Feedback on, so the success action gets its id for openRatings.
        val single = feedBackRepository.beginFeedback(tourId).flatMap { feedback ->
            toursRepository.submitFeedback(teamId, HouseTour(id = tourId), feedback)
                .toSingle { feedback }
        }.doAfterTerminate {
            view?.hideProgress()
        }
        // Errors at any stage, either starting or submitting, reach the handler built from the
        // feedback repository.
        addSubscription(single.subscribe(action, handleError(feedBackRepository)))
    }

    override fun getTeamDetails() {
        // With no view attached nothing runs, not even the progress indicator; the team id is read
        // once, before subscribing.
        view?.also { view ->
            val teamId = view.teamId
            this.view?.showProgress()
            val action = Action1<TeamDetails> { this.view?.showTeam(it) }
            // Houses are saved as each team emits, before showTeam runs; on error, reload is
            // called before the wrapped error handler.
            val observable = teamRepository.getTeam(teamId)
                .doOnNext { it ->
                    houseRepository.saveHouses(it.houses as RealmList<House>)
                }.doAfterTerminate { hideProgressDelayed() }
                .doOnError { this.view?.reload() }
            addSubscription(observable.subscribe(action,
                teamRepository.wrapError { this.view?.showError(it.message) }))
        }
    }

    private fun hideProgressDelayed() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        Handler().postDelayed({
            this.view?.hideProgress()
        }, 1000L)
    }

    override fun archiveHouse(id: Long) {
        view?.also { view ->
            val teamId = view.teamId
            this.view?.showProgress()
            // The value emitted after archiving goes to showTeam, replacing the displayed team.
            val single = houseRepository.archiveHouseWithIds(id, teamId)
                .doAfterTerminate { this.view?.hideProgress() }

            addSubscription(single.subscribe({
                this.view?.showTeam(it)
            }, houseRepository.wrapError {
                this.view?.showError(it.message)
            }))
        }
    }

    override fun getUser() {
        // Unlike the other loaders, this shows no progress and subscribes even when no view is
        // attached.
        val single = authRepository.getUser()
        addSubscription(single.subscribe({
            this.view?.onUserLoaded(it)
        }, authRepository.wrapError {
            this.view?.showError(it.message)
        }))
    }

    override fun setTeamFeedback(teamId: Long) {
        // Completion needs nothing; an error goes to the error handler
        addSubscription(teamRepository.clearUnreadFeedbacks(teamId).subscribe(Action0 { },
            Action1<Throwable> { handleError(teamRepository)(it) }))
    }
}
