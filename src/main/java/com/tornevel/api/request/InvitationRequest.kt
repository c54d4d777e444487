/*
 * Team invitation body that Gson serializes and that is also Parcelable, so it can move between
 * Android components. writeToParcel writes the team id, then emails, then phones. CREATOR rebuilds
 * an instance by reading them back in that order.
 */
package com.tornevel.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InvitationRequest(
        @SerializedName("team_id")
        var teamId: Long = 0L,
        @SerializedName("emails")
        var emails: List<String> = listOf(),
        @SerializedName("phones")
        var phones: List<String> = listOf()) : Parcelable {

    /**
     * Must read in the same order writeToParcel writes: a long, then two string lists. Reordering
     * would swap emails and phones.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.createStringArrayList(),
            source.createStringArrayList()
    )

    override fun describeContents() = 0

    /**
     * A null parcel writes nothing.
     */
    override fun writeToParcel(writeTo: Parcel?, flags: Int) {
        writeTo?.writeLong(teamId)
        writeTo?.writeStringList(emails)
        writeTo?.writeStringList(phones)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationRequest> = InvitationRequestCreator()
    }

    private class InvitationRequestCreator : Parcelable.Creator<InvitationRequest> {
        override fun createFromParcel(source: Parcel): InvitationRequest {
            return InvitationRequest(source)
        }

        override fun newArray(size: Int): Array<InvitationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
