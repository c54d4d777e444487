package com.tornevel.data.source.feedback;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Feedback;

import rx.functions.Func1;

final class FeedbackListExtractor<T, R> implements Func1<T, R> {

  public static final FeedbackListExtractor INSTANCE =
      new FeedbackListExtractor();

  @Override
  public Object call(Object o) {
    return extractFeedbackList((ApiResponse) o);
  }

  /**
   * Returns a single Feedback, the same as FeedbackExtractor; a non-ApiResponse input makes call
   * throw.
   */
  public final Feedback extractFeedbackList(ApiResponse<Feedback> response) {
    return response.getData();
  }
}
