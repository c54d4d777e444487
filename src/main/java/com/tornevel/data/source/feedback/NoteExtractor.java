/*
 * Rx mapping function that returns the Note payload of an ApiResponse. One shared, stateless
 * INSTANCE serves every caller.
 */
package com.tornevel.data.source.feedback;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Note;

import rx.functions.Func1;

final class NoteExtractor<T, R> implements Func1<T, R> {

  public static final NoteExtractor INSTANCE = new NoteExtractor();

  @Override
  public Object call(Object o) {
    return extractNote((ApiResponse) o);
  }

  public final Note extractNote(ApiResponse<Note> response) {
    return response.getData();
  }
}
