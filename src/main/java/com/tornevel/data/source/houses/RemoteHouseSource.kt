/*
 * Makes the network calls for houses, amenities, rooms and archiving through the base class's
 * housesService. Each call subscribes on the io scheduler and delivers on the Android main thread.
 * Each Single result is mapped from ApiResponse to model objects by a singleton extractor.
 * getHouses picks the endpoint and extractor from the team id, while archive returns the service's
 * Completable without mapping.
 */
package com.tornevel.data.source.houses

import com.tornevel.AppConstants
import com.tornevel.api.request.AmenityRequest
import com.tornevel.api.request.HouseIdsArrayRequest
import com.tornevel.api.response2.ApiResponse
import com.tornevel.api.service.getAgentHouses
import com.tornevel.api.service.getCustomerHouses
import com.tornevel.api.service.getMyHouses
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.House
import com.tornevel.data.model.Room
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.source.base.BaseRemoteDataSource
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * The extractor singletons are cast to Func1 with concrete generic types, and those casts are
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
class RemoteHouseSource : BaseRemoteDataSource(), HouseDataSource {

    fun updateAmenities(houseId: Long, amenities: AmenityRequest): Single<House> {
        return housesService.updateAmenities(houseId, amenities)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(HouseExtractor.INSTANCE::extractHouse)
    }

    override fun getAmenities(): Single<List<Amenity>> {
        return housesService.getAmenities()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(AmenityListExtractor.INSTANCE as Func1<ApiResponse<List<Amenity>>, List<Amenity>>)
    }

    override fun getRooms(): Single<List<Room>> {
        return housesService.getRooms()
            .subscribeOn(Schedulers.io())
            .map(RoomListExtractor.INSTANCE as Func1<ApiResponse<List<Room>>, List<Room>>)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getHouses(teamId: Long, address: String, page: Int): Single<List<House>> {
        // Without a team id (-1) the agent's houses are loaded
        return if (teamId == AppConstants.NO_ID) {
            // The agent endpoint takes no team id, only the address filter and page.
            housesService.getAgentHouses(address, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(AgentHouseListExtractor.INSTANCE as Func1<ApiResponse<List<House>>, List<House>>)
        } else {
            // A team's houses are decoded by a different extractor than agent houses.
            housesService.getCustomerHouses(teamId, address, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(TeamHouseListExtractor.INSTANCE as Func1<ApiResponse<List<House>>, List<House>>)
        }
    }

    override fun archiveHouseWithIds(id: Long, teamId: Long): Single<TeamDetails> {
        // The single house id is wrapped in an array request, and the response is read as the
        // team's updated details.
        return housesService.archiveHouses(teamId, HouseIdsArrayRequest(arrayOf(id)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(TeamDetailsExtractor.INSTANCE::extractTeamDetails)
    }

    override fun getMyHouses(query: String, page: Int): Single<List<House>> {
        // The results are decoded by the extractor for the user's own houses, not the agent or
        // team extractors.
        return housesService.getMyHouses(query, page)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(MyHouseListExtractor.INSTANCE as Func1<ApiResponse<List<House>>, List<House>>)
    }

    override fun archive(id: Long): Completable {
        // Completion or error is passed through as is on the main thread.
        return housesService.archive(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
