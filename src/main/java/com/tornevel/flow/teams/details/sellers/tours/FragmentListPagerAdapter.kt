/*
 * Serves a fixed list of fragments to a state-saving pager: the page count is the list size, and
 * each position returns the list entry at that index.
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, var fragments:List<Fragment> = listOf()): FragmentStatePagerAdapter(fm){

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
