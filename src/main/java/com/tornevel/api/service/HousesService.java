/*
 * Retrofit calls for house lists, rooms and amenities, and for changing or archiving houses; each
 * call returns an rx Single or Completable that Retrofit builds from these annotations. The three
 * house lists are paged by page and per_page, and the Kotlin extensions in ServiceDefaults let
 * callers leave out the address or query and the page.
 */
package com.tornevel.api.service;

import com.tornevel.api.request.AmenityRequest;
import com.tornevel.api.request.HouseIdsArrayRequest;
import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Room;
import com.tornevel.data.model.TeamDetails;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Completable;
import rx.Single;

public interface HousesService {
  ConstantsHolder Companion = new ConstantsHolder(null);

  /**
   * my_houses is searched with a free-text query, while the other two lists filter by address.
   */
  @GET("my_houses")
  Single<ApiResponse<List<House>>> getMyHouses(@Query("query") String query, @Query("page") int page, @Query("per_page") int perPage);

  /**
   * Retrofit rejects a null path value, so id must be non-null even though it is boxed.
   */
  @GET("teams/{id}/houses")
  Single<ApiResponse<List<House>>> getCustomerHouses(@Path("id") Long id, @Query("address") String address, @Query("page") int page, @Query("per_page") int perPage);

  @GET("retsly/houses")
  Single<ApiResponse<List<House>>> getAgentHouses(@Query("address") String address, @Query("page") int page, @Query("per_page") int perPage);

  @GET("rooms")
  Single<ApiResponse<List<Room>>> getRooms();

  @GET("amenities")
  Single<ApiResponse<List<Amenity>>> getAmenities();

  /**
   * Both this call and archive address my_houses by id. Delete returns no payload.
   */
  @PUT("my_houses/{id}")
  Single<ApiResponse<House>> updateAmenities(@Path("id") long id, @Body AmenityRequest request);

  @DELETE("my_houses/{id}")
  Completable archive(@Path("id") long id);

  @HTTP(
   method = "DELETE",
   path = "teams/{id}/houses",
   hasBody = true
  )
  Single<ApiResponse<TeamDetails>> archiveHouses(@Path("id") long id, @Body HouseIdsArrayRequest houseIds);
}
