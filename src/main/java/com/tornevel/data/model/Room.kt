/*
 * Models a room with its ordered feature list and an optional feedback record, storable in Realm
 * and passable as a Parcelable. Only id, title, position and features travel through the Parcel,
 * in that order; feedback lives only in memory and is set through updateFeedback.
 */
package com.tornevel.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

open class Room(
    @SerializedName("id") private var id: Long = 0,
    @SerializedName("title") private var title: String? = null,
    @SerializedName("position") private var position: Int = 0,
    @SerializedName("features") private var features: RealmList<RoomFeature>? = null,
    private var feedback: RoomFeedback? = null
) : Parcelable, RealmModel {

    /**
     * Delegates with null features and feedback, then reads the typed list into a plain ArrayList
     * and copies it into a fresh RealmList, because the field is typed as RealmList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        null, null
    ) {
        val list = arrayListOf<RoomFeature>()
        parcel.readTypedList(list, RoomFeature.CREATOR)
        val features = RealmList<RoomFeature>()
        features.addAll(list)
        this.features = features
    }

    fun getIdValue() = id

    fun getTitleValue() = title

    fun getPositionValue() = position

    fun getFeaturesValue() = features

    fun getFeedbackValue() = feedback

    /**
     * Feedback is not parceled, so a copy rebuilt by CREATOR starts with null feedback.
     */
    fun updateFeedback(feedback: RoomFeedback?) {
        this.feedback = feedback
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        dest?.writeString(title)
        dest?.writeInt(position)
        dest?.writeTypedList(features)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
            override fun createFromParcel(source: Parcel): Room = Room(source)

            override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
        }
    }
}
