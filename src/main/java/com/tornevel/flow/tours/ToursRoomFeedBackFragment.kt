/*
 * Shows one room's feedback within a tour, using data passed in the fragment arguments.
 * onViewCreated reads the photos, notes, feedback id, member id and features, asks the presenter
 * to load the room, and then binds the counts and the room title. The features are split into a
 * liked list and a disliked list by their rank counts. Tapping photos or notes opens the matching
 * review screen, sending the feedback id, the member id and the room title.
 */
package com.tornevel.flow.tours

import android.os.Bundle
import android.view.View
import com.tornevel.R
import com.tornevel.base.BaseFragment
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.FragmentToursRoomFeedbackBinding
import com.tornevel.flow.review.notes.ReviewNotesListActivity
import com.tornevel.flow.review.photos.ReviewPhotosIntents
import com.tornevel.data.model.Note
import com.tornevel.data.model.Photo
import com.tornevel.flow.teams.details.sellers.tours.RoomFeatureAdapter

class ToursRoomFeedBackFragment :
    BaseFragment<TourPresenter, FragmentToursRoomFeedbackBinding>(),
    RoomIdProvider {

    companion object {
        val createRoomFeedBackFragment = RoomFeedbackFragmentFactory
    }

    override val presenter: TourPresenter = TourPresenter()

    override fun getLayoutResourceId(): Int = R.layout.fragment_tours_room_feedback

    private val tag: String = ToursRoomFeedBackFragment::class.java.simpleName

    /**
     * Bundle.getLong returns 0 when ROOM_ID was not set.
     */
    override fun getRoomId(): Long = arguments.getLong("ROOM_ID")

    override fun onViewCreated(
        view: View?,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The photo, note and feature lists must be present in the arguments, because their size
        // and filter calls below use them directly.
        val photos = arguments.getParcelableArrayList<Photo>("PHOTOS_KEY")
        val notes = arguments.getParcelableArrayList<Note>("NOTES_KEY")
        val feedbackId = arguments.getLong("FEEDBACK_ID")
        val memberId = arguments.getLong("MEMBER_ID")
        presenter.loadRoom()
        binding.setPhotoCount(photos.size)
        binding.setNoteCount(notes.size)
        // The title is read right after loadRoom, so the text is null if room is still unset at
        // this point.
        binding.roomNameText.text = presenter.room?.getTitleValue()
        val features = arguments.getParcelableArrayList<RoomFeature>("FEATURES_KEY")
        // Any nonzero primary rank counts as liked. A feature with both ranks nonzero appears in
        // both lists. For example, primary 1 with secondary 0 shows the feature only here.
        binding.likedFeaturesList.adapter = RoomFeatureAdapter(
            features.filter { it.getPrimaryRankValue() != 0 },
            showPositive = true,
            showCount = false
        )
        binding.dislikedFeaturesList.adapter = RoomFeatureAdapter(
            features.filter { it.getSecondaryRankValue() != 0 },
            showCount = false
        )
        // Both listeners get the same lists and ids captured here.
        binding.photosText.setOnClickListener(PhotosClickListener(this, photos, notes, feedbackId, memberId))
        binding.notesText.setOnClickListener(NotesClickListener(this, photos, notes, feedbackId, memberId))
    }

    private class PhotosClickListener(
        val fragment: ToursRoomFeedBackFragment,
        val photos: java.util.ArrayList<Photo>,
        val notes: java.util.ArrayList<Note>,
        val feedbackId: Long,
        val memberId: Long
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // The room title is read at click time, so it reflects a room loaded after
            // onViewCreated. An unloaded room sends an empty title.
            fragment.activity.startActivity(
                ReviewPhotosIntents.createIntent(
                    fragment.activity,
                    photos,
                    feedbackId,
                    arrayListOf(fragment.presenter.room?.getTitleValue() ?: ""),
                    userId = memberId
                )
            )
        }
    }

    /**
     * Opens the notes list; a room that is not loaded is sent as an empty title.
     */
    private class NotesClickListener(
        val fragment: ToursRoomFeedBackFragment,
        val photos: java.util.ArrayList<Photo>,
        val notes: java.util.ArrayList<Note>,
        val feedbackId: Long,
        val memberId: Long
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            fragment.activity.startActivity(
                ReviewNotesListActivity
                    .createIntent(
                        fragment.activity,
                        notes,
                        feedbackId,
                        arrayListOf(fragment.presenter.room?.getTitleValue() ?: ""),
                        userId = memberId
                    )
            )
        }
    }
}
