/*
 * Drives a dashboard that switches between a searchable, paged list of teams with pending
 * invitations and a paged list of the user's own houses. attachView must run first, because it
 * builds every repository from the view's context and starts the amenities load. Each request is
 * an Rx chain whose success steps store the result in a public field (currentUser, counters,
 * teams, houses, invitations) before the view is told to show it. Errors from the API reach the
 * view as messages. Assigning page triggers a reload, so the invitation actions reset it to 1 to
 * refresh the list.
 */
package com.tornevel.flow.teams.dashboard

import com.tornevel.R
import com.tornevel.api.request.PushTokenRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.House
import com.tornevel.data.model.Invitation
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamSummary
import com.tornevel.data.model.User
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.invitation.InvitationRepository
import com.tornevel.data.source.copy.ProfileRepository
import com.tornevel.data.source.realm.TeamRepository
import com.tornevel.data.source.remote.AuthRepository
import io.realm.RealmList
import kotlin.properties.Delegates

class TeamsDashboardPresenter : BasePresenterImplementation<DashboardView>(), DashboardPresenter {
    /**
     * These lateinit repositories are assigned only in attachView, so calling any request method
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var authRepository: AuthRepository
    private lateinit var teamRepository: TeamRepository
    private lateinit var invitationsRepository: InvitationRepository
    private lateinit var profileRepository: ProfileRepository
    private lateinit var housesRepository: HouseRepository

    // Every page change reloads: teams and invitations in the teams section, houses otherwise
    var page by Delegates.observable(1) { _, _, _ ->
        if (isTeamsSectionSelected) {
            // The observer runs after every assignment, even one that keeps the same value, so
            // setting page = 1 while already on page 1 still reloads. Invitations take no page or
            // query, so each teams page change refetches the whole invitation list.
            loadInvitations()
            loadTeams()
        } else {
            loadMyHouses()
        }
    }
    /**
     * Only the teams and houses page requests change this flag; doAfterTerminate clears it after
     * success or error.
     */
    var isLoading = false; private set
    /**
     * True while the teams section is selected; the section switch in TeamsDashboardActivity sets it.
     * While it is true, every page assignment reloads invitations and teams instead of houses.
     */
    var isTeamsSectionSelected = true

    var currentUser: User? = null
    var counters: TeamSummary? = null
    /**
     * Each page load replaces these lists rather than appending, so they hold only the most recent
     * page, and the hasLoadedAll checks judge that page alone.
     */
    var houses: List<House> = ArrayList()
    var teams: List<Team> = ArrayList()
    var invitations: List<Invitation> = ArrayList()
    /**
     * Read only when a teams or houses request is built; changing it loads nothing until page is
     * assigned.
     */
    var searchQuery = ""


    override fun attachView(baseView: BaseView) {
        super.attachView(baseView)
        authRepository = AuthRepository(baseView.context)
        teamRepository = TeamRepository(baseView.context)
        invitationsRepository = InvitationRepository(baseView.context)
        profileRepository = ProfileRepository(baseView.context)
        housesRepository = HouseRepository(baseView.context)
        // Runs on every attach; the amenities result is discarded here, and only errors reach
        // handleError.
        loadHousesAmenities()
    }

    /**
     * True once the last page held fewer than 15 houses (teams), so no further page is to come.
     * An empty page also returns true.
     */
    fun hasLoadedAllHouses() = houses.size < 15
    /**
     * For example, a page of 14 teams gives true and a page of exactly 15 gives false.
     */
    fun hasLoadedAllTeams() = teams.size < 15

