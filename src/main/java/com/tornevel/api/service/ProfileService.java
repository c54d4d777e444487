/*
 * Retrofit interface for read-only profile data: a user's profile fetched by id, and the counters
 * under the profile path. Each is delivered once as a Single inside the ApiResponse envelope.
 */
package com.tornevel.api.service;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.TeamSummary;
import com.tornevel.data.model.UserProfile;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Single;

public interface ProfileService {
  @GET("users/{id}")
  Single<ApiResponse<UserProfile>> getUser(@Path("id") long id);

  @GET("profile/counters")
  Single<ApiResponse<TeamSummary>> getProfileCounters();
}
