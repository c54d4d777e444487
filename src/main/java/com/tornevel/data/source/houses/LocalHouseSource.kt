/*
 * Stores and reads house data in Realm through the base class's realm instance. Reads of
 * amenities, rooms and single rooms are detached with copyFromRealm, and writes run inside
 * executeTransaction. The synced flag marks houses that belong to the user's own list.
 * saveMyHouses sets the flag, and saveHouse and saveHouses first copy it from matching stored
 * houses so an overwrite does not clear it.
 */
package com.tornevel.data.source.houses

import com.tornevel.data.model.Amenity
import com.tornevel.data.model.House
import com.tornevel.data.model.Room
import com.tornevel.data.source.base.BaseRealmDataSource
import rx.Completable
import rx.Single

class LocalHouseSource : BaseRealmDataSource(), HouseDataSource {

    override fun getMyHouses(query: String, page: Int): Single<List<House>> {
        return Single.create(HousesByAddressQuery(this, query, page))
    }

    override fun getAmenities(): Single<List<Amenity>> {
        // copyFromRealm returns plain objects, so the list can be used after the transaction or
        // thread changes.
        return Single.just(realm.copyFromRealm(realm.where(Amenity::class.java).findAll()))
    }

    fun saveAmenities(amenities: List<Amenity>) {
        realm.executeTransaction(AmenityListSaveTransaction(amenities))
    }

    override fun getRooms(): Single<List<Room>> {
        return Single.just(realm.copyFromRealm(realm.where(Room::class.java).findAll()))
    }

    fun getRoom(id: Long): Room {
        return realm.copyFromRealm(realm.where(Room::class.java).equalTo("id", id).findFirst())
    }

    fun saveMyHouses(houses: List<House>) {
        // The flag is set before the transaction, so all of these houses are stored as marked.
        houses.forEach { it.synced = true }
        realm.executeTransaction(MyHousesSaveTransaction(houses))
    }

    /**
     * Returning the same list lets callers chain this inside flatMap.
     */
    fun saveRooms(rooms: List<Room>): Single<List<Room>> {
        realm.executeTransaction(RoomReplaceTransaction(rooms))
        return Single.just(rooms)
    }

    override fun getHouse(houseId: Long): Single<House> {
        return Single.create(HouseQuery(this, houseId))
    }

    override fun archive(id: Long): Completable {
        return Completable.fromAction(HouseDeleteAction(this, id))
    }

    fun findMyHouses(): Single<List<House>> {
        // Selects only houses whose synced flag is true.
        return Single.just(realm.where(House::class.java).equalTo("synced", true).findAll())
    }

    fun keepMyHouseMark(house: House) {
        // Single.just already holds its value, so toBlocking returns at once without waiting.
        val houses = findMyHouses().toBlocking().value()
        // For example, if a stored synced house has id 5, an incoming house with id 5 gets synced
        // = true before it is saved.
        houses?.find { it.id == house.id }?.let {
            house.synced = true
        }
    }

    fun saveHouse(house: House) {
        // The mark must be copied before the transaction, or saving would overwrite a synced house
        // with synced = false.
        keepMyHouseMark(house)
        realm.executeTransaction(HouseSaveTransaction(house))
    }

    fun saveHouses(houses: List<House>) {
        keepMyHouseMarks(houses)
        realm.executeTransaction(CollectionSaveTransaction(houses))
    }

    fun keepMyHouseMarks(houses: List<House>) {
        // Each incoming house is matched by id against the marked stored houses; houses with no
        // match keep their own flag.
        val existing = findMyHouses().toBlocking().value()
        existing?.let { localHouses ->
            houses.forEach { house ->
                localHouses.find { it.id == house.id }?.let { house.synced = true }
            }
        }
    }
}
