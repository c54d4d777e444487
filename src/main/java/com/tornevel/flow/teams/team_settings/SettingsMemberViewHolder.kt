/*
 * Binds one team-member row. It sets the profile on the layout, loads a circular avatar thumbnail
 * with Picasso, and wires the call and email buttons. Calling checks the call-phone permission
 * first and hands off to the injected requestPermissions callback when it is not granted. Emailing
 * opens a chooser for a send-to intent.
 */
package com.tornevel.flow.teams.team_settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.ListItemSettingMembersBinding
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso

class SettingsMemberViewHolder(private val binding: ListItemSettingMembersBinding,
                            private val requestPermissions: () -> Unit)
        : RecyclerView.ViewHolder(binding.root) {

    fun bind(member: UserProfile) {
        binding.setMember(member)
        // The previous load is cancelled and binding.avatar cleared; without a thumbnail no load starts.
        Picasso.with(itemView.context).cancelRequest(binding.avatar)
        binding.avatar.setImageDrawable(null)
        member.avatar?.thumbMin?.let {
            Picasso.with(itemView.context)
                    .load(it)
                    .transform(CircleTransform())
                    .into(binding.avatar)
        }
        // Listeners are replaced on every bind, so a recycled row always acts on the member it
        // currently shows.
        binding.call.setOnClickListener { call(member) }
        binding.email.setOnClickListener { email(member) }
    }

    private fun call(member: UserProfile) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${member.phoneNumber}"))
        if (ContextCompat.checkSelfPermission(itemView.context, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions()
        } else {
            itemView.context.startActivity(intent)
        }
    }

    private fun email(member: UserProfile) {
        // Builds the send-to URI from the app's mail scheme and the member's address with no
        // fragment part. It is wrapped in a chooser titled with the send string.
        val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts(AppConstants.getMailScheme(), member.email, null))
        itemView.context.startActivity(
                Intent.createChooser(intent, itemView.context.getString(R.string.send)))
    }
}
