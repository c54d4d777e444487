/*
 * RecyclerView adapter that shows pending invitations first and the user's teams after them in one
 * list. Positions below the invitation count are invitation rows, and the rest map to teams by
 * subtracting that count. getItemViewType, getItemCount and binding all rely on this split, and
 * each treats a null invitations list as empty. Setting invitations redraws every row, addTeams
 * appends after the last row, and clearTeams empties only the teams.
 */
package com.tornevel.flow.teams.dashboard

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.data.model.Invitation
import com.tornevel.data.model.Team
import com.tornevel.databinding.TeamInvitationItemBinding
import com.tornevel.databinding.TeamItemBinding

class TeamsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var presenter: TeamsDashboardPresenter? = null
    var teamListener: TeamOptionsListener? = null

    /**
     * The view is notified only when the whole list is reassigned, so editing the contents of the
     * current list in place would leave the rows stale.
     */
    var invitations: List<Invitation>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val teams: ArrayList<Team> = ArrayList()

    /**
     * These numbers are the RecyclerView view types. createTeamHolder treats any type other than
     * INVITATION's as a team row.
     */
    enum class ItemType private constructor(private val type: Int) {
        INVITATION(0), TEAM(1);

        fun viewType(): Int {
            return type
        }
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = ItemType.TEAM.viewType()
        if (position < invitations.orEmpty().size) {
            viewType = ItemType.INVITATION.viewType()
        }
        return viewType
    }

    override fun getItemCount(): Int {
        return invitations.orEmpty().size + teams.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTeamHolder(holder as MemberViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTeamHolder(parent, viewType)
    }

    fun addTeams(list: List<Team>) {
        // New teams go after every existing row. For example, with 2 invitations and 3 teams,
        // adding 4 teams inserts 4 rows starting at position 5.
        val positionStart = invitations.orEmpty().size + teams.size
        teams.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    fun clearTeams() {
        teams.clear()
        notifyDataSetChanged()
    }

    // Invitations are listed first, teams follow them.
    private fun bindTeamHolder(holder: MemberViewHolder, position: Int) {
        if (holder is TeamViewHolder) {
            // For example, with 2 invitations, position 2 maps to teams[0].
            val team = teams[position - invitations.orEmpty().size]
            holder.binding.team = team
            holder.binding.setPresenter(presenter)
            holder.binding.setOptionsHandler(teamListener)
            holder.bindTeam()
        } else if (holder is InvitationViewHolder) {
            val invitation = invitations?.get(position)
            holder.binding.item = invitation
            holder.binding.setPresenter(presenter)
            holder.bindParticipants()
        }
    }

    private fun createTeamHolder(group: ViewGroup, viewType: Int): MemberViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val holder: MemberViewHolder
        if (viewType == ItemType.INVITATION.viewType()) {
            val invitationItemBinding = TeamInvitationItemBinding.inflate(inflater, group, false)
            holder = InvitationViewHolder(invitationItemBinding)
        } else {
            val teamItemBinding = TeamItemBinding.inflate(inflater, group, false)
            holder = TeamViewHolder(teamItemBinding)
        }
        return holder
    }

    companion object Companion {}
}
