package com.tornevel.data.source.houses;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.TeamDetails;

import rx.functions.Func1;

/**
 * Returns the TeamDetails payload, not a House; a non-ApiResponse input makes call throw.
 */
final class HouseExtractor<T, R> implements Func1<T, R> {

  public static final HouseExtractor INSTANCE = new HouseExtractor();

  @Override
  public Object call(Object o) {
    return extractHouse((ApiResponse) o);
  }

  public final TeamDetails extractHouse(ApiResponse<TeamDetails> response) {
    return response.getData();
  }
}
