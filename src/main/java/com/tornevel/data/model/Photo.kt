/*
 * Holds one image record that Gson fills from JSON by the serialized field names, that Realm can
 * store, and that Android can pass between components as a Parcelable. The Parcel constructor and
 * writeToParcel form one round trip over the same six values in the same order, and CREATOR hands
 * parcels to that constructor for the framework.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmModel

open class Photo(
    @SerializedName("id") private var id: String? = null,
    @SerializedName("created_at") private var createdAt: String? = null,
    @SerializedName("updated_at") private var updatedAt: String? = null,
    @SerializedName("width") private var width: Int = 0,
    @SerializedName("height") private var height: Int = 0,
    @SerializedName("url") private var url: String? = null
) : Parcelable, RealmModel {


    /**
     * Reads must follow writeToParcel's order exactly (string, string, string, int, int, string);
     * swapping any two writes shifts every later value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

    fun getIdValue(): String? = id

    fun getCreatedAtValue(): String? = createdAt

    fun getWidthValue(): Int = width

    fun getHeightValue(): Int = height

    fun getUrlValue(): String? = url

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.run {
            writeString(id)
            writeString(createdAt)
            writeString(updatedAt)
            writeInt(width)
            writeInt(height)
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo = Photo(source)

            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
