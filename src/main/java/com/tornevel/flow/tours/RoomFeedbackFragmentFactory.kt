/*
 * Builds a ToursRoomFeedBackFragment and puts the given ids and lists into its arguments Bundle.
 * Each parameter has a default, with ids from AppConstants and lists empty, so callers pass only
 * the values they have.
 */
package com.tornevel.flow.tours

import android.os.Bundle
import com.tornevel.AppConstants
import com.tornevel.data.model.Note
import com.tornevel.data.model.Photo
import com.tornevel.data.model.RoomFeature

object RoomFeedbackFragmentFactory {
    fun newInstance(
            roomId : Long = AppConstants.defaultRoomId(),
            feature : ArrayList<RoomFeature> = arrayListOf(),
            memberId : Long = AppConstants.defaultMemberId(),
            feedbackId : Long = AppConstants.defaultFeedbackId(),
            photos : ArrayList<Photo> = arrayListOf(),
            notes : ArrayList<Note> = arrayListOf()) : ToursRoomFeedBackFragment {



        // The keys are string literals, so whatever reads these arguments has to use exactly the
        // same names.
        val args = Bundle()
        args.putLong("ROOM_ID", roomId)
        args.putLong("MEMBER_ID", memberId)
        args.putLong("FEEDBACK_ID", feedbackId)
        // putParcelableArrayList requires RoomFeature, Photo and Note to be Parcelable.
        args.putParcelableArrayList("FEATURES_KEY", feature)
        args.putParcelableArrayList("PHOTOS_KEY", photos)
        args.putParcelableArrayList("NOTES_KEY", notes)
        val fragment = ToursRoomFeedBackFragment()
        fragment.arguments = args
        return fragment
    }
}
