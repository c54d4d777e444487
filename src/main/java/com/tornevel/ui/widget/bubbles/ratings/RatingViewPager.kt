package com.tornevel.ui.widget.bubbles.ratings

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet

/**
 * The pager of the rooms' rating pages. setCount keeps every page alive, so each room's page
 * (and the ratings dragged into it) stays a child of the pager, in page order.
 */
class RatingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun setCount(count: Int) {
        offscreenPageLimit = Math.max(1, count)
    }
}
