@file:Suppress("UNCHECKED_CAST")

package com.tornevel.api.service

import com.tornevel.api.response2.ApiResponse
import com.tornevel.data.model.House
import com.tornevel.data.model.Team
import rx.Single

/**
 * The default arguments that callers leave out of the Java service interfaces. Each one goes through
 * its *ApiDefaults shim with the mask of the parameters it omits.
 */
fun HousesService.getAgentHouses(address: String = "", page: Int = 0): Single<ApiResponse<List<House>>> =
    HouseApiDefaults.`getAgentHouses$default`(this, address, page, 0, 4, null) as Single<ApiResponse<List<House>>>

fun HousesService.getCustomerHouses(id: Long, address: String = "", page: Int = 0): Single<ApiResponse<List<House>>> =
    HouseApiDefaults.`getCustomerHouses$default`(this, id, address, page, 0, 8, null) as Single<ApiResponse<List<House>>>

fun HousesService.getMyHouses(query: String = "", page: Int = 0): Single<ApiResponse<List<House>>> =
    HouseApiDefaults.`getMyHouses$default`(this, query, page, 0, 4, null) as Single<ApiResponse<List<House>>>

fun TeamService.getTeams(query: String = "", page: Int = 0): Single<ApiResponse<List<Team>>> =
    TeamApiDefaults.`getTeams$default`(this, false, null, query, page, 0, 1 or 2 or 16, null) as Single<ApiResponse<List<Team>>>
