package com.tornevel.ui.widget.bubbles.ratings.scrollview

/**
 * Hears that a ControlledScrollView has been measured, so a child sized from it can lay out.
 */
interface ScrollListener {
    fun onScrollViewMeasured()
}
