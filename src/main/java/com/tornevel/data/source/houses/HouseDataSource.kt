/*
 * Declares house operations as default members that hand back a stream already in the error state,
 * so an implementing source overrides only what it serves and a caller meets the gap through
 * onError rather than a throw at call time.
 */
package com.tornevel.data.source.houses

import com.tornevel.data.model.Amenity
import com.tornevel.data.model.House
import com.tornevel.data.model.Room
import com.tornevel.data.model.TeamDetails
import rx.Completable
import rx.Single

/**
 * What HouseRepository, LocalHouseSource and RemoteHouseSource serve. No source serves all of it,
 * so a member a source leaves out fails with UnsupportedOperationException.
 */
interface HouseDataSource {

    fun getAmenities(): Single<List<Amenity>> = unsupported("getAmenities")

    fun getRooms(): Single<List<Room>> = unsupported("getRooms")

    fun getHouse(houseId: Long): Single<House> = unsupported("getHouse")

    fun getHouses(teamId: Long, address: String, page: Int): Single<List<House>> = unsupported("getHouses")

    fun getMyHouses(query: String, page: Int): Single<List<House>> = unsupported("getMyHouses")

    /**
     * archive builds its Completable error inline because unsupported only yields a Single, so its
     * message carries just the member name.
     */
    fun archive(id: Long): Completable = Completable.error(UnsupportedOperationException("archive"))

    fun archiveHouseWithIds(houseId: Long, teamId: Long): Single<TeamDetails> = unsupported("archiveHouseWithIds")

    private fun <T> unsupported(name: String): Single<T> =
        Single.error(UnsupportedOperationException("$name is not served by ${javaClass.simpleName}"))
}
