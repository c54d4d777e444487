/*
 * Describes one house listing as a single mutable record that Gson fills from the JSON keys named
 * in @SerializedName and that Realm can store as a RealmModel. Photos and amenities are held in
 * RealmList fields, and the agent is held in one nested object.
 */
package com.tornevel.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.Ignore

open class House(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("address")
    var address: String? = null,
    // UI selection state only; not persisted by Realm
    @Ignore
    @Expose(deserialize = false, serialize = false)
    var checked: Boolean = false,
    @SerializedName("bedrooms")
    var bedrooms: Int = 0,
    @SerializedName("baths")
    var baths: Int = 0,
    @SerializedName("price")
    var price: Long = 0L,
    @SerializedName("photos")
    var photos: RealmList<Photo>? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("house_type")
    var houseType: String? = null,
    @SerializedName("yearBuilt")
    var yearBuilt: Int? = null,
    @SerializedName("halfBaths")
    var halfBaths: Double = 0.0,
    @SerializedName("editable")
    var editable: Boolean? = null,
    @SerializedName("squareFootage")
    var squareFootage: Int? = null,
    @SerializedName("external_link")
    var externalLink: String? = null,
    @SerializedName("amenities")
    var amenities: RealmList<Amenity>? = null,
    @SerializedName("livingArea")
    var livingArea: Int? = null,
    @SerializedName("agent")
    var agent: AgentInfo? = null,
    var synced: Boolean = false
) : RealmModel
