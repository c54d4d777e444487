/*
 * Shows the house and one feedback of a tour, and lets the user finish the tour with a chosen
 * status. createIntent stores tour, team and feedback ids, which are read lazily and handed to
 * FinishTourPresenter through getCurrentTourId and getCurrentFeedbackId. Each onResume asks the
 * presenter to load the tour, and onTourLoaded then reads presenter.tour to bind the house,
 * flatten the feedback's room features, photos and notes, and wire the buttons. Picking a status
 * in the states view sends a RoomFeedbackRequest through finishTour, and onTourFinished returns to
 * the buyers team details screen.
 */
package com.tornevel.flow.tours

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornevel.AppConfig
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.api.request.RoomFeedbackRequest
import com.tornevel.base.BaseActivity
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.Note
import com.tornevel.data.model.Photo
import com.tornevel.data.model.RoomFeature
import com.tornevel.databinding.ActivityFinishTourBinding
import com.tornevel.flow.review.notes.ReviewNotesListActivity
import com.tornevel.flow.review.photos.ReviewPhotosIntents
import com.tornevel.flow.teams.details.buyers.BuyersTeamDetailsActivity
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

class FinishTourActivity : BaseActivity<FinishTourPresenter, ActivityFinishTourBinding>(), TourView {
    companion object {
        /**
         * The three extra keys must match the ones read by the lazy fields below.
         */
        fun createIntent(activity: Activity, tourId: Long, teamId: Long, feedbackId: Long): Intent {
            val intent = Intent(activity, FinishTourActivity::class.java)
            intent.putExtra("TOUR_ID", tourId)
            intent.putExtra("TEAM_ID", teamId)
            intent.putExtra("FEEDBACK_ID", feedbackId)
            return intent
        }
    }

    protected override fun getLayoutResourceId() = R.layout.activity_finish_tour
    protected override val presenter = FinishTourPresenter()

