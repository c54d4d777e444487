/*
 * Shows team members as circular avatars in a RecyclerView and can optionally track one selected
 * member. Selection is stored on the UserProfile objects themselves through their emailVerified
 * flag: exactly one is set true and the others false. Each bind then copies that flag into the
 * row's selected state. Row taps are handed to DetailsClickListener with this adapter and the row
 * position.
 */
package com.tornevel.flow.teams.details

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.ListItemMembersBinding
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso

class MembersAdapter(var members: List<UserProfile>, private val selectable: Boolean = false, private val selectedIndex: Int = 0, val itemClick: (UserProfile, Int) -> Unit = { member, i ->  }) : RecyclerView.Adapter<MembersViewHolder>() {
    // In selectable mode, the member at selectedIndex is marked at construction, so selectedIndex
    // must be a valid index whenever the list is not empty.
    init {
        if (members.isNotEmpty() && selectable)
            selectMember(members[selectedIndex])
    }

    // Clears the flag on every member before setting it on the chosen one, so only one stays
    // selected. Does nothing unless the adapter is selectable.
    fun selectMember(userProfile: UserProfile) {
        if (selectable) {
            members.forEach { it.emailVerified = false }
            userProfile.emailVerified = true
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MembersViewHolder {
        val binding = DataBindingUtil.inflate<ListItemMembersBinding>(LayoutInflater.from(parent?.context), R.layout.list_item_members, parent, false)
        return MembersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MembersViewHolder, position: Int) {
        // Requests the image at twice the members_image_size dimension, in pixels, on each side.
        val preferredSize = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.members_image_size) * 2
        Picasso.with(holder.itemView.context).load(members[position].avatar?.thumbMiddle).centerCrop().resize(preferredSize, preferredSize).transform(CircleTransform()).into(holder.binding.avatar)
        holder.binding.container.setOnClickListener(DetailsClickListener(this, position))
        if (selectable)
            // The selected state is only touched in selectable mode; otherwise rows keep their
            // default state.
            holder.binding.container.isSelected = members[position].emailVerified
    }

    override fun getItemCount() = members.size
}
