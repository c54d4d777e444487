/*
 * Row holder for a team invitation that fills up to five avatar slots from the invited team's
 * members, using MemberViewHolder's avatar loading.
 */
package com.tornevel.flow.teams.dashboard

import android.databinding.ViewDataBinding
import com.tornevel.databinding.TeamInvitationItemBinding

class InvitationViewHolder constructor(val binding: TeamInvitationItemBinding) :
    MemberViewHolder(binding as ViewDataBinding) {

    fun bindParticipants() {
        val roleText = binding.roleText
        val members = binding.item.team?.members

        // Members after index 4 are skipped, and nothing loads when the team or its members are
        // null. For example, with 7 members the first four slots get avatars, roleText shows +3 (7
        // - 4), and the fifth slot is not loaded.
        members?.forEachIndexed { index, member ->
            when (index) {
                0 -> loadAvatar(member, binding.avatarOne)
                1 -> loadAvatar(member, binding.avatarTwo)
                2 -> loadAvatar(member, binding.avatarThree)
                3 -> loadAvatar(member, binding.avatarFour)
                // The last slot shows either a fifth avatar or the number of remaining members.
                4 -> {
                    val size = members.size
                    if (size > 5) {
                        roleText.text = "+" + (size - 4)
                    } else if (size == 5) {
                        loadAvatar(member, binding.avatarFive)
                    }
                }
            }
        }
    }
}
