/*
 * Fills in default arguments for TeamService.getTeams from a bit mask, then calls it. A non-null
 * marker is refused with UnsupportedOperationException.
 */
package com.tornevel.api.service;

import retrofit2.http.GET;

import rx.Single;

public final class TeamApiDefaults {
    @GET("teams")
    public static Single getTeams$default(TeamService api, boolean archived, String type, String query, int page, int perPage, int mask, Object marker) {
      if(marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTeams");
      } else {
        // Bits 1, 2, 4, 8 and 16 map to archived, type, query, page and perPage; mask 31 sends
        // false, null, "", 0 and 15, and Retrofit drops the null type from the URL.
        if((mask & 1) != 0) {
          archived = false;
        }

        if((mask & 2) != 0) {
          type = null;
        }

        if((mask & 4) != 0) {
          query = "";
        }

        if((mask & 8) != 0) {
          page = 0;
        }

        if((mask & 16) != 0) {
          perPage = 15;
        }

        return api.getTeams(archived, type, query, page, perPage);
      }
    }
}
