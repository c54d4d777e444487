/*
 * Retrofit calls for one tour and for a tour's feedback. Each returns a Single of the ApiResponse
 * envelope: tours are read and given dates on the same tours path, and notes and photos are
 * removed under their feedback's path.
 */
package com.tornevel.api.service;

import com.tornevel.api.request.ScheduleRequest;
import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.HouseTour;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Single;

public interface ToursService {
  @GET("tours/{id}")
  Single<ApiResponse<HouseTour>> getTour(@Path("id") long id);

  /**
   * The date goes in the ScheduleRequest body, and the reply is the updated tour.
   */
  @PUT("tours/{id}")
  Single<ApiResponse<HouseTour>> addTourDate(@Path("id") long id, @Body ScheduleRequest request);

  /**
   * Both deletes return the updated Feedback.
   */
  @DELETE("feedbacks/{feedback_id}/notes/{id}")
  Single<ApiResponse<Feedback>> removeNote(@Path("feedback_id") long feedbackId, @Path("id") long id);

  /**
   * This photo id is a String, unlike the long note id above.
   */
  @DELETE("feedbacks/{feedback_id}/photos/{id}")
  Single<ApiResponse<Feedback>> removePhoto(@Path("feedback_id") long feedbackId, @Path("id") String id);
}