    /**
     * Lazy, so the intent is read only on first use; a missing extra yields AppConstants.NO_ID.
     */
    private val tourId: Long by lazy {
        intent.getLongExtra("TOUR_ID", AppConstants.NO_ID)
    }
    private val teamId: Long by lazy {
        intent.getLongExtra("TEAM_ID", AppConstants.NO_ID)
    }
    /**
     * Unlike the other ids, a missing feedback id falls back to AppConfig.defaultFeedbackId.
     */
    private val feedbackId: Long by lazy {
        intent.getLongExtra("FEEDBACK_ID", AppConfig.defaultFeedbackId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume rebinds the views each time the activity comes back to the
        // foreground, for example after the notes or photos screens.
        presenter.loadTour()
    }

    override fun getContext(): Context = this

    override fun onTourLoaded() {
        val tour = presenter.tour
        tour?.let {
            val house = it.house
            house?.let {
                binding.propertiesView.setHouse(house)
                binding.setHouse(house)
                // Only the house's first photo is shown; a null photo list, an empty list or a
                // null URL shows ic_no_image instead.
                val photo = house.photos?.firstOrNull()?.getUrlValue()
                if (photo != null) {
                    Picasso.with(this)
                            .load(photo)
                            .placeholder(R.drawable.img_empty_cell)
                            .into(binding.ivPhoto)
                } else {
                    binding.ivPhoto.setImageResource(R.drawable.ic_no_image)
                }
            }
        }

        // If no feedback in the tour has this id, the lists, button texts, click listeners and
        // status listener are left unset.
        val loadedFeedback = presenter.tour?.feedbacks?.firstOrNull { it.id == feedbackId }
        loadedFeedback?.let { feedback ->
            val fullRoomFeatures = ArrayList<RoomFeature>()
            // Feature lists of all rooms are joined into one list; a room whose features are null
            // adds nothing.
            val rooms = presenter.buildRoomsFromFeedback(feedback)
            rooms.forEach { r ->
                r.getFeaturesValue()?.let {
                    fullRoomFeatures.addAll(it)
                }
            }
            val fullPhotos = ArrayList<Photo>()
            val fullNotes = ArrayList<Note>()
            val fullNotesTitles = ArrayList<String?>()
            val fullPhotosTitles = ArrayList<String?>()

            // One room title is added per photo and per note, so titles line up with the collected items
            val roomsFeedbacks = feedback.roomFeedbacks.orEmpty()
            roomsFeedbacks.forEach { rf ->
                fullPhotos.addAll(rf.getPhotosValue())
                fullNotes.addAll(rf.getNotesValue())
                rf.getPhotosValue().forEach { _ ->
                    fullPhotosTitles.add(presenter.findRoom(rf.getIdValue()).getTitleValue() ?: "")
                }
                rf.getNotesValue().forEach { _ ->
                    fullNotesTitles.add(presenter.findRoom(rf.getIdValue()).getTitleValue() ?: "")
                }
            }

            // Likes take features with a non-zero primary rank and dislikes those with a non-zero
            // secondary rank, so one feature can appear in both lists or in neither.
            binding.likesList.setFeatures(fullRoomFeatures.filter { it.getPrimaryRankValue() != 0 })
            binding.dislikesList.setFeatures(fullRoomFeatures.filter { it.getSecondaryRankValue() != 0 })
            // The counts cover all photos and notes across every room feedback of this feedback.
            binding.btnPhotos.text = getString(R.string.str_photos_format, fullPhotos.size)
            binding.btnNotes.text = getString(R.string.str_notes_format, fullNotes.size)
            binding.btnNotes.setOnClickListener(ReviewNotesClickListener(fullRoomFeatures, fullPhotos, fullNotes, feedback, fullNotesTitles, fullPhotosTitles, this))
            binding.btnPhotos.setOnClickListener(PhotosClickListener(fullRoomFeatures, fullPhotos, fullNotes, feedback, fullNotesTitles, fullPhotosTitles, this))

            // Replaced on each load; the request pairs the chosen status with all room feedbacks
            // of the captured feedback.
            binding.toursStatesView.statusListener = {
                presenter.finishTour(RoomFeedbackRequest(it, feedback.roomFeedbacks.orEmpty()))
            }
        }
    }

    override fun onTourFinished() {
        val intent = BuyersTeamDetailsActivity.buildIntent(this, teamId)
        // With CLEAR_TOP, if the team details screen is already in the task, the activities above
        // it, this one included, are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Called once from onCreate; the likes list counts likes and the dislikes list dislikes.
     */
    private fun initViews() {
        binding.likesList.setLiked(true)
        binding.dislikesList.setLiked(false)
        // The layout binding uses this format for the house price.
        binding.setPriceFormat(DecimalFormat(AppConfig.priceFormatPattern))
    }

    fun onCloseClick(view: View) {
        // Closes the screen without finishing the tour.
        finish()
    }

    override fun getCurrentFeedbackId() = feedbackId

    override fun getCurrentTourId(): Long {
        return tourId
    }

    /**
     * Opens the notes review with the collected notes, their room titles, the feedback id and the
     * reporter's id, or NO_ID when there is no reporter.
     */
    class ReviewNotesClickListener(val roomFeatures : ArrayList<RoomFeature>,
                                   val photos : ArrayList<Photo>,
                                   val notes : ArrayList<Note>,
                                   val feedback : Feedback,
                                   val noteTitles : ArrayList<String?>,
                                   val photoTitles : ArrayList<String?>,
                                   val activity : FinishTourActivity) : View.OnClickListener {

        override fun onClick(view: View?) {
            val team = feedback.reporter
            activity.startActivity(ReviewNotesListActivity.createIntent(
                    activity,
                    notes,
                    feedback.id,
                    noteTitles as ArrayList<String>,
                    false,
                    team?.id ?: AppConstants.NO_ID
            ))
        }
    }

    class PhotosClickListener(val roomFeatures : ArrayList<RoomFeature>,
                              val photos : ArrayList<Photo>,
                              val notes : ArrayList<Note>,
                              val feedback : Feedback,
                              val noteTitles : ArrayList<String?>,
                              val photoTitles : ArrayList<String?>,
                              val activity : FinishTourActivity) : View.OnClickListener {

        /**
         * Opens the photo review with the collected photos and their matching room titles; the
         * reporter's id falls back to NO_ID.
         */
        override fun onClick(view: View?) {
            activity.startActivity(ReviewPhotosIntents.createIntent(
                    activity,
                    photos,
                    feedback.id,
                    photoTitles as ArrayList<String>,
                    false,
                    feedback.reporter?.id ?: AppConstants.NO_ID
            ))
        }
    }
}
