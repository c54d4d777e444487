/*
 * Declares team operations as default members returning a Single or Observable already in the
 * error state, so an implementing source overrides only what it serves and a caller sees the gap
 * through onError.
 */
package com.tornevel.data.source.realm

import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.TeamFeedbacks
import com.tornevel.data.model.ValidityResult
import rx.Observable
import rx.Single

/**
 * What TeamRepository, TeamLocalSource and TeamRemoteSource serve. No source serves all of it, so a
 * member a source leaves out fails with UnsupportedOperationException.
 */
interface TeamDataSource {

    fun getTourHistory(teamId: Long): Single<List<HouseTour>> = Single.error(unsupported("getTourHistory"))

    fun getStatistics(teamId: Long, before: String, after: String): Observable<TeamFeedbacks> =
        Observable.error(unsupported("getStatistics"))

    fun createTeam(team: Team): Single<Team> = Single.error(unsupported("createTeam"))

    fun checkNameUnique(name: String): Single<ValidityResult> = Single.error(unsupported("checkNameUnique"))

    fun getTeam(teamId: Long): Observable<TeamDetails> = Observable.error(unsupported("getTeam"))

    fun updateTeam(team: TeamDetails): Observable<Team> = Observable.error(unsupported("updateTeam"))

    fun deleteTeam(teamId: Long): Observable<Unit> = Observable.error(unsupported("deleteTeam"))

    /**
     * The exception is built when the member is called but reaches the caller only on
     * subscription; javaClass is the implementing class, so the message names the concrete source
     * that left the member out.
     */
    private fun unsupported(name: String) =
        UnsupportedOperationException("$name is not served by ${javaClass.simpleName}")
}