    fun archiveHouse(house: House) {
        // A house with a null id is skipped: no request is sent and the view gets no callback.
        house.id?.let {
            addSubscription(housesRepository.archive(it)
                .subscribe({ view?.onHouseArchived(house) },
                    teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) }
                )
            )
        }
    }

    fun loadCounter() {
        // counters is set before showCounters runs, so the view can read the field when it is
        // notified.
        addSubscription(profileRepository.getCounters()
            .doOnSuccess { counters = it }
            .subscribe({ view?.showCounters() }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) })
        )
    }

    //region Profile requests
    override fun loadCurrentUser() {
        addSubscription(authRepository.getUser()
            .doOnSuccess { currentUser = it }
                .subscribe({ view?.showUser() }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) })
        )
    }
    //endregion

    //region Teams requests
    override fun loadTeams() {
        // Set before the request is built, so a caller polling isLoading sees it at once.
        isLoading = true
        // The doOnSuccess steps run in order before the subscriber. Houses stored as mine keep their
        // synced mark and teams are saved before the teams field and the view see the list. Teams with
        // null houses are skipped.
        addSubscription(teamRepository.searchTeams(searchQuery, page)
            .doAfterTerminate { isLoading = false }
            .doOnSuccess { it.forEach { team -> team.houses?.let { housesRepository.keepMyHouseMarks(it) } } }
            .doOnSuccess { teamRepository.saveTeams(it) }
            .doOnSuccess { teams = it }
            .subscribe({ view?.showTeams(it) }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) }))
    }
    //endregion

    //region Invitations requests
    override fun loadInvitations() {
        addSubscription(invitationsRepository.getInvitations()
            .doOnSuccess { invitations = it }
            .subscribe({  view?.showInvitations() }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) }))
    }

    override fun acceptInvitation(invitation: Invitation) {
        view?.showProgress()
        // page = 1 in doOnSuccess reloads through the page observer (teams and invitations, or
        // houses if that section is selected) before onInvitationAccepted runs.
        addSubscription(invitationsRepository.acceptInvitation(invitation.id)
            .doOnSuccess { page = 1 }
            .doAfterTerminate { view?.hideProgress() }
            .subscribe({ view?.onInvitationAccepted(it) }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) })
        )
    }

    override fun declineInvitation(invitation: Invitation) {
        // Unlike accept, this never calls showProgress but still calls hideProgress when the
        // request ends.
        addSubscription(invitationsRepository.declineInvitation(invitation.id)
            .doOnSuccess { page = 1 }
            .doAfterTerminate { view?.hideProgress() }
            .subscribe({ view?.onInvitationsChanged() }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) })
        )
    }
    //endregion

    //region Team updating requests
    override fun archiveTeam(teamId: Long) {
        view?.showProgress()
        // The list is not reloaded here; the view receives the team id and is expected to update
        // itself.
        addSubscription(teamRepository.deleteTeam(teamId)
            .doAfterTerminate { view?.hideProgress() }
            .subscribe({ view?.onTeamArchived(teamId) }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) })
        )
    }
    //endregion

    override fun loadMyHouses() {
        isLoading = true
        // The houses field is replaced before showHouses, so hasLoadedAllHouses reflects this
        // page.
        addSubscription(housesRepository.getMyHouses(searchQuery, page)
            .doAfterTerminate { isLoading = false }
            .doOnSuccess { houses = it }
            .subscribe({ view?.showHouses(it) }, teamRepository.wrapError { apiError -> view?.showMessage(apiError.message) })
        )
    }

    override fun fetchRooms() {
        // toCompletable discards the fetched rooms; only a failure is reported, through
        // handleError.
        addSubscription(housesRepository.fetchRooms()
            .toCompletable()
            .subscribe({ }, handleError(housesRepository)))
    }

    override fun logout() {
        // doOnTerminate opens the start screen once sign-out ends, on success or error, before
        // doAfterTerminate hides the progress.
        view?.showProgress()
        // This subscription is not passed to addSubscription, unlike the other requests in this
        // presenter.
        authRepository.signOut()
                .doAfterTerminate { view?.hideProgress() }
                .doOnTerminate { view?.openStartScreen() }
                .subscribe({  }, handleError(authRepository))
    }

    override fun loadHousesAmenities() {
        addSubscription(housesRepository.getAmenities()
            .subscribe( {  }, handleError(housesRepository)))
    }

    override fun loadTeam(teamId: Long, houseId: Long) {
        view?.showProgress()
        // The team's houses are saved before the amenities screen opens for houseId. Any error
        // shows the generic base_error string instead of the API message.
        addSubscription(teamRepository.getTeam(teamId)
                .doOnNext { housesRepository.saveHouses(it.houses as RealmList<House>) }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({ view?.openAmenities(houseId) }) { view?.showErrorRes(R.string.base_error) })
    }

    override fun updateDevice(updateDeviceRequest: PushTokenRequest) {
        // The registration result is ignored; only failures go to handleError.
        addSubscription(authRepository.registerPushToken(updateDeviceRequest)
                .subscribe({ }, handleError(authRepository)))
    }
}
