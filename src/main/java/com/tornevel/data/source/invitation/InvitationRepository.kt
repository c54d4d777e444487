/*
 * Each request goes through invitationsService, is subscribed on the IO scheduler and observed on
 * the Android main thread, and its ApiResponse is then opened by a shared stateless mapper, so the
 * unwrap also runs on the main thread.
 */
package com.tornevel.data.source.invitation

import android.content.Context
import com.tornevel.api.request.InvitationRequest
import com.tornevel.api.response.ApiError
import com.tornevel.api.response2.ApiResponse
import com.tornevel.data.model.Invitation
import com.tornevel.data.source.base.BaseRemoteDataSource
import com.tornevel.data.source.base.ErrorHandler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * Invitations to teams: those sent to the signed-in user, and new ones for a team. Nothing is kept
 * locally; an accepted invitation shows up with the teams.
 */
class InvitationRepository(context: Context) : BaseRemoteDataSource(), ErrorHandler {

    init {
        // Runs the base initialize with the context during construction, ahead of any request.
        initialize(context)
    }

    /**
     * Delegates to convertError, which adapts callback into a Throwable handler.
     */
    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit = convertError(callback)

    /**
     * The suppression covers casting the raw UnwrapItemList instance to the typed Func1 that map
     * needs.
     */
    @Suppress("UNCHECKED_CAST")
    fun getInvitations(): Single<List<Invitation>> {
        return invitationsService.getInvitations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UnwrapItemList.INSTANCE as Func1<ApiResponse<List<Invitation>>, List<Invitation>>)
    }

    fun createInvitation(request: InvitationRequest): Single<Invitation> {
        return invitationsService.createInvitation(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UnwrapItem.INSTANCE::unwrap)
    }

    /**
     * The nullable mapper lets the accept call succeed with a null Invitation.
     */
    fun acceptInvitation(id: Long): Single<Invitation?> {
        return invitationsService.acceptInvitation(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UnwrapNullableItem.INSTANCE::unwrap)
    }

    fun declineInvitation(id: Long): Single<Unit> {
        // No map step: the service already yields Single<Unit>, so only the schedulers are set.
        return invitationsService.declineInvitation(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
