/*
 * Serves pager pages from an insertion-ordered map: each key is a page fragment and its value the
 * tab title, so insertion order sets page order.
 */
package com.tornevel.flow.teams.invites

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import java.util.LinkedHashMap

class InvitePagerAdapter(fm: FragmentManager,
                         val fragmentToTitle: LinkedHashMap<Fragment, CharSequence>)
    : FragmentStatePagerAdapter(fm) {

    /**
     * elementAt walks the key set from the start, and a position past the end throws.
     */
    override fun getItem(position: Int): Fragment = fragmentToTitle.keys.elementAt(position)

    override fun getCount(): Int = fragmentToTitle.size

    override fun getPageTitle(position: Int): CharSequence
            = fragmentToTitle.values.elementAt(position)
}
