/*
 * Wraps each team endpoint of teamService in an RxJava 1 stream that does the network work on the
 * io scheduler and delivers results on the Android main thread. Most methods then unwrap the
 * response envelope by mapping to its data field, so callers get the model directly; deleteTeam
 * and clearUnreadFeedbacks pass the service's stream through unchanged. updateTeam is the only
 * method that reshapes its argument, turning a TeamDetails into the HouseRequest the service
 * expects. No state is kept here beyond the teamService supplied by the base class.
 */
package com.tornevel.data.source.realm

import com.tornevel.api.request.HouseIdsListRequest
import com.tornevel.api.request.HouseRequest
import com.tornevel.api.service.getTeams
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.NotificationAttributes
import com.tornevel.data.model.NotificationPreferences
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.TeamFeedbacks
import com.tornevel.data.model.ValidityResult
import com.tornevel.data.source.base.BaseRemoteDataSource
import rx.Completable
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TeamRemoteSource : BaseRemoteDataSource(), TeamDataSource {

    override fun getTourHistory(teamId: Long): Single<List<HouseTour>> {
        // subscribeOn puts the request on the io scheduler, and observeOn moves every emission,
        // errors included, to the main thread. map then returns the envelope's data, so any
        // operators the caller adds downstream also run on the main thread.
        return teamService
            .getTourHistory(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    override fun getStatistics(teamId: Long, before: String, after: String): Observable<TeamFeedbacks> {
        return teamService
            .getStatistics(teamId, before, after)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    override fun createTeam(team: Team): Single<Team> {
        return teamService
            .create(team)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    override fun checkNameUnique(name: String): Single<ValidityResult> {
        return teamService
            .isNameUnique(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    fun searchTeams(query: String, page: Int): Single<List<Team>> {
        return teamService.getTeams(query = query, page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    override fun getTeam(teamId: Long): Observable<TeamDetails> {
        return teamService
            .getTeam(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    override fun updateTeam(team: TeamDetails): Observable<Team> {
        // Notification settings are only sent when the team has them
        var notificationAttributes: NotificationAttributes? = null
        // When settings exist, any of the three preference groups that is null is sent as a
        // default NotificationPreferences, so the request never carries a partial set; when
        // settings is null the whole attributes field stays null.
        team.settings?.let { settings ->
            notificationAttributes = NotificationAttributes(
                settings.newFeedback ?: NotificationPreferences(), settings.newHomes ?: NotificationPreferences(),
                settings.newAssessment ?: NotificationPreferences())
        }
        val request = HouseRequest(
            team.id.toLong(), team.name, team.membersIds, team.housesIds,
            team.amenitiesIds, notificationAttributes)
        // The path id is read back from the request's houseId, so the URL and the body are built
        // from the same team id.
        return teamService
            .updateTeam(request.houseId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /**
     * There is no map here, since the service stream already has the Unit type that callers
     * receive.
     */
    override fun deleteTeam(teamId: Long): Observable<Unit> {
        return teamService
            .deleteTeam(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun addHouses(teamId: Long, housesIds: List<Long>): Single<Team> {
        return teamService
            .addHouses(teamId, HouseIdsListRequest(housesIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /**
     * There is no map here either, because a Completable carries no value to unwrap.
     */
    fun clearUnreadFeedbacks(teamId: Long): Completable {
        return teamService
            .clearUnreadFeedbacks(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
