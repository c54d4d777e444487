package com.tornevel.data.source.realm

import com.tornevel.data.model.Team
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.UserProfile
import com.tornevel.data.source.base.BaseRealmDataSource
import com.tornevel.safeSubList
import rx.Observable
import rx.Single

class TeamLocalSource : BaseRealmDataSource(), TeamDataSource {

    /**
     * Matches teams whose name contains the query and returns unmanaged copies, so the list stays
     * readable after this Realm is closed.
     */
    fun searchTeams(query: String, page: Int): Single<List<Team>> {
        return Single.create<List<Team>> { singleSubscriber ->
            val teams = realm.where(Team::class.java)
                .contains("name", query)
                .findAll()
            // Pages hold 15 teams, as on the server; page 0 counts as page 1.
            singleSubscriber.onSuccess(safeSubList(realm.copyFromRealm(teams), (maxOf(page, 1) - 1) * 15, 15))
        }
    }

    fun saveTeams(teams: List<Team>) {
        // Returns before the write commits; teams with an existing primary key are replaced rather
        // than duplicated.
        realm.executeTransactionAsync { it.copyToRealmOrUpdate(teams) }
    }

    override fun getTeam(teamId: Long): Observable<TeamDetails> {
        // The query runs when this method is called, not on subscription, and the emitted object
        // is still managed by this Realm.
        return Observable.just(
            realm.where(TeamDetails::class.java).equalTo("id", teamId).findFirst())
    }

    override fun updateTeam(team: TeamDetails): Observable<Team> {
        // Writes synchronously and emits no items, only completion.
        realm.executeTransaction { realm.copyToRealmOrUpdate(team) }
        return Observable.empty()
    }

    override fun deleteTeam(teamId: Long): Observable<Unit> {
        realm.executeTransaction {
            // Removes every stored row with this id; when none exists the transaction simply
            // commits nothing.
            realm.where(TeamDetails::class.java).equalTo("id", teamId).findAll().deleteAllFromRealm()
        }
        return Observable.empty()
    }

    fun saveMembers(members: List<UserProfile>) {
        realm.executeTransaction { it.copyToRealmOrUpdate(members) }
    }

    fun getMember(memberId: Long): UserProfile? {
        // Copies the stored profile out of Realm so callers are not tied to this Realm's thread or
        // lifetime. A member with no stored profile gives null.
        return realm.where(UserProfile::class.java).equalTo("id", memberId).findFirst()?.let { realm.copyFromRealm(it) }
    }
}
