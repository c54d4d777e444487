/*
 * Retrofit interface for account and session calls: sign-up, login with a password or with OAuth,
 * password recovery, logout, push-token registration and profile edits. Login calls return a
 * SessionResponse inside the ApiResponse envelope, while profile edits return the updated User.
 * Session calls return Observable, device registration returns Completable and profile edits
 * return Single, so callers subscribe to each call differently.
 */
package com.tornevel.api.service;

import com.google.gson.JsonObject;
import com.tornevel.api.request.EmailRequest;
import com.tornevel.api.request.LoginRequest;
import com.tornevel.api.request.OauthRequest;
import com.tornevel.api.request.PasswordRequest;
import com.tornevel.api.request.BuyerProfileRequest;
import com.tornevel.api.request.PushTokenRequest;
import com.tornevel.api.response2.ApiResponse;
import com.tornevel.api.response2.SessionResponse;
import com.tornevel.data.model.User;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface AuthService {
  /**
   * The request is sent as multipart form parts rather than as a JSON body, so every text field
   * must be wrapped in a RequestBody; the avatar travels as a file part whose name comes from the
   * part itself.
   */
  @Multipart
  @POST("users")
  Observable<ApiResponse<User>> signUp(@Part("phone_number") RequestBody phoneNumber, @Part("password") RequestBody password, @Part("email") RequestBody email, @Part("type") RequestBody type, @Part("full_name") RequestBody fullName, @Part("birth_on") RequestBody birthOn, @Part MultipartBody.Part avatar);

  @POST("users/sessions")
  Observable<ApiResponse<SessionResponse>> login(@Body LoginRequest request);

  @POST("retsly/sessions")
  Observable<ApiResponse<SessionResponse>> loginWithRetsly(@Body OauthRequest request);

  @POST("users/password_recover")
  Observable<JsonObject> recoverPassword(@Body EmailRequest request);

  /**
   * Sends no body; the reply is read as an ApiResponse with a Unit payload.
   */
  @DELETE("users/sessions")
  Observable<ApiResponse<Unit>> logout();

  @PUT("users/devices")
  Completable registerDevice(@Body PushTokenRequest request);

  /**
   * uploadAvatar, updatePassword and updateProfileDetails all PUT to the same profile path and
   * differ only in their body, which is multipart here and JSON for the other two.
   */
  @Multipart
  @PUT("profile")
  Single<ApiResponse<User>> uploadAvatar(@Part MultipartBody.Part avatar);

  @PUT("profile")
  Single<ApiResponse<User>> updatePassword(@Body PasswordRequest request);

  /**
   * The JSON keys are decided by whichever Gson serializer handles BuyerProfileRequest;
   * ProfileRequestSerializer is written for this type.
   */
  @PUT("profile")
  Single<ApiResponse<User>> updateProfileDetails(@Body BuyerProfileRequest request);
}
