/*
 * Holds a room's feedback: liked and disliked feature timestamps plus photos and notes, filled by
 * Gson and stored by Realm. Through the Parcel only the id and the two timestamp lists travel,
 * each Timestamp reduced to its long value; photos and notes come back as the empty defaults.
 * Equality, like hashCode, uses id alone.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

open class RoomFeedback(
    @SerializedName("id") private var id: Long = 0,
    @SerializedName("liked_features") private var likedFeatures: RealmList<Timestamp>? = null,
    @SerializedName("photos") private var photos: RealmList<Photo> = RealmList(),
    @SerializedName("notes") private var notes: RealmList<Note> = RealmList(),
    @SerializedName("disliked_features") private var dislikedFeatures: RealmList<Timestamp>? = null
) : Parcelable, RealmModel {

    /**
     * Each list is read as a count followed by a long array; the count sizes the buffer, since
     * readLongArray fills an existing array of matching length.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        val likedFeatures = LongArray(parcel.readInt())
        parcel.readLongArray(likedFeatures)
        this.likedFeatures = RealmList<Timestamp>().apply {
            addAll(likedFeatures.map { Timestamp(it) })
        }
        val dislikedFeatures = LongArray(parcel.readInt())
        parcel.readLongArray(dislikedFeatures)
        this.dislikedFeatures = RealmList<Timestamp>().apply {
            addAll(dislikedFeatures.map { Timestamp(it) })
        }
    }


    fun getIdValue() = id

    /**
     * Replaces the whole list; null is accepted and parcels as an empty list.
     */
    fun updateLikedFeatures(likedFeatures: RealmList<Timestamp>?) {
        this.likedFeatures = likedFeatures
    }

    fun getLikedFeaturesValue() = likedFeatures

    fun getPhotosValue() = photos

    fun getNotesValue() = notes

    fun updateDislikedFeatures(dislikedFeatures: RealmList<Timestamp>?) {
        this.dislikedFeatures = dislikedFeatures
    }

    fun getDislikedFeaturesValue() = dislikedFeatures

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (other !is RoomFeedback) {
            return false
        } else return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        // A null list is written as count 0 and an empty array, so it reads back as an empty
        // RealmList, not null; two liked timestamps write 2, then a two-long array.
        dest?.writeInt(likedFeatures?.size ?: 0)
        dest?.writeLongArray(likedFeatures?.map { it.timestamp }?.toLongArray() ?: LongArray(0))
        dest?.writeInt(dislikedFeatures?.size ?: 0)
        dest?.writeLongArray(dislikedFeatures?.map { it.timestamp }?.toLongArray() ?: LongArray(0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomFeedback> = object : Parcelable.Creator<RoomFeedback> {
            override fun createFromParcel(source: Parcel): RoomFeedback = RoomFeedback(source)

            override fun newArray(size: Int): Array<RoomFeedback?> = arrayOfNulls(size)
        }
    }

}
