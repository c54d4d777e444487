/*
 * Realm-stored feedback record with Gson names, made of a status, a list of room feedbacks and a
 * reporter. Only id, status and the room feedback list are parceled, so reporter is null after
 * unparceling.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

open class Feedback(id: Long = 0, status: String? = null, roomFeedbacks: RealmList<RoomFeedback> = RealmList(),
                    reporter: UserProfile? = null) : RealmModel, Parcelable {
    @SerializedName("id")
    var id: Long = id

    @SerializedName("status")
    var status: String? = status

    @SerializedName("room_feedbacks")
    var roomFeedbacks: RealmList<RoomFeedback>? = roomFeedbacks

    @SerializedName("reporter")
    var reporter: UserProfile? = reporter

    /**
     * Reads a long, then a string, then the typed list, matching writeToParcel; the list is read
     * into an ArrayList and then copied into a fresh RealmList.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()) {
        val list = ArrayList<RoomFeedback>()
        parcel.readTypedList(list, RoomFeedback.CREATOR)
        roomFeedbacks = RealmList<RoomFeedback>().apply { addAll(list) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        dest?.writeString(status)
        // Each element is written through RoomFeedback's own parcel code.
        dest?.writeTypedList(roomFeedbacks)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Feedback> =
                object : Parcelable.Creator<Feedback> {
                    override fun createFromParcel(source: Parcel): Feedback = Feedback(source)
                    override fun newArray(size: Int): Array<Feedback?> = arrayOfNulls(size)
                }
    }
}
