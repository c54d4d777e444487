/*
 * Supplies the creation-flow pages from a replaceable list that starts with only
 * RoleChoiceFragment. Assigning a new list notifies the pager, and POSITION_NONE makes it recreate
 * every page.
 */
package com.tornevel.flow.teams.creation

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class TeamPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
  var fragments = listOf<Fragment>(RoleChoiceFragment())
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItem(position: Int) = fragments[position]

  override fun getCount() = fragments.size

  override fun getItemPosition(item: Any?): Int {
    return POSITION_NONE
  }
}
