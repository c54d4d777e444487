/*
 * Retrofit interface for tour feedback: creating a feedback from a tour, updating it per room, and
 * attaching notes and photos to it. The last three calls take the feedback id as the {id} path
 * segment. Each call is a Single that emits its ApiResponse once.
 */
package com.tornevel.api.service;

import com.tornevel.api.request.MessageRequest;
import com.tornevel.api.request.RoomFeedbackRequest;
import com.tornevel.api.request.TourRequest;
import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.Note;
import com.tornevel.data.model.Photo;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Single;

public interface FeedBackService {
  @POST("feedbacks")
  Single<ApiResponse<Feedback>> createFeedback(@Body TourRequest request);

  @PUT("feedbacks/{id}")
  Single<ApiResponse<Feedback>> updateFeedback(@Path("id") long id, @Body RoomFeedbackRequest request);

  @POST("feedbacks/{id}/notes")
  Single<ApiResponse<Note>> addNote(@Path("id") long id, @Body MessageRequest message);

  /**
   * In this multipart request, room_id goes as its own form part beside the photo file, which ties
   * the upload to one room of the feedback.
   */
  @Multipart
  @POST("feedbacks/{id}/photos")
  Single<ApiResponse<Photo>> uploadPhoto(@Path("id") long id, @Part("room_id") long roomId, @Part MultipartBody.Part photo);
}
