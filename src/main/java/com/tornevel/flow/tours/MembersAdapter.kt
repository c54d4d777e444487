/*
 * Shows a list of UserProfile rows in a RecyclerView, each built from a data-binding layout held
 * in a MemberViewHolder. setMembers swaps the whole list and redraws everything, while
 * selectMember only flips the emailVerified flags on the profiles and redraws the rows it changed.
 * bindMember loads each row's circular avatar with Picasso, passes the member and the shared click
 * listener to the binding, and greys out rows whose phoneVerified is false.
 */
package com.tornevel.flow.tours

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.R
import com.tornevel.databinding.TouredUserItemBinding
import com.tornevel.data.model.UserProfile
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso

class MembersAdapter : RecyclerView.Adapter<MemberViewHolder>() {
    /**
     * A null list counts as zero items in getItemCount and makes bindMember return without
     * touching the holder.
     */
    private var members: List<UserProfile>? = null
    /**
     * Only selectMember assigns this; setMembers does not reset it, so it can still refer to a
     * profile from an earlier list.
     */
    var selectedMember: UserProfile? = null
        private set
    /**
     * Handed to each row binding at bind time, so setListener alone does not update rows that are
     * already bound.
     */
    private var listener: TourItemClickListener? = null

    override fun onBindViewHolder(holder: MemberViewHolder?, position: Int) {
        bindMember(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MemberViewHolder {
        return createMemberHolder(parent, viewType)
    }

    fun setListener(listener: TourItemClickListener?) {
        this.listener = listener
    }

    fun setMembers(users: List<UserProfile>?) {
        this.members = users
        // The whole list is replaced without any diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * emailVerified marks the single selected row. The previous selection is cleared, and only
     * changed rows are redrawn. An id not in the list clears every row but leaves selectedMember
     * unchanged.
     */
    fun selectMember(member: UserProfile) {
        members?.forEachIndexed { index, userProfile ->
            when {
                userProfile.id == member.id -> {
                    userProfile.emailVerified = true
                    selectedMember = userProfile
                    notifyItemChanged(index)
                }
                userProfile.emailVerified -> {
                    userProfile.emailVerified = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    fun bindMember(holder: MemberViewHolder?, position: Int) {
        // With no list there is nothing to bind, so the holder is left as it was.
        val member = members?.get(position) ?: return
        val photoUrl = member.avatar?.url
        // Without an avatar URL, any pending image request is cancelled and the placeholder is
        // shown, so a recycled holder does not keep the previous member's picture.
        if (holder != null) {
            val placeholder = ResourcesCompat.getDrawable(holder.binding.root.resources, R.drawable.ic_members_placeholder, null)
            if (photoUrl != null) {
                Picasso.with(holder.itemView?.context).load(photoUrl).placeholder(placeholder).transform(CircleTransform()).into(holder.binding.imageView)
            } else {
                Picasso.with(holder.itemView?.context).cancelRequest(holder.binding.imageView)
                holder.binding.imageView?.setImageDrawable(placeholder)
            }
        }

        // The placeholder step above already tolerates a null holder; binding data needs a real
        // one.
        if (holder == null) return
        holder.binding.setTouredUser(member)
        holder.binding.setListener(listener)
        // Both branches set both the filter and the alpha because holders are recycled, so a row
        // must undo the grey look left by a previous member.
        if (member.phoneVerified) {
            holder.binding.imageView?.colorFilter = null
            holder.binding.imageView?.alpha = 1f
        } else {
            // A saturation of 0 turns the avatar greyscale, and alpha 0.5 halves its opacity.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val matrixColorFilter = ColorMatrixColorFilter(matrix)
            holder.binding.imageView?.colorFilter = matrixColorFilter
            holder.binding.imageView?.alpha = 0.5f
        }
    }

    fun createMemberHolder(parent: ViewGroup?, viewType: Int): MemberViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = TouredUserItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return MemberViewHolder(binding)
    }
}
