/*
 * Holds a team's vote tallies (total, like, dislike, maybe), filled from JSON, storable in Realm
 * and passable as a Parcelable. The Parcel constructor reads id then the four counts in the order
 * writeToParcel writes them.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmModel

/**
 * Without an explicit id the record carries -1, which the Parcel round trip keeps.
 */
open class TeamCounters(
    private var id: Long = -1,
    @SerializedName("total") private var total: Int = 0,
    @SerializedName("like") private var like: Int = 0,
    @SerializedName("dislike") private var dislike: Int = 0,
    @SerializedName("maybe") private var maybe: Int = 0
) : Parcelable, RealmModel {

    constructor(source: Parcel) : this(
        source.readLong(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )


    fun getTotalValue() = total

    fun getLikeValue() = like

    fun getDislikeValue() = dislike

    fun getMaybeValue() = maybe

    override fun describeContents() = 0

    /**
     * A null Parcel writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        dest?.writeInt(total)
        dest?.writeInt(like)
        dest?.writeInt(dislike)
        dest?.writeInt(maybe)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamCounters> = object : Parcelable.Creator<TeamCounters> {
            override fun createFromParcel(source: Parcel): TeamCounters {
                return TeamCounters(source)
            }

            override fun newArray(size: Int): Array<TeamCounters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
