/*
 * Shows a horizontal list of members and, for the chosen member, their top priorities and
 * nice-to-haves as rows split across left and right columns. setMembers stores the list, rebuilds
 * the members list in a freshly inflated copy of the layout, then renders the member at
 * selectedIndex or shows a placeholder when the list is empty. Tapping a member re-renders the
 * rows and reports its position through onMemberSelected. The view's own background is moved onto
 * the inner content, and short member lists are centered after layout and configuration changes.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.PriorityBinding
import com.tornevel.databinding.PrioritiesNiceToHavesBinding
import com.tornevel.flow.teams.details.MembersAdapter

class PrioritiesForMembersView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_priorities_nicetohaves, this, true)
    }

    var onMemberSelected : ((Int) -> Unit)? = null

    var selectedIndex = 0

    private var members: List<UserProfile> = listOf()

    /**
     * Holds an empty list until setUpMembersList replaces it; clearMemberList empties whichever
     * adapter is current.
     */
    var adapter = MembersAdapter(listOf(), true) { member, _ -> showAmenities(member) }

    fun setMembers(value: List<UserProfile>) {
        members = value

        adjustListLayout()
        setUpMembersList(context)

        if (value.isNotEmpty()) {
            // selectedIndex must index into the list here.
            showAmenities(members[selectedIndex])
            binding.preferences.visibility = View.VISIBLE
            binding.noMembersPlaceholder.visibility = View.GONE

        } else {
            binding.preferences.visibility = View.INVISIBLE
            binding.noMembersPlaceholder.visibility = View.VISIBLE
        }
    }

    private lateinit var binding: PrioritiesNiceToHavesBinding

    private fun setUpMembersList(context: Context) {

        // The new copy takes the place of the one shown so far, so they never lie on one another.
        removeView(this.binding.root)
        // This local binding shadows the field, so this.binding still means the old copy until the
        // swap below.
        val binding = DataBindingUtil.inflate<PrioritiesNiceToHavesBinding>(LayoutInflater.from(context),
                R.layout.view_priorities_nicetohaves, this, true)

        // Empties the previous adapter before it is replaced.
        clearMemberList()

        binding.membersPriorities.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)

        adapter = MembersAdapter(members, true, selectedIndex) { user, position ->

            showAmenities(user)

            onMemberSelected?.invoke(position)

            this.binding.membersPriorities.scrollBy(0, 0)

        }

        binding.membersPriorities.adapter = adapter
        binding.membersPriorities.adapter.notifyDataSetChanged()

        // From here on every method, and the tap callback above, works on the new copy.
        this.binding = binding

        adjustListLayout()

        // The same background handoff onLayout does, applied at once to the fresh copy.
        background?.apply {
            this@PrioritiesForMembersView.binding.mainContent.background = this@apply
            this@PrioritiesForMembersView.binding.topDivider.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Only when bounds change, so plain relayouts don't reapply the background or list params.
        if (changed) {
            background?.apply {
                binding.mainContent.background = this
                binding.topDivider.visibility = View.GONE
            }

            adjustListLayout()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        adjustListLayout()
    }

    // A short members list is wrapped and centered horizontally
    private fun adjustListLayout() {
        // A list with fewer than maxCenteredMembers() entries is centered; a longer one keeps the
        // params from the latest inflation.
        if (members.size < AppConstants.AppConfig.maxCenteredMembers()) {
            binding.membersPriorities.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    private fun showAmenities(member: UserProfile) {
        // Cleared first so switching members doesn't stack old rows under new ones.
        this@PrioritiesForMembersView.clearAmenityViews()

        updateEmptyIndicators(member)

        member.topPriorities?.forEach {

            val amenityBinding = DataBindingUtil.inflate<PriorityBinding>(LayoutInflater.from(context),
                    R.layout.layout_priority, this, false)

            amenityBinding.title.text = it.name

            // The first maxVisibleCount rows go left, the rest right: 5 priorities give 2 left and
            // 3 right.
            if (binding.leftPriorities.childCount < maxVisibleCount) {
                binding.leftPriorities.addView(amenityBinding.root)

            } else {
                binding.rightPriorities.addView(amenityBinding.root)
            }
        }

        member.niceToHave?.forEach {

            val amenityBinding = DataBindingUtil.inflate<PriorityBinding>(LayoutInflater.from(context),
                    R.layout.layout_priority, this, false)

            amenityBinding.title.text = it.name

            if (binding.leftNiceToHaves.childCount < maxVisibleCount) {
                binding.leftNiceToHaves.addView(amenityBinding.root)

            } else {
                binding.rightNiceToHaves.addView(amenityBinding.root)
            }
        }
    }

    private fun updateEmptyIndicators(member: UserProfile) {
        // Placeholders show only for a non-null empty list; a null list hides them.
        if (member.topPriorities?.isEmpty() == true)
            binding.prioritiesPlaceholder.visibility = View.VISIBLE
        else
            binding.prioritiesPlaceholder.visibility = View.GONE

        if (member.niceToHave?.isEmpty() == true)
            binding.niceToHavesPlaceholder.visibility = View.VISIBLE
        else
            binding.niceToHavesPlaceholder.visibility = View.GONE
    }

    fun clearAmenityViews() {
        binding.leftPriorities.removeAllViews()
        binding.leftNiceToHaves.removeAllViews()
        binding.rightNiceToHaves.removeAllViews()
        binding.rightPriorities.removeAllViews()
    }

    fun clearMemberList() {
        adapter.members = emptyList()
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Left-column cap shared by both sections.
         */
        val maxVisibleCount = 2
    }
}
