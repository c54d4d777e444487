/*
 * Lists team members in a RecyclerView, binding each UserProfile to an inflated member row. The
 * requestPermissions callback is passed unchanged to every holder, so a row's call button can ask
 * the host to request permission without knowing the host.
 */
package com.tornevel.flow.teams.team_settings

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tornevel.data.model.UserProfile
import com.tornevel.databinding.ListItemSettingMembersBinding

class MemberListAdapter(
        private val data: List<UserProfile>,
        private val requestPermissions: () -> Unit) : RecyclerView.Adapter<SettingsMemberViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SettingsMemberViewHolder?, position: Int) {
        holder?.bind(data[position])
    }

    override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): SettingsMemberViewHolder {
        val binding = ListItemSettingMembersBinding.inflate(
                LayoutInflater.from(group?.context),
                group,
                false)
        return SettingsMemberViewHolder(binding, requestPermissions)
    }
}
