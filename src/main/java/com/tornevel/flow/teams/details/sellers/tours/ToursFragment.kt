/*
 * Runs the team tours screen. It parses the team from the arguments, fills the header, the members
 * list, the invite button and the review filter, and sets up an empty review pager. Picking a
 * filter range asks the presenter for statistics. showRating then updates the counters and the
 * unread banner and rebuilds the pager with one feedback page per room. teamDetails and
 * reviewAdapter are lateinit, so onViewCreated must run before the listeners or showRating touch
 * them.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseFragment
import com.tornevel.data.model.Room
import com.tornevel.data.model.RoomFeature
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.TeamFeedbacks
import com.tornevel.databinding.FragmentToursBinding
import com.tornevel.flow.profile.UserProfileActivity
import com.tornevel.flow.teams.details.MembersAdapter
import com.tornevel.flow.teams.details.sellers.SellersTeamDetailsActivity
import com.squareup.picasso.Picasso

class ToursFragment : BaseFragment<ToursPresenter, FragmentToursBinding>(), ToursView {

    /**
     * Exposed so the listener classes can call the presenter directly.
     */
    public override val presenter: ToursPresenter = ToursPresenter()
    lateinit var teamDetails: TeamDetails
    private lateinit var reviewAdapter: FragmentListPagerAdapter

    override fun getLayoutResourceId(): Int = R.layout.fragment_tours
    internal fun getBinding() = binding
    private val placeholder: String = ""
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // teamDetails is set only when team_key is present, but everything below reads it without
        // a check.
        val teamParam = arguments.getString("team_key")
        teamParam?.let {
            teamDetails = Gson().fromJson<TeamDetails>(teamParam, TeamDetailsTypeToken().type)
        }
        getBinding().apply {
            setTourGroup(teamDetails)

            Picasso.with(context).load(teamDetails.backgroundUrl).into(backgroundImage)

            // This runs before the owner is appended below, so the size it checks counts the
            // members only.
            wrapFeedbackList()

            membersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            teamDetails?.members?.apply {
                val members = this
                // The owner is appended to the same list the adapter receives, so the owner is
                // shown as a member too.
                teamDetails?.members?.add(teamDetails.owner)
                membersList.adapter = MembersAdapter(members) { user, _ ->
                    startActivity(UserProfileActivity.createIntent(activity, user.id))
                }
            }
            inviteMembersButton.setOnClickListener(InviteClickListener(this@ToursFragment))

            setupReviewFilter()

            reviewAdapter = FragmentListPagerAdapter(fragmentManager)
            toursPager.adapter = reviewAdapter
        }
    }

    // Lets the members list shrink to its content when there are only a few members
    private fun wrapFeedbackList() {
        // With fewer members than the maximum, both width and height wrap the content; otherwise
        // the sizes from the layout stay.
        if (teamDetails.members!!.size < AppConstants.MAX_MEMBERS_COUNT) {
            getBinding().membersList.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun setupReviewFilter() {
        getBinding().spinnerLayout.setOnClickListener(ReviewFilterClickListener(this@ToursFragment))
        getBinding().filterSpinner.adapter = ArrayAdapter(context, R.layout.list_item_filter_reviews, resources.getStringArray(R.array.reviews_filter))
        getBinding().filterSpinner.onItemSelectedListener = FilterSelectionListener(this@ToursFragment)
    }

    /**
     * Called after each filter pick. The spinner's first child is the view showing the picked
     * item, and it gets no padding, the range text size and grey text.
     */
    internal fun applySpinnerStyle(view: AdapterView<*>?) {
        val item = view?.getChildAt(0) as TextView?
        item?.setPadding(0, 0, 0, 0)
        item?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_team_details_range))
        item?.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color))
    }

    override fun showRating(statistics: TeamFeedbacks) {
        getBinding().apply {
            setTeamCounters(statistics.counters)
            includedNotification.setCounters(statistics.unreadFeedbackCounters)
            // The banner holds what was unread, so the counters are cleared on the server now, once.
            if (teamDetails.hasUnreadFeedbacks == true) (activity as SellersTeamDetailsActivity).presenter.setTeamFeedback(teamDetails.id.toLong())
            // Cleared locally so later showRating calls do not repeat the server request.
            teamDetails.hasUnreadFeedbacks = false
            includedNotification.closeButton.setOnClickListener(HideStatisticsClickListener(this@ToursFragment))

            val pageData = mutableListOf<Fragment>()

            val rooms = collectRooms(statistics)

            // Pages from an earlier call are removed from the fragment manager at once, before the
            // new pages are built.
            reviewAdapter.fragments.forEach { fragmentManager.beginTransaction().remove(it).commitNow() }
            rooms.forEach {
                val title = it.getTitleValue() ?: ""
                // Keeps only the features with a like or dislike count. A room whose features are
                // all zero still gets a page, which then shows placeholder rows.
                pageData.add(TourFeedbackFragmentFactory.create(title, it.getFeaturesValue()?.filter { it.getSecondaryRankValue() != 0 || it.getPrimaryRankValue() != 0 } as ArrayList<RoomFeature>))
            }

            // Null feedbacks count as not empty, so only an empty list adds the no-feedback page.
            // With no rooms and an empty list, the pager has just that one page.
            if (statistics.feedbacks?.isEmpty() ?: false) {
                pageData.add(TourFeedbackFragmentFactory.create(noFeedback = true))
            }


            // A fresh adapter replaces the old one and is kept, so the next call can remove its
            // fragments.
            reviewAdapter = FragmentListPagerAdapter(fragmentManager, pageData)
            toursPager.adapter = reviewAdapter
            reviewAdapter.notifyDataSetChanged()

            // The indicator appears only for two or more pages: three rooms give a count of 3, and
            // a single page hides it.
            if (pageData.size > 1) {
                pageIndicator.visibility = View.VISIBLE
                pageIndicator.count = pageData.size
                pageIndicator.setViewPager(toursPager)
            } else {
                pageIndicator.visibility = View.GONE
            }
        }
    }

    fun hideStatistics() {
        getBinding().includedNotification.root.visibility = View.GONE
    }

    // Gathers the rooms of all feedbacks and counts the liked and disliked features of each room
    private fun collectRooms(statistics: TeamFeedbacks): ArrayList<Room> {
        val rooms = ArrayList<Room>()

        statistics.feedbacks?.forEach {
            it.roomFeedbacks?.forEach {
                // Rooms are matched by id, so a room seen in several feedbacks is fetched from the
                // presenter only once and then reused.
                val room = rooms.firstOrNull { firstOrNull -> firstOrNull.getIdValue() == it.getIdValue() }
                        ?: presenter.getRoom(it.getIdValue()).apply {
                    rooms.add(this)
                }

                it.getLikedFeaturesValue()?.forEach {
                    // The feature whose id equals the entry's timestamp gets one more primary
                    // rank, added to what the room already holds, and first throws if no feature
                    // matches. Two feedbacks that like the same feature in one room raise its
                    // primary rank by 2.
                    room.getFeaturesValue()!!.first { first -> first.getIdValue() == it.timestamp }.apply { setPrimaryRankValue(getPrimaryRankValue() + 1) }
                }
                it.getDislikedFeaturesValue()?.forEach {
                    // Dislikes add to the secondary rank in the same way.
                    room.getFeaturesValue()!!.first { first -> first.getIdValue() == it.timestamp }.apply { setSecondaryRankValue(getSecondaryRankValue() + 1) }

                }
            }
        }

        return rooms
    }
}
