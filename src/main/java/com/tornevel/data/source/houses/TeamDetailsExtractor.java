/*
 * Stateless map step that takes the TeamDetails payload out of an ApiResponse; one shared INSTANCE
 * serves every caller.
 */
package com.tornevel.data.source.houses;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.TeamDetails;

import rx.functions.Func1;

/**
 * Returns the TeamDetails payload; a non-ApiResponse input makes call throw.
 */
final class TeamDetailsExtractor<T, R> implements Func1<T, R> {

  public static final TeamDetailsExtractor INSTANCE = new TeamDetailsExtractor();

  @Override
  public Object call(Object o) {
    // The raw Func1 signature forwards through an unchecked cast to the typed method.
    return extractTeamDetails((ApiResponse) o);
  }

  public final TeamDetails extractTeamDetails(ApiResponse<TeamDetails> response) {
    return response.getData();
  }
}
