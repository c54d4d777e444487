/*
 * Shows the invite step of team creation. It draws the current user's avatar as a circle, and the
 * invite button opens InviteActivity with no team id. When that activity returns OK, the listener
 * is told first, and then the returned InvitationRequest is stored on the presenter, where
 * createTeam later sends it with the new team id.
 */
package com.tornevel.flow.teams.creation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.api.request.InvitationRequest
import com.tornevel.databinding.FragmentInviteMembersBinding
import com.tornevel.flow.teams.invites.InviteActivity
import com.tornevel.image.CircleTransform
import com.squareup.picasso.Picasso

class InviteMembersFragment : BaseCreationTeamFragment<FragmentInviteMembersBinding>() {
  companion object {
    private const val INVITE_ACTIVITY_REQUEST_CODE = 1
  }

  override val layoutId = R.layout.fragment_invite_members

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    refreshPresenterVariable()

    binding.btnInviteMembers.setOnClickListener {
      startActivityForResult(InviteActivity.createIntent(context, AppConstants.NO_ID), INVITE_ACTIVITY_REQUEST_CODE)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results and other request codes leave any earlier invitationRequest unchanged.
    if (requestCode == INVITE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      listener!!.onInviteResult()
      presenter?.invitationRequest = data?.extras?.getParcelable<InvitationRequest>("invitation")!!
    }
  }

  private fun refreshPresenterVariable() {
    // The avatar is drawn only when the presenter, its user and thumbMin all exist. Since user is
    // set only when the avatar stream emits, an early view may show no avatar.
    if (presenter != null && presenter!!.user != null && presenter!!.user?.thumbMin != null) {
      val userAvatar = presenter!!.user?.thumbMin
      val size = resources.getDimensionPixelSize(R.dimen.profile_image_size)
      Picasso.with(activity)
          .load(presenter?.user?.thumbMin)
          .centerCrop()
          .resize(size, size)
          .transform(CircleTransform())
          .into(binding.ivAvatar)
    }
  }
}
