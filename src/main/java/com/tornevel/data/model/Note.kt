/*
 * Realm-stored note tied to a room by roomId, with Gson names for the id, timestamps and text. New
 * notes take their default id from AppConstants.nextLocalId(), while unparceled notes keep the id
 * that was written.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tornevel.AppConstants
import io.realm.RealmModel

open class Note(id: Long = AppConstants.nextLocalId(), roomId: Long = 0, createdAt: String? = null,
                updatedAt: String? = null, text: String? = null) : Parcelable, RealmModel {
    @SerializedName("id")
    var id: Long = id

    @SerializedName("room_id")
    var roomId: Long = roomId

    @SerializedName("created_at")
    var createdAt: String? = createdAt

    @SerializedName("updated_at")
    var updatedAt: String? = updatedAt

    @SerializedName("text")
    var text: String? = text

    /**
     * The argument order long, long, string, string, string mirrors writeToParcel; changing one
     * side alone shifts every later field.
     */
    constructor(source: Parcel) : this(source.readLong(), source.readLong(), source.readString(), source.readString(),
            source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Nothing is written when dest is null.
        dest?.apply {
            writeLong(id)
            writeLong(roomId)
            writeString(createdAt)
            writeString(updatedAt)
            writeString(text)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Note> {
            override fun createFromParcel(source: Parcel): Note = Note(source)
            override fun newArray(size: Int): Array<Note?> = arrayOfNulls(size)
        }
    }
}
