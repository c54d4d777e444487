/*
 * Realm-stored amenity with Gson field names that also acts as a BubbleItem and travels between
 * components as a Parcelable. Only id, name and position go through the parcel, so the selection
 * and highlight flags start false on the receiving side.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yalantis.bubbleanimation.model.BubbleItem
import io.realm.RealmModel

open class Amenity(id: Long = 0, name: String = "", position: Int = 0) : RealmModel, Parcelable, BubbleItem {
    @SerializedName("id")
    var id: Long = id

    @SerializedName("name")
    override var name: String = name

    @SerializedName("position")
    var position: Int = position

    private var visible: Boolean = false
    var highlighted: Boolean = false

    /**
     * Reads in the same order writeToParcel writes: long, then string, then int.
     */
    constructor(source: Parcel) : this(source.readLong(), source.readString(), source.readInt())

    /**
     * Selection is kept in the private visible field, so isSelected and that field always agree.
     */
    override var isSelected: Boolean
        get() = visible
        set(isVisible) {
            visible = isVisible
        }

    fun setVisible(isHighlighted: Boolean) {
        highlighted = isHighlighted
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        dest?.writeString(name)
        dest?.writeInt(position)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Amenity> =
                object : Parcelable.Creator<Amenity> {
                    override fun createFromParcel(source: Parcel): Amenity = Amenity(source)
                    override fun newArray(size: Int): Array<Amenity?> = arrayOfNulls(size)
                }
    }
}
