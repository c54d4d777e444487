/*
 * Models one selectable room feature that Gson fills from JSON, Realm stores, Android parcels and
 * the bubble animation library shows as a BubbleItem. Ranks are set from outside and travel
 * through the Parcel with the id, title, position and both images. The active flag and subtitle
 * field are not parceled, so a rebuilt copy starts inactive. Identity rests on id alone.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yalantis.bubbleanimation.model.BubbleItem
import io.realm.RealmModel

open class RoomFeature(
    @SerializedName("id") private var id: Long = 0,
    @SerializedName("title") private var title: String = "",
    @SerializedName("position") private var position: Int = 0,
    private var primaryRank: Int = 0,
    private var secondaryRank: Int = 0,
    @SerializedName("active_image") private var activeImage: Photo? = null,
    @SerializedName("inactive_image") private var inactiveImage: Photo? = null
) : Parcelable, BubbleItem, RealmModel {

    private var subtitle: String? = ""

    private var active: Boolean = false

    /**
     * Order matches writeToParcel; images are read with Photo's class loader so the nested
     * Photo.CREATOR can be found.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readParcelable(Photo::class.java.classLoader),
        source.readParcelable(Photo::class.java.classLoader)
    )


    fun getIdValue() = id

    fun getTitleValue() = title

    fun setPrimaryRankValue(rank: Int) {
        primaryRank = rank
    }

    fun getPrimaryRankValue() = primaryRank

    fun setSecondaryRankValue(rank: Int) {
        secondaryRank = rank
    }

    fun getSecondaryRankValue() = secondaryRank

    fun getActiveImageValue() = activeImage

    fun getInactiveImageValue() = inactiveImage


    /**
     * BubbleItem callers receive the title here; the subtitle field is not read.
     */
    override fun getSubtitle(): String? {
        return title
    }

    override fun isActive() = active

    override fun setActiveState(active: Boolean) {
        this.active = active
    }

    /**
     * Compares only id, so two instances with id 7 but different ranks or active state are equal;
     * hashCode uses the same id so hashed sets and maps agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RoomFeature) {
            return false
        } else return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        dest?.writeString(title)
        dest?.writeInt(position)
        dest?.writeInt(primaryRank)
        dest?.writeInt(secondaryRank)
        dest?.writeParcelable(activeImage, 0)
        dest?.writeParcelable(inactiveImage, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomFeature> = object : Parcelable.Creator<RoomFeature> {
            override fun createFromParcel(source: Parcel): RoomFeature = RoomFeature(source)

            override fun newArray(size: Int): Array<RoomFeature?> = arrayOfNulls(size)
        }
    }

}
