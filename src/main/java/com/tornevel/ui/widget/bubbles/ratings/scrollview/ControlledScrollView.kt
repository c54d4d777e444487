/*
 * When scrolling is switched off, both touch hooks return false. The view then neither takes
 * gestures from its children nor scrolls, and the children still receive their touches.
 */
package com.tornevel.ui.widget.bubbles.ratings.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView whose user scrolling can be switched off, and which tells its listener once it has
 * its size.
 */
class ControlledScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    private var scrollEnabled = true
    private var scrollListener: ScrollListener? = null

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * Only one listener is kept, and passing null removes it.
     */
    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    /**
     * This runs on every size change, the first layout included, not just once.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrollListener?.onScrollViewMeasured()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
