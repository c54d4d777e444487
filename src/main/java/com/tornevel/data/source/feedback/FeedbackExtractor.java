/*
 * Rx mapping function that unwraps the Feedback payload from an ApiResponse. The raw call casts
 * its input, so any other type throws ClassCastException.
 */
package com.tornevel.data.source.feedback;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Feedback;

import rx.functions.Func1;

final class FeedbackExtractor<T, R> implements Func1<T, R> {

  public static final FeedbackExtractor INSTANCE = new FeedbackExtractor();

  @Override
  public Object call(Object o) {
    return extractFeedback((ApiResponse) o);
  }

  public final Feedback extractFeedback(ApiResponse<Feedback> response) {
    return response.getData();
  }
}
