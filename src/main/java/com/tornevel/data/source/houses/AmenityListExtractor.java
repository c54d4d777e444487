/*
 * Rx mapping function that returns the list of Amenity objects carried by an ApiResponse, exactly
 * as getData gives it. A non-ApiResponse input throws ClassCastException.
 */
package com.tornevel.data.source.houses;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Amenity;

import java.util.List;

import rx.functions.Func1;

final class AmenityListExtractor<T, R> implements Func1<T, R> {

  public static final AmenityListExtractor INSTANCE =
      new AmenityListExtractor();

  @Override
  public Object call(Object o) {
    return extractAmenities((ApiResponse) o);
  }

  public final List<Amenity> extractAmenities(
      ApiResponse<List<Amenity>> response) {
    return response.getData();
  }
}
