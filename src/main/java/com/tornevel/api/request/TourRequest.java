/*
 * Wraps a single tour id that Gson writes under the key tour_id.
 */
package com.tornevel.api.request;

import com.google.gson.annotations.SerializedName;

public final class TourRequest {

  @SerializedName("tour_id") private long tourId;

  public TourRequest(long tourId) {
    this.tourId = tourId;
  }
}
