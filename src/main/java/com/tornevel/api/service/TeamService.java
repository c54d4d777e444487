/*
 * Retrofit interface for teams: creating, listing, reading, updating and deleting them, checking
 * name uniqueness, reading statistics and tour history, clearing unread feedback counters and
 * adding houses. The return types mix Single, Observable and Completable, so each caller must
 * subscribe to match. TeamApiDefaults supplies default arguments for getTeams.
 */
package com.tornevel.api.service;

import com.tornevel.api.request.HouseIdsListRequest;
import com.tornevel.api.request.HouseRequest;
import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.HouseTour;
import com.tornevel.data.model.Team;
import com.tornevel.data.model.TeamDetails;
import com.tornevel.data.model.TeamFeedbacks;
import com.tornevel.data.model.ValidityResult;

import java.util.List;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface TeamService {
  SettingsHolder Companion = new SettingsHolder(null);

  @POST("teams")
  Single<ApiResponse<Team>> create(@Body Team team);

  /**
   * The type parameter is left out of the URL when it is null, because Retrofit skips null query
   * values; page and perPage control paging.
   */
  @GET("teams")
  Single<ApiResponse<List<Team>>> getTeams(@Query("archieved") boolean archived, @Query("type") String type, @Query("query") String query, @Query("page") int page, @Query("per_page") int perPage);

  @GET("teams/{teamId}")
  Observable<ApiResponse<TeamDetails>> getTeam(@Path("teamId") long teamId);

  /**
   * The body is a HouseRequest, and the reply is the updated Team inside ApiResponse.
   */
  @PUT("teams/{teamId}")
  Observable<ApiResponse<Team>> updateTeam(@Path("teamId") long teamId, @Body HouseRequest request);

  /**
   * The reply is read as a bare Unit, so no deleted team comes back.
   */
  @DELETE("teams/{teamId}")
  Observable<Unit> deleteTeam(@Path("teamId") long teamId);

  @GET("teams/name_validity")
  Single<ApiResponse<ValidityResult>> isNameUnique(@Query("name") String name);

  /**
   * before and after are sent exactly as given; a null value is left out of the query.
   */
  @GET("teams/{id}/statistics")
  Observable<ApiResponse<TeamFeedbacks>> getStatistics(@Path("id") long id, @Query("before") String before, @Query("after") String after);

  @GET("teams/{id}/history")
  Single<ApiResponse<List<HouseTour>>> getTourHistory(@Path("id") long id);

  /**
   * As a Completable, the caller learns only success or failure, and no body is read.
   */
  @DELETE("teams/{id}/unread_feedback_counters")
  Completable clearUnreadFeedbacks(@Path("id") long id);

  /**
   * Adds houses with POST on the same path that HousesService.archiveHouses calls with DELETE.
   */
  @POST("teams/{id}/houses")
  Single<ApiResponse<Team>> addHouses(@Path("id") long id, @Body HouseIdsListRequest houses);
}
