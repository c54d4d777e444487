/*
 * Supplies a fixed list of already-built fragments to a ViewPager; page count and order follow the
 * list.
 */
package com.tornevel.flow.teams.dashboard.tutorial

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class TutorialPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getCount() = fragments.size

    /**
     * The position must lie within the list's bounds.
     */
    override fun getItem(position: Int) = fragments[position]
}
