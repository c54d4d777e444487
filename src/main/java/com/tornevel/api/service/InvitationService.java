/*
 * Retrofit interface for team invitations: listing, creating, accepting and declining them, each
 * as a Single. Accept and decline address one invitation by its id in the path.
 */
package com.tornevel.api.service;

import com.tornevel.api.request.InvitationRequest;
import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Invitation;

import java.util.List;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Single;

public interface InvitationService {
  @GET("invitations")
  Single<ApiResponse<List<Invitation>>> getInvitations();

  @POST("invitations")
  Single<ApiResponse<Invitation>> createInvitation(@Body InvitationRequest request);

  @PUT("invitations/{id}/accept")
  Single<ApiResponse<Invitation>> acceptInvitation(@Path("id") long id);

  /**
   * Decline uses DELETE and is read as a bare Unit rather than an ApiResponse, so no invitation
   * comes back.
   */
  @DELETE("invitations/{id}/decline")
  Single<Unit> declineInvitation(@Path("id") long id);
}
