/*
 * Pager adapter over an insertion-ordered map from fragment to title: page i is the i-th key, and
 * its tab title is the i-th value.
 */
package com.tornevel.flow.teams.invites

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import java.util.LinkedHashMap

class InviteTabsAdapter(fm: FragmentManager, private val fragmentTitles: LinkedHashMap<BaseInviteFragment<*>, CharSequence>) : FragmentPagerAdapter(fm) {

    /**
     * Returns the instance held in the map, so the pages are the same fragments whose lists the
     * activity reads.
     */
    override fun getItem(position: Int) = getFragmentAt(position)

    override fun getCount() = fragmentTitles.size

    fun getFragmentAt(position: Int) = fragmentTitles.keys.elementAt(position)

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitles.values.elementAt(position)
    }
}
