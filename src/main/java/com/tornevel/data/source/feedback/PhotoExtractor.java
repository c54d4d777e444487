/*
 * Rx mapping function that returns the Photo payload of an ApiResponse. Input of any other type
 * makes call throw ClassCastException.
 */
package com.tornevel.data.source.feedback;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Photo;

import rx.functions.Func1;

final class PhotoExtractor<T, R> implements Func1<T, R> {

  public static final PhotoExtractor INSTANCE = new PhotoExtractor();

  @Override
  public Object call(Object o) {
    return extractPhoto((ApiResponse) o);
  }

  public final Photo extractPhoto(ApiResponse<Photo> response) {
    return response.getData();
  }
}
