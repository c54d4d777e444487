/*
 * Static helpers that fill in default arguments before calling the HousesService paging methods.
 * Each helper takes explicit values plus a bit mask in which each set bit replaces one parameter,
 * in declaration order, with its default. The final marker must be null. The defaults are an empty
 * search text, page 0 and 15 items per page.
 */
package com.tornevel.api.service;

import retrofit2.http.GET;

import rx.Single;

public final class HouseApiDefaults {
    @GET("retsly/houses")
    public static Single getAgentHouses$default(HousesService api, String address, int page, int perPage, int mask, Object marker) {
      // A non-null marker is refused with UnsupportedOperationException before any default is
      // applied.
      if(marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAgentHouses");
      } else {
        // Bit 1 covers address, bit 2 covers page and bit 4 covers perPage; for example, mask 6
        // keeps the given address but sends page 0 and perPage 15.
        if((mask & 1) != 0) {
          address = "";
        }

        if((mask & 2) != 0) {
          page = 0;
        }

        if((mask & 4) != 0) {
          perPage = 15;
        }

        return api.getAgentHouses(address, page, perPage);
      }
    }

    @GET("teams/{id}/houses")
    public static Single getCustomerHouses$default(HousesService api, Long id, String address, int page, int perPage, int mask, Object marker) {
      if(marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerHouses");
      } else {
        // Here id takes bit 1, which shifts address to bit 2, page to bit 4 and perPage to bit 8;
        // mask 1 turns the id into 0.
        if((mask & 1) != 0) {
          id = Long.valueOf(0L);
        }

        if((mask & 2) != 0) {
          address = "";
        }

        if((mask & 4) != 0) {
          page = 0;
        }

        if((mask & 8) != 0) {
          perPage = 15;
        }

        return api.getCustomerHouses(id, address, page, perPage);
      }
    }

    @GET("my_houses")
    public static Single getMyHouses$default(HousesService api, String query, int page, int perPage, int mask, Object marker) {
      if(marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyHouses");
      } else {
        // The bits match getAgentHouses, with query in the address slot.
        if((mask & 1) != 0) {
          query = "";
        }

        if((mask & 2) != 0) {
          page = 0;
        }

        if((mask & 4) != 0) {
          perPage = 15;
        }

        return api.getMyHouses(query, page, perPage);
      }
    }
}
