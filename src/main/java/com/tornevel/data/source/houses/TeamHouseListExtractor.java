package com.tornevel.data.source.houses;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.House;

import java.util.List;

import rx.functions.Func1;

/**
 * Same body as AgentHouseListExtractor and MyHouseListExtractor; a non-ApiResponse input makes call
 * throw ClassCastException.
 */
final class TeamHouseListExtractor<T, R> implements Func1<T, R> {

  public static final TeamHouseListExtractor INSTANCE =
      new TeamHouseListExtractor();

  @Override
  public Object call(Object o) {
    return extractHouses((ApiResponse) o);
  }

  public final List<House> extractHouses(ApiResponse<List<House>> response) {
    return response.getData();
  }
}
