/*
 * Holds the team being built during creation and drives saving it. attachView must run first: it
 * builds the four repositories from the view's context and starts loading the user's avatar into
 * user. createTeam saves the team, then createInvitation sends the optional invitationRequest
 * stamped with the new team id. Progress is hidden on either failure, or once invitations finish.
 * loadHouse and isNameUnique supply helper data to the creation screens.
 */
package com.tornevel.flow.teams.creation

import com.tornevel.api.request.InvitationRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.model.Avatar
import com.tornevel.data.model.House
import com.tornevel.data.model.Team
import com.tornevel.data.source.houses.HouseRepository
import com.tornevel.data.source.invitation.InvitationRepository
import com.tornevel.data.source.realm.TeamRepository
import com.tornevel.data.source.remote.AuthRepository

class CreateTeamPresenter : BasePresenterImplementation<TeamCreationView>(), TeamCreationPresenter {
  private lateinit var authRepository: AuthRepository
  private lateinit var teamRepository: TeamRepository
  private lateinit var invitationRepository: InvitationRepository
  private lateinit var housesRepository: HouseRepository
  var team = Team()
  var user: Avatar? = null
  var invitationRequest: InvitationRequest? = null
  var house: House? = null

  override fun attachView(view: BaseView) {
    super.attachView(view)
    authRepository = AuthRepository(view.context)
    teamRepository = TeamRepository(view.context)
    invitationRepository = InvitationRepository(view.context)
    housesRepository = HouseRepository(view.context)
    loadUser()
  }

  private fun loadUser() {
    addSubscription(authRepository.userAvatar.subscribe({ user = it }, { it.printStackTrace() }))
  }

  override fun createTeam() {
    view?.showProgress()
    // The invitation request is started in doOnSuccess, before onTeamCreated is called for the
    // same saved team.
    teamRepository.createTeam(team)
        .doOnSuccess { team -> createInvitation(team.teamId) }
        .doOnError { view?.hideProgress() }
        .subscribe({ view?.onTeamCreated() }, teamRepository.wrapError { view?.showMessage(it.message) })
  }

  override fun createInvitation(teamId: Long) {
    // With no invitation chosen, onInvitationsSent is called at once.
    if (invitationRequest != null) {
      invitationRequest!!.teamId = teamId
      addSubscription(invitationRepository.createInvitation(invitationRequest!!)
          .doOnError { view?.hideProgress() }
          .subscribe({ view?.onInvitationsSent() }, invitationRepository.wrapError { view?.showMessage(it.message) })
      )
    } else {
      view?.hideProgress()
      view?.onInvitationsSent()
    }
  }

  override fun loadHouse() {
    val repository = housesRepository
    // Only the first id in housesIds is used; with null ids nothing loads, and toBlocking waits on
    // the calling thread for the house.
    team.housesIds?.iterator()?.let {
      val id = it.next()
      house = repository.getHouse(id).toBlocking().value()
    }
  }

  override fun isNameUnique(name: String, onNext: (Boolean?) -> Unit) {
    teamRepository.checkNameUnique(name).map({ it.validity }).subscribe(onNext, teamRepository.wrapError { view?.showMessage(it.message) })
  }
}
