/*
 * Rx mapping function that unwraps the Feedback payload of an ApiResponse, exactly as
 * FeedbackExtractor does. The raw cast in call throws on other input.
 */
package com.tornevel.data.source.feedback;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Feedback;

import rx.functions.Func1;

final class UpdatedFeedbackExtractor<T, R> implements Func1<T, R> {

  public static final UpdatedFeedbackExtractor INSTANCE =
      new UpdatedFeedbackExtractor();

  @Override
  public Object call(Object o) {
    return extractFeedback((ApiResponse) o);
  }

  public final Feedback extractFeedback(ApiResponse<Feedback> response) {
    return response.getData();
  }
}
