/*
 * Supplies a fixed, ordered set of fragments and their tab titles to a ViewPager. A position
 * indexes the map's insertion order for both the page and its title.
 */
package com.tornevel.flow.tours.tour_date

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import java.util.LinkedHashMap

class TourDatePagerAdapter(fm: FragmentManager,
                           fragmentToTitle: LinkedHashMap<Fragment, CharSequence>)
    : FragmentStatePagerAdapter(fm) {

    private val fragmentTitles = fragmentToTitle

    override fun getCount(): Int = fragmentTitles.size

    /**
     * elementAt walks the keys in insertion order, so position 0 is the first fragment added; a
     * position past the end throws.
     */
    override fun getItem(position: Int): Fragment = fragmentTitles.keys.elementAt(position)

    override fun getPageTitle(position: Int): CharSequence = fragmentTitles.values.elementAt(position)
}
