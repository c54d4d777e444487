/*
 * Base RecyclerView holder for rows that show member avatars. loadAvatar asks Picasso for the
 * member's middle-size thumbnail, shows the default avatar until that arrives, and crops the image
 * to a circle with CircleTransform.
 */
package com.tornevel.flow.teams.dashboard

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.tornevel.R
import com.tornevel.data.model.UserProfile
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso

open class MemberViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    protected fun loadAvatar(member: UserProfile, imageView: ImageView) {
        val picasso = Picasso.with(imageView.context)
        picasso.load(member.avatar?.thumbMiddle)
            .placeholder(R.drawable.default_avatar)
            .transform(CircleTransform()).into(imageView)
    }
}
