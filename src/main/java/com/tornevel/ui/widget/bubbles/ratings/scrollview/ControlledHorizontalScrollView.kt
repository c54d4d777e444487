package com.tornevel.ui.widget.bubbles.ratings.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that neither scrolls nor lets its parents (the rating pager) take the
 * gesture while a bubble is being dragged.
 */
class ControlledHorizontalScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    private var draggingBubble = false

    fun setDraggingBubble(dragging: Boolean) {
        draggingBubble = dragging
        parent?.requestDisallowInterceptTouchEvent(dragging)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !draggingBubble && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = !draggingBubble && super.onTouchEvent(ev)
}
