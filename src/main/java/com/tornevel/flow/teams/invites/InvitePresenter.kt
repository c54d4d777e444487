/*
 * Sends an invitation request through InvitationRepository and shows progress on the view until
 * the request succeeds or fails; success tells the view the invitation was created, and failure
 * shows the API error message.
 */
package com.tornevel.flow.teams.invites

import com.tornevel.api.request.InvitationRequest
import com.tornevel.base.BasePresenterImplementation
import com.tornevel.base.BaseView
import com.tornevel.data.source.invitation.InvitationRepository

class InvitePresenter : BasePresenterImplementation<InvitesView>(), InvitesRouter {

    private lateinit var invitationsRepository: InvitationRepository

    override fun attachView(view: BaseView) {
        super.attachView(view)
        invitationsRepository = InvitationRepository(view.context)
    }

    override fun createInvitation(invitationRequest: InvitationRequest) {
        view?.showProgress()
        // Progress is hidden in doOnSuccess, before the success callback runs, and in the error
        // handler that wrapError builds from a lambda receiving an apiError.
        invitationsRepository.createInvitation(invitationRequest)
                .doOnSuccess { view?.hideProgress() }
                .subscribe({ invitation ->
                    view?.onInvitationCreated()
                }, invitationsRepository.wrapError { apiError ->
                    view?.showError(apiError.message)
                    view?.hideProgress()
                })
    }
}
