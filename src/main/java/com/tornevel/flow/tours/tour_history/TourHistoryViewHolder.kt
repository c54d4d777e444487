/*
 * Fills one row of the tour history list with the toured house's details and first photo, the
 * current user's liked and disliked room features, and that user's rating. The click listener set
 * in init reads the tour and team id that bind stores, so a row clicked before bind opens tour
 * details with AppConstants.NO_ID. Only feedback whose reporter id equals userId is used.
 * groupFeedbackByRoom resolves each referenced room through getRoomById and counts likes into a
 * feature's primary rank and dislikes into its secondary rank. bind then sorts features by
 * comparing those two ranks, and bindStatus takes the status from the user's first feedback.
 */
package com.tornevel.flow.tours.tour_history

import android.support.v4.content.ContextCompat
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.data.model.Feedback
import com.tornevel.data.model.HouseTour
import com.tornevel.data.model.Room
import com.tornevel.data.model.RoomFeature
import com.tornevel.data.model.TourStatusType
import com.tornevel.databinding.TourHistoryItemBinding
import com.tornevel.flow.tours.TourDetailsIntentFactory
import com.tornevel.formatLong
import com.squareup.picasso.Picasso

class TourHistoryViewHolder(
        private val binding: TourHistoryItemBinding,
        private val getRoomById: (id: Long) -> Room?,
        private val userId: Long
) : TourViewHolder(binding.root) {
    fun getTour(): HouseTour? {
        return tour
    }

    private var tour: HouseTour? = null
    
    private var teamId: Long = AppConstants.NO_ID
    
    fun getTeamId() = teamId

    init {
        itemView.setOnClickListener {
            val context = it.context
            // Falls back to NO_ID when no tour is bound or the bound tour's id is null.
            context.startActivity(TourDetailsIntentFactory.buildIntent(context, getTour()?.id ?: AppConstants.NO_ID, teamId))
        }
    }

    fun bind(tour: HouseTour, teamId: Long) {
        this.teamId = teamId
        this.tour = tour
        binding.upcomingTour.setTour(tour.house)
        binding.upcomingTour.priceText.text = itemView.context.getString(R.string.price, tour.house?.price?.formatLong())

        binding.upcomingTour.controlsLayout.visibility = View.GONE
        val url = tour.house?.photos?.firstOrNull()?.getUrlValue()
        if (url != null) {
            Picasso.with(itemView.context)
                    .load(url)
                    .placeholder(R.drawable.img_empty_cell)
                    .into(binding.upcomingTour.tourImage)
        } else {
            // Rows are recycled, so any Picasso load still pending for this image view is
            // cancelled; otherwise it could replace the no-image drawable set below.
            Picasso.with(itemView.context).cancelRequest(binding.upcomingTour.tourImage)
            binding.upcomingTour.tourImage.setImageResource(R.drawable.ic_no_image)
        }
        // This is null when the tour has no feedback list, and it is then grouped as an empty
        // list.
        val userFeedbacks = tour.feedbacks?.filter { it.reporter?.id == userId }
        val rooms = groupFeedbackByRoom(userFeedbacks ?: listOf())
        
        val likedRooms = ArrayList<RoomFeature>()
        val dislikedRooms = ArrayList<RoomFeature>()
        
        rooms.forEach {
            // A feature is liked only when its primary rank is strictly greater, so 2 against 1 is
            // liked. Equal ranks, such as 1 and 1 or 0 and 0, put the feature in neither list.
            likedRooms.addAll(it.getFeaturesValue()?.filter { it.getPrimaryRankValue() > it.getSecondaryRankValue() } ?: listOf())
            dislikedRooms.addAll(it.getFeaturesValue()?.filter { it.getPrimaryRankValue() < it.getSecondaryRankValue() } ?: listOf())
        }
        
        
        binding.likedFeatures.setFeatures(likedRooms)
        binding.likedFeatures.setLiked(true)
        
        binding.dislikedFeatures.setFeatures(dislikedRooms)
        binding.dislikedFeatures.setLiked(false)
        
        // `!= false` is true both for a null list and for an empty one, so the feature lists are
        // hidden in either case.
        if (userFeedbacks?.isEmpty() != false) {
            binding.dislikedFeatures.visibility = View.GONE
            binding.likedFeatures.visibility = View.GONE
        } else {
            binding.dislikedFeatures.visibility = View.VISIBLE
            binding.likedFeatures.visibility = View.VISIBLE
        }
        
        

        bindStatus(tour)

        binding.upcomingTour.setControlsVisible(true)
    }

    private fun bindStatus(tour: HouseTour) {
        // Only the first feedback by this user counts. With none, type is null, none of the when
        // branches match, and rateText is not set here.
        val type = tour.feedbacks?.firstOrNull { it.reporter?.id == userId }?.status
        binding.setRateType(type)
        when (type) {
            TourStatusType.LIKE.value -> {
                binding.rateText.text = itemView.context.getString(R.string.liked)
                binding.rateText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.context, R.drawable.ic_liked_heart), null)
            }
            TourStatusType.DISLIKE.value -> {
                binding.rateText.text = itemView.context.getString(R.string.disliked)
                binding.rateText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.context, R.drawable.ic_small_dislike), null)
            }
            TourStatusType.MAYBE.value -> {
                binding.rateText.text = itemView.context.getString(R.string.maybe)
                binding.rateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_small_maybe, 0)
            }
        }
    }
    
    // Collects the rooms the feedbacks refer to and counts likes and dislikes per room feature.
    private fun groupFeedbackByRoom(feedbacks: List<Feedback>): ArrayList<Room> {
        // Rooms collected in this list are shared across all the feedbacks, so counts from several
        // feedbacks add up on the same room object.
        val rooms = ArrayList<Room>()
        feedbacks.forEach {
            it.roomFeedbacks?.forEach {
                // A room seen before is reused. Otherwise it is looked up by id and added only
                // when getRoomById returns non-null. With a null room, none of its likes or
                // dislikes are counted.
                val room = rooms.firstOrNull { r -> r.getIdValue() == it.getIdValue() } ?: getRoomById(it.getIdValue())?.apply { rooms.add(this) }

                it.getLikedFeaturesValue()?.forEach {
                    room
                            ?.getFeaturesValue()
                            ?.firstOrNull { f -> it.timestamp == f.getIdValue() }
                            ?.apply {
                                setPrimaryRankValue(getPrimaryRankValue() + 1)
                            }
                }
                it.getDislikedFeaturesValue()?.forEach {
                    room
                            ?.getFeaturesValue()
                            ?.firstOrNull { f -> it.timestamp == f.getIdValue() }
                            ?.apply {
                                setSecondaryRankValue(getSecondaryRankValue() + 1)
                            }
                }
                room?.updateFeedback(it)
            }
        }
            
        
        return rooms
    }
}
