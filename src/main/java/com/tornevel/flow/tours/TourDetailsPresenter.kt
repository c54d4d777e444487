/*
 * Loads a house tour for the view's team and tour ids, keeps its tour and house, and then loads
 * the team so it can mark which members left feedback on that tour. The presenter can also archive
 * the house, add it back to a team, and turn a Feedback into a sorted room list with like and
 * dislike counts added to each feature. Both repositories are created in attachView, so every load
 * or action method needs attachView to have run first. Results reach the presenter through the
 * small Action classes, and the order in which they are chained decides what state each step can
 * see.
 */
package com.tornevel.flow.tours

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.House
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Room
import com.tornevel.data.model.RoomFeedback
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.Team
import com.tornevel.data.model.UserProfile
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.realm.TeamRepository
import rx.functions.Action0
import rx.functions.Action1

class TourDetailsPresenter
    : BasePresenterImplementation<TourSlotView>(), TourScreenRouter {
    // A lateinit property, built from the view's context in attachView.
    private lateinit var housesRepository: HouseRepository


    private lateinit var teamsRepository: TeamRepository
    // house, tour and team stay null until the matching load callbacks store them.
    var house: House? = null
    var tour: HouseTour? = null
    var team: TeamDetails? = null
    // Only applyTeam assigns this.
    var selectedMember: UserProfile? = null
        private set

    override fun attachView(view: BaseView) {
        super.attachView(view)
        housesRepository = HouseRepository(view.context)
        teamsRepository = TeamRepository(view.context)
    }

    override fun loadTour() {
        view?.showProgress()
        // Returns without subscribing if the view is detached or lacks an id. The success steps
        // run in order: store the tour, store the house, show it, then load the team, so applyTeam
        // later sees this tour's feedbacks.
        val subscription = teamsRepository.findTour(
                view?.teamId ?: return,
                view?.tourId ?: return)
                .doOnSuccess(TourSetterAction(this))
                .doOnSuccess(TourBindAction(this))
                .doOnSuccess(TourNameAction(this))
                .doOnSuccess(TeamReloadAction(this))
                .subscribe(TourLoadedAction(this), ErrorHandlerAction(teamsRepository.wrapError { apiError -> view?.showMessage(apiError.message) }))
        addSubscription(subscription)
    }

    override fun archiveHouse() {
        // Does nothing until loadTour has stored a house.
        val id = house?.id ?: return
        val subscription = housesRepository.archiveHouseWithIds(
                id,
                view?.teamId ?: return)
                .subscribe(HouseArchivedAction(this), ErrorHandlerAction(housesRepository.wrapError { apiError -> view?.showMessage(apiError.message) }))
        addSubscription(subscription)
    }

    override fun againTour(teamId: Long) {
        val id = house?.id ?: return
        val subscription = teamsRepository.addHouses(teamId, listOf(id)).subscribe(AgainTourAddedAction(this), ErrorHandlerAction(housesRepository.wrapError { apiError -> view?.showMessage(apiError.message) }))
        addSubscription(subscription)
    }

    override fun findRoom(roomId: Long): Room? {
        return housesRepository.getRoom(roomId)
    }

    private class TeamFeedbackAction(private val presenter: TourDetailsPresenter) : Action1<TeamDetails> {
        override fun call(team: TeamDetails) {
            presenter.team = team
        }
    }

    private class MembersAppendAction(private val presenter: TourDetailsPresenter) : Action1<TeamDetails> {
        override fun call(t: TeamDetails) {
            // Ignores t and reads presenter.team, which TeamFeedbackAction has just stored, so the
            // owner ends up in the same members list.
            presenter.team?.members?.add(presenter.team?.owner)
        }
    }

    private class LoadingDismissAction(private val presenter: TourDetailsPresenter) : Action0 {
        override fun call() {
            presenter.view?.hideProgress()
        }
    }

    private class RefreshTeamAction(private val presenter: TourDetailsPresenter) : Action1<TeamDetails> {
        override fun call(t: TeamDetails) {
            presenter.applyTeam()
        }
    }

    private class TeamLoadedAction(private val presenter: TourDetailsPresenter) : Action1<TeamDetails> {
        override fun call(team: TeamDetails) {
            presenter.view?.showTeam(team)
        }
    }

    override fun loadTeam(teamId: Long) {
        // Storing the team and appending the owner come before RefreshTeamAction, so applyTeam
        // also checks the owner for feedback. The progress indicator is hidden once the stream
        // completes or fails.
        val subscription = teamsRepository.getTeam(teamId)
                .doOnNext(TeamFeedbackAction(this))
                .doOnNext(MembersAppendAction(this))
                .doAfterTerminate(LoadingDismissAction(this))
                .doOnNext(RefreshTeamAction(this))
                .subscribe(TeamLoadedAction(this), ErrorHandlerAction(teamsRepository.wrapError { apiError -> view?.showMessage(apiError.message) }))
        addSubscription(subscription)
    }

    // Each room is found by its RoomFeedback id, and the !! throws if the repository has no such
    // room. A room id listed twice is added twice, and every matching feedback is applied to each
    // copy. Example: feedbacks for room 7 (position 2) and room 3 (position 1) return [room 3,
    // room 7].
    override fun buildRoomsFromFeedback(feedback: Feedback): List<Room> {
        val result = ArrayList<Room>()
        feedback.roomFeedbacks?.forEach { result.add(findRoom(it.getIdValue())!!) }
        result.forEach {
            feedback.roomFeedbacks?.forEach { roomFeedback ->
                if (roomFeedback.getIdValue() == it.getIdValue()) {
                    applyFeedbackToRoom(it, roomFeedback)
                    // The feature counts are raised before the room stores its feedback.
                    it.updateFeedback(roomFeedback)
                }
            }
        }
        return result.sortedWith(RoomOrderComparator())
    }

    private class RoomOrderComparator : Comparator<Room> {
        override fun compare(room1: Room, room2: Room): Int {
            // compareValues places a null position before any non-null one.
            return compareValues(room1.getPositionValue(), room2.getPositionValue())
        }
    }

    // A feature is matched when its id equals the reference's timestamp. Likes raise primaryRank
    // and dislikes raise secondaryRank, added onto the Room objects, so two likes for one feature
    // add 2. Running this again on the same rooms adds the counts again.
    private fun applyFeedbackToRoom(it: Room, roomFeedback: RoomFeedback?) {
        roomFeedback?.getLikedFeaturesValue()?.forEach { featureRef ->
            it.getFeaturesValue()?.forEach { feature ->
                if (feature.getIdValue() == featureRef.timestamp) {
                    feature.setPrimaryRankValue(feature.getPrimaryRankValue() + 1)
                }
            }
        }
        roomFeedback?.getDislikedFeaturesValue()?.forEach { featureRef ->
            it.getFeaturesValue()?.forEach { feature ->
                if (feature.getIdValue() == featureRef.timestamp) {
                    feature.setSecondaryRankValue(feature.getSecondaryRankValue() + 1)
                }
            }
        }
    }

    // Members with feedback get phoneVerified. The first such member is marked emailVerified
    // and selected. With none, selectedMember becomes null.
    private fun applyTeam() {
        team?.apply {
            members?.forEach { setMemberFeedback(it) }
            // setMemberFeedback never clears phoneVerified, so a member flagged by an earlier call
            // still counts here.
            val verifiedMember = members?.find { it.phoneVerified }
            verifiedMember?.emailVerified = true
            selectedMember = verifiedMember
        }
    }

    // When several feedbacks share the reporter's id, the last one is kept in member.feedback.
    fun setMemberFeedback(member: UserProfile) {
        tour?.feedbacks?.forEach {
            if (it.reporter?.id == member.id) {
                member.feedback = it
                member.phoneVerified = true
            }
        }
    }

    private class TourSetterAction(private val presenter: TourDetailsPresenter) : Action1<HouseTour?> {
        override fun call(tour: HouseTour?) {
            presenter.tour = tour
        }
    }

    private class TourLoadedAction(private val presenter: TourDetailsPresenter) : Action1<HouseTour?> {
        override fun call(t: HouseTour?) {
            presenter.view?.onTourLoaded()
        }
    }

    private class TeamReloadAction(private val presenter: TourDetailsPresenter) : Action1<HouseTour?> {
        override fun call(t: HouseTour?) {
            // Uses the view's teamId and is skipped when no view is attached.
            presenter.view?.let { presenter.loadTeam(it.teamId) }
        }
    }

    private class TourNameAction(private val presenter: TourDetailsPresenter) : Action1<HouseTour?> {
        override fun call(t: HouseTour?) {
            // The house is null if the tour or its house is null.
            presenter.view?.showHouse(t?.house)
        }
    }

    private class TourBindAction(private val presenter: TourDetailsPresenter) : Action1<HouseTour?> {
        override fun call(t: HouseTour?) {
            presenter.house = t?.house
        }
    }

    private class HouseArchivedAction(private val presenter: TourDetailsPresenter) : Action1<TeamDetails> {
        override fun call(t: TeamDetails) {
            // Reports the house stored by the last loadTour, not anything from the emitted
            // TeamDetails.
            presenter.view?.onHouseArchived(presenter.house)
        }
    }

    private class AgainTourAddedAction(private val presenter: TourDetailsPresenter) : Action1<Team> {
        override fun call(t: Team) {
            presenter.view?.onTourAgainAdded()
        }
    }
}
