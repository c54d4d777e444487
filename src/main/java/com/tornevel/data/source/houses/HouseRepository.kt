/*
 * Serves houses, amenities and rooms by combining a network source with a Realm-backed local
 * store, both set up when the repository is built. Network results are written to the local store
 * on success, before subscribers see them. Some reads try the network first and fall back to the
 * cache on any error (amenities, my houses). Others read the cache first and call the network only
 * when the cache is empty (local amenities, rooms). A few calls go to only one side.
 */
package com.tornevel.data.source.houses

import android.content.Context
import com.tornevel.api.request.AmenityRequest
import com.tornevel.api.response.ApiError
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.House
import com.tornevel.data.model.Room
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.source.base.ErrorHandler
import rx.Completable
import rx.Single

class HouseRepository(private val context: Context) : ErrorHandler, HouseDataSource {

    private val remoteSource = RemoteHouseSource().apply { initialize(context) }
    private val localSource = LocalHouseSource().apply { open(context) }

    /**
     * Error conversion is delegated to the remote source, so callers get ApiError callbacks in the
     * network layer's format.
     */
    override fun wrapError(callback: (ApiError) -> Unit): (Throwable) -> Unit {
        return remoteSource.convertError(callback)
    }

    fun updateAmenities(houseId: Long, amenities: AmenityRequest): Single<House> {
        // The updated house is cached through saveHouse, which keeps its synced mark if the stored
        // copy already had one.
        return remoteSource.updateAmenities(houseId, amenities).doOnSuccess { localSource.saveHouse(it) }
    }

    /**
     * A network failure of any kind falls back to cached amenities, which may be an empty list.
     */
    override fun getAmenities(): Single<List<Amenity>> {
        return remoteSource.getAmenities()
            .doOnSuccess { localSource.saveAmenities(it) }
            .onErrorResumeNext { localSource.getAmenities() }
    }

    fun getLocalAmenities(): Single<List<Amenity>> {
        return localSource.getAmenities()
            .flatMap {
                // An empty cache triggers a single network load that also fills the cache, so
                // later calls read locally.
                if (it.isEmpty()) {
                    return@flatMap remoteSource.getAmenities().doOnSuccess { localSource.saveAmenities(it) }
                } else {
                    return@flatMap Single.just(it)
                }
            }
    }

    /**
     * Only the network is called here; the local copy of the house is left unchanged.
     */
    override fun archiveHouseWithIds(houseId: Long, teamId: Long): Single<TeamDetails> {
        return remoteSource.archiveHouseWithIds(houseId, teamId)
    }

    /**
     * Cache-first: for example, a cache holding three rooms returns them without any request.
     */
    override fun getRooms(): Single<List<Room>> {
        return localSource.getRooms().flatMap {
            if (it.isEmpty()) {
                return@flatMap remoteSource.getRooms().doOnSuccess { localSource.saveRooms(it) }
            } else {
                return@flatMap Single.just(it)
            }
        }
    }

    fun fetchRooms(): Single<List<Room>> {
        // Always goes to the network; saveRooms replaces the stored rooms and emits the same list.
        return remoteSource.getRooms().flatMap { localSource.saveRooms(it) }
    }

    /**
     * Reads synchronously from the local store only.
     */
    fun getRoom(id: Long): Room {
        return localSource.getRoom(id)
    }

    override fun getHouse(houseId: Long): Single<House> {
        return localSource.getHouse(houseId)
    }

    override fun getHouses(teamId: Long, address: String, page: Int): Single<List<House>> {
        // Saved houses keep the synced mark of any already-marked stored house with the same id.
        return remoteSource.getHouses(teamId, address, page).doOnSuccess { localSource.saveHouses(it) }
    }

    override fun getMyHouses(query: String, page: Int): Single<List<House>> {
        return remoteSource.getMyHouses(query, page)
            .doOnSuccess {
                // Every house in this result is stored with synced set to true.
                localSource.saveMyHouses(it)
            }
            .onErrorResumeNext { localSource.getMyHouses(query, page) }
    }

    override fun archive(id: Long): Completable {
        // mergeWith subscribes to both, so the call completes only after the network and local
        // archives both finish, and an error from either fails it.
        return remoteSource.archive(id).mergeWith(localSource.archive(id))
    }

    fun getMyLocalHouses(): Single<List<House>> {
        return localSource.findMyHouses()
    }

    fun saveHouses(houses: List<House>) {
        localSource.saveHouses(houses)
    }

    fun keepMyHouseMarks(houses: List<House>) {
        localSource.keepMyHouseMarks(houses)
    }
}
