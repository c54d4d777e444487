/*
 * Loads and updates a team through TeamRepository and reports back to the attached view. Each call
 * shows progress, and doAfterTerminate hides it on success and on error alike. Results go to
 * onTeamLoaded or onTeamSaved.
 */
package com.tornevel.flow.teams.team_settings.base

import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.source.realm.TeamRepository

open class TeamSettingsPresenter: BasePresenterImplementation<TeamSettingsView>(), TeamSettingsRouter {

    /**
     * Created in attachView, so loadTeam and updateTeam must come after it or the lateinit access
     * throws.
     */
    protected lateinit var teamRepository: TeamRepository


    override fun attachView(view: BaseView) {
        super.attachView(view)
        teamRepository = TeamRepository(view.getContext())
    }

    /**
     * With no view attached, the safe calls on view are skipped.
     */
    open fun loadTeam(id: Long) {
        view?.showProgress()
        addSubscription(teamRepository.getTeam(id)
            .doAfterTerminate {
                view?.hideProgress()
            }
            .subscribe({ team ->
                view?.onTeamLoaded(team)
            },
                    handleError(teamRepository))
        )
    }

    open fun updateTeam(team: TeamDetails) {
        view?.showProgress()
        addSubscription(teamRepository.updateTeam(team)
            .doAfterTerminate {
                view?.hideProgress()
            }
            .subscribe({ _ ->
                view?.onTeamSaved()
            },
                    handleError(teamRepository))
        )
    }

}
