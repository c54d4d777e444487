/*
 * Shows one tour: the house with its photos and amenities, and the team members whose per-room
 * feedback can be paged through. The tour and team ids come from intent extras, and the presenter
 * loads the tour on every resume, after which showHouse and showTeam fill the bindings. Tapping a
 * phone-verified member stores that member on the presenter and rebuilds the room pager. The
 * selected member id and room page are saved with the instance state and restored, so the next
 * showTeam selects them again without animation. The options menu offers touring again, archiving,
 * or opening the web listing, and success of the first two finishes the activity.
 */
package com.tornevel.flow.tours

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.PopupMenu
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseActivity
import com.tornevel.bindPageIndicator
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.House
import com.tornevel.data.model.TeamDetails
import com.tornevel.data.model.UserProfile
import com.tornevel.data.source.houses.PhotoPagerAdapter
import com.tornevel.databinding.TourDetailsBinding
import com.tornevel.flow.teams.details.sellers.tours.FragmentListPagerAdapter
import com.tornevel.flow.tours.tour_history.ToursRoomNoFeedbackFragment
import com.tornevel.openCustomTab
import com.tornevel.ui.transform.PageAnimator
import com.rd.animation.AnimationType
import java.text.DecimalFormat

class TourDetailsActivity : BaseActivity<TourDetailsPresenter, TourDetailsBinding>(), TourSlotView {

    companion object {
        private const val TOUR_ID = "TOUR_ID"
        private const val TEAM_ID = "TEAM_ID"
        private const val SELECTED_USER_ID = "SELECTED_USER_ID"
        private const val SELECTED_ROOM_INDEX = "SELECTED_ROOM_INDEX"
    }

    /**
     * Lazy, so the intent is read only on first use; AppConstants.NO_ID is returned when the extra
     * is absent.
     */
    private val tourIdExtra by lazy { intent.getLongExtra(TOUR_ID, AppConstants.NO_ID) }
    private val teamIdExtra by lazy { intent.getLongExtra(TEAM_ID, AppConstants.NO_ID) }

    override val presenter = TourDetailsPresenter()
    private val layoutId = R.layout.activity_tour_details
    /**
     * Page the room pager opens on when it is rebuilt; set back to 0 when a member is tapped and
     * restored from saved state.
     */
    private var selectedRoomIndex = 0
    /**
     * Member id restored from saved state, which showTeam looks for among the team members.
     */
    private var selectedUserId: Long? = null

    override fun getContext() = this

