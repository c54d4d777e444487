/*
 * Combines the remote and Realm-backed team sources, sending requests to the server first and
 * using local storage for caching and as a fallback. Reads of a single team and searches switch to
 * the stored data when the remote stream errors. Updates and deletes are mirrored locally only
 * after the remote call completes. Both sources are created and opened in the constructor with the
 * given context and live as long as the repository. Side effects are attached as small Action and
 * Func classes that hold the repository so they can reach localSource.
 */
package com.tornevel.data.source.realm

import android.content.Context
import com.tornevel.api.response.ApiError
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.TeamFeedbacks
import com.tornevel.data.model.UserProfile
import com.tornevel.data.model.ValidityResult
import com.tornevel.data.source.base.ErrorHandler
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1

class TeamRepository(private val context: Context) : ErrorHandler, TeamDataSource {

    private val remoteSource = TeamRemoteSource().apply { initialize(context) }
    private val localSource = TeamLocalSource().apply { open(context) }

    /**
     * Hands the conversion of a Throwable into an ApiError callback to the remote source.
     */
    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit {
        return remoteSource.convertError(callback)
    }

    override fun getTourHistory(teamId: Long): Single<List<HouseTour>> {
        // Each tour in the result is given teamId before subscribers see it.
        return remoteSource.getTourHistory(teamId).doOnSuccess(SetTeamIdAction(teamId))
    }

    fun findTour(teamId: Long, tourId: Long): Single<HouseTour?> {
        // Emits null rather than an error when no tour in the history has that id.
        return remoteSource.getTourHistory(teamId).map(FindTourFunc(tourId))
    }

    override fun getStatistics(teamId: Long, before: String, after: String): Observable<TeamFeedbacks> {
        return remoteSource.getStatistics(teamId, before, after)
    }

    override fun createTeam(team: Team): Single<Team> {
        return remoteSource.createTeam(team)
    }

    override fun checkNameUnique(name: String): Single<ValidityResult> {
        return remoteSource.checkNameUnique(name)
    }

    // Falls back to the locally stored teams when the request fails
    fun searchTeams(query: String, page: Int): Single<List<Team>> {
        // The stack trace is printed before the local search replaces the error, so the failure
        // still shows up in the log. The local result is paged at 15 teams per page.
        return remoteSource.searchTeams(query, page)
            .doOnError(PrintErrorAction)
            .onErrorResumeNext(SearchTeamsOnErrorFunc(this, query, page))
    }
    fun saveTeams(teams: List<Team>) {
        localSource.saveTeams(teams)
    }

    // Caches the team's members and falls back to the stored team when the request fails
    override fun getTeam(teamId: Long): Observable<TeamDetails> {
        // doOnNext comes before onErrorResumeNext, so an error from the remote fetch, or one
        // thrown while saving the members, switches the stream to the stored TeamDetails for
        // teamId.
        return remoteSource.getTeam(teamId).doOnNext(SaveTeamAction(this))
            .onErrorResumeNext(FetchTeamOnErrorFunc(this, teamId))
    }

    override fun updateTeam(team: TeamDetails): Observable<Team> {
        // The local copy is rewritten only when the remote stream completes, so a failed update
        // leaves stored data unchanged. The Realm write runs on the main thread, where the remote
        // source delivers.
        return remoteSource.updateTeam(team).doOnCompleted(SaveUpdatedTeamAction(this, team))
    }

    override fun deleteTeam(teamId: Long): Observable<Unit> {
        // As with updates, the stored team is removed only after the server delete completes
        // without error.
        return remoteSource.deleteTeam(teamId).doOnCompleted(DeleteTeamAction(this, teamId))
    }

    fun addHouses(teamId: Long, housesIds: List<Long>): Single<Team> {
        return remoteSource.addHouses(teamId, housesIds)
    }

    fun getMember(memberId: Long): UserProfile? {
        return localSource.getMember(memberId)
    }

    fun clearUnreadFeedbacks(teamId: Long): Completable {
        return remoteSource.clearUnreadFeedbacks(teamId)
    }

    /**
     * Saves the team's members together with its owner. A null members list counts as empty and a
     * null owner is skipped, so a team with neither saves an empty list.
     */
    private class SaveTeamAction(val repository: TeamRepository) : Action1<TeamDetails> {
        override fun call(team: TeamDetails) {
            with(repository) {
                val users = mutableListOf<UserProfile>().apply {
                    addAll(team.members.orEmpty())
                    team.owner?.let { add(it) }
                }
                localSource.saveMembers(users)
            }
        }
    }

    private class SaveUpdatedTeamAction(val repository: TeamRepository,
                                        val team: TeamDetails) : Action0 {
        override fun call() {
            repository.localSource.updateTeam(team)
        }
    }

    private class DeleteTeamAction(val repository: TeamRepository,
                                   val teamId: Long) : Action0 {
        override fun call() {
            repository.localSource.deleteTeam(teamId)
        }
    }

    /**
     * Ignores the exception and reads the team from Realm instead.
     */
    private class FetchTeamOnErrorFunc(val repository: TeamRepository,
                                       val teamId: Long) : Func1<Throwable, Observable<TeamDetails>> {

        override fun call(exception: Throwable) = with(repository) {
            localSource.getTeam(teamId)
        }
    }

    private class SearchTeamsOnErrorFunc(val repository: TeamRepository,
                                         val query: String,
                                         val page: Int) : Func1<Throwable, Single<List<Team>>> {

        override fun call(exception: Throwable): Single<List<Team>> = with(repository) {
            localSource.searchTeams(query, page)
        }
    }

    private object PrintErrorAction : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Linear scan that returns the first tour whose id matches, or null for an empty or unmatched
     * list.
     */
    private class FindTourFunc(val tourId: Long) : Func1<List<HouseTour>, HouseTour?> {
        override fun call(tours: List<HouseTour>): HouseTour? {
            for (tour in tours) {
                if (tour.id == tourId) return tour
            }
            return null
        }
    }

    /**
     * Changes the tours in place, so the list emitted downstream carries teamId on every element.
     */
    private class SetTeamIdAction(val teamId: Long) : Action1<List<HouseTour>> {
        override fun call(tours: List<HouseTour>) {
            for (tour in tours) {
                tour.teamId = teamId
            }
        }
    }

}