    override fun getLayoutResourceId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPriceFormat()
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume rather than once in onCreate, so the tour is requested again
        // whenever the activity returns to the foreground.
        presenter.loadTour()
    }

    override fun getTourId() = tourIdExtra
    override fun getTeamId() = teamIdExtra

    override fun onTourLoaded() {

    }

    override fun onTourAgainAdded() {
        finish()
    }

    /**
     * A null house is ignored and the earlier bindings stay.
     */
    override fun showHouse(house: House?) {
        house?.let {
            this.binding.setHouse(it)
            // A new adapter is set on each call, so the photo pages always match this house.
            binding.viewPager.adapter = PhotoPagerAdapter().apply { photos = it.photos }
            binding.pageIndicatorView.bindPageIndicator(5, binding.viewPager)
            binding.vHouseProperties.setHouse(it)
            binding.agentInfoView.setAgent(it.agent)

            binding.amenitiesListView.apply {
                setRootBackground(ColorDrawable(Color.WHITE))
                setAmenities(it.amenities as List<Amenity>)
                setAddButtonVisible(false)
            }

        }
    }

    override fun onHouseArchived(house: House?) {
        finish()
    }

    override fun showTeam(team: TeamDetails?) {
        // Null when nothing was restored or no member of the team has that id.
        var teamMember = team?.members?.find {
            it.id == selectedUserId
        }
        // With no restored match, the presenter's current member is shown again in restoring mode,
        // keeping the saved room page.
        if (teamMember == null) {
            presenter.selectedMember?.let { showFeedback(it, true) }
        }
        // With no member selected, the pager shows a single no-feedback placeholder and the
        // indicator shows no dots.
        if (presenter.selectedMember == null) {
            binding.roomsViewPager.apply {
                this.adapter = FragmentListPagerAdapter(supportFragmentManager, listOf(ToursRoomNoFeedbackFragment.FACTORY.createFragment()))
            }

            binding.roomsIndicator.setCount(0)
        }
        binding.rvTouredUsers.apply {
            // sortedWith is stable, so the members keep their order within each group: [A
            // unverified, B verified, C verified] becomes [B, C, A].
            val past = MembersAdapter().apply {
                // Members with a verified phone come first
                setMembers(team?.members?.sortedWith(Comparator { o1, o2 ->
                    (if (o1.phoneVerified) 0 else 1).compareTo(if (o2.phoneVerified) 0 else 1)
                }))
                setListener(object : TourItemClickListener {
                    override fun onItemClick(view: View, member: UserProfile) {
                        // Members without a verified phone are listed but cannot be selected.
                        if (!member.phoneVerified) {
                            return
                        }
                        this@apply.selectMember(member)
                        presenter.setMemberFeedback(member)
                        selectedRoomIndex = 0
                        showFeedback(member)
                    }
                })
            }
            // A restored member is selected in the adapter and its feedback is shown without
            // animation; the fallback above was skipped in this case.
            teamMember?.let {
                past.selectMember(it)
                presenter.setMemberFeedback(it)
                showFeedback(it, true)
            }

            adapter = past
        }
    }

    /**
     * Does nothing when the member has no feedback; otherwise it rebuilds the room pager from
     * scratch with one fragment per room from buildRoomsFromFeedback.
     */
    private fun showFeedback(member: UserProfile, isRestoring: Boolean = false) {
        member.feedback?.let { feedback ->
            feedback.status?.let {
                binding.toursStatesView.setStatus(it)
            }
            val fragments = mutableListOf<ToursRoomFeedBackFragment>()
            // When there are no room feedbacks, an argument-less fragment is added first so the
            // pager is not left without pages.
            if (feedback.roomFeedbacks.isNullOrEmpty()) {
                fragments.add(RoomFeedbackFragmentFactory.newInstance())
            }
            for (roomFeedback in presenter.buildRoomsFromFeedback(feedback)) {
                // Missing photos or notes become empty lists, and all lists are passed as new
                // ArrayLists.
                fragments.add(RoomFeedbackFragmentFactory.newInstance(roomFeedback.getIdValue(),
                        ArrayList(roomFeedback.getFeaturesValue()),
                        member.id, feedback.id,
                        ArrayList(roomFeedback.getFeedbackValue()?.getPhotosValue() ?: emptyList()), ArrayList(roomFeedback.getFeedbackValue()?.getNotesValue() ?: emptyList())))
            }
            // The selection is reset before the count changes so the indicator starts on the first
            // dot.
            binding.roomsIndicator.setSelection(0)
            binding.roomsIndicator.setCount(fragments.size)
            binding.roomsViewPager.setPageTransformer(false, PageAnimator())
            binding.roomsViewPager.apply {
                this.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
            }
            // Restoring jumps to the saved page silently, while a user's member change animates
            // with the worm indicator.
            if (isRestoring) {
                binding.roomsIndicator.setAnimationType(AnimationType.NONE)
                binding.roomsViewPager.setCurrentItem(selectedRoomIndex)
            } else {
                binding.roomsIndicator.setAnimationType(AnimationType.WORM)
                binding.roomsViewPager.setCurrentItem(selectedRoomIndex, true)
            }
        }
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onOptionsClick(view: View) {
        showOptionsMenu()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to 0 when there is no bundle or no saved index.
        selectedRoomIndex = savedInstanceState?.getInt(SELECTED_ROOM_INDEX, 0) ?: 0
        // Bundle.getLong gives 0 for a missing key, so with any bundle present this becomes 0L
        // rather than null.
        selectedUserId = savedInstanceState?.getLong(SELECTED_USER_ID)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // A member id is saved only when the list adapter is a MembersAdapter and has a selected
        // member.
        val adapter = binding.rvTouredUsers.adapter
        adapter?.let {
            if (it is MembersAdapter) {
                val member = it.selectedMember
                if (member != null) {
                    outState?.putLong(SELECTED_USER_ID, member.id)
                    // Also kept in the field so a later showTeam on this instance uses the same
                    // selection.
                    selectedUserId = member.id
                }
            }
        }
        // The current room page is saved and also kept in the field.
        val roomPosition = binding.roomsViewPager.currentItem
        outState?.putInt(SELECTED_ROOM_INDEX, roomPosition)
        selectedRoomIndex = roomPosition
    }


    private fun setupPriceFormat() {
        // The price pattern from AppConstants is bound once to the layout, and the status view is
        // disabled at creation.
        this.binding.setPriceFormat(DecimalFormat(AppConstants.PRICE_FORMAT_PATTERN))
        this.binding.toursStatesView.isEnabled = false
    }

    private fun showOptionsMenu() {
        val popup = PopupMenu(this, binding.ivOptions)
        popup.inflate(R.menu.tour_details_popup)
        // The listener returns true for every item, so each click counts as handled; the web
        // listing is skipped when the house or its link is null.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_tour_again -> showAgainAlert()
                R.id.action_archive_home -> presenter.archiveHouse()
                R.id.action_view_web_listing -> presenter.house?.externalLink?.let {
                    openCustomTab(it)
                }
            }
            true
        }
        popup.show()
    }

    private fun showAgainAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.tour_again_alert_body)
        // The team id is passed to the presenter, and onTourAgainAdded then finishes the activity.
        builder.setPositiveButton(R.string.str_tour_again) { _: DialogInterface, _: Int -> presenter.againTour(teamId) }
        // Its empty handler is enough because an AlertDialog closes itself when a button is
        // pressed.
        builder.setNegativeButton(R.string.cancel, DismissListener)
        builder.show()
    }

    /**
     * A stateless singleton shared by every dialog that this activity builds.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }

    }
}
