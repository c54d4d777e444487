/*
 * Extends ViewPager so that user touches never turn pages while swipeEnabled is false, its
 * starting value, yet code can still move it. A smooth setCurrentItem call to a neighbouring page
 * runs a fake drag over about one page width, fed frame by frame by a ValueAnimator, and a shared
 * listener ends the drag when the animation finishes or is cancelled.
 */
package com.tornevel.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import com.tornevel.ui.transform.PageAnimator

class NotSwipableViewPager : ViewPager {
    private var swipeEnabled: Boolean = false
    private val animationListener: Animator.AnimatorListener

    constructor(context: Context) : super(context) {
        animationListener = SwipeAnimatorListener(this)
        setPageTransformer(true, PageAnimator())
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        animationListener = SwipeAnimatorListener(this)
        setPageTransformer(true, PageAnimator())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Short-circuits, so the ViewPager never sees the touch and it isn't consumed.
        return swipeEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return swipeEnabled && super.onInterceptTouchEvent(event)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return swipeEnabled && super.canScrollHorizontally(direction)
    }

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        // From page 2, a smooth move to 3 or 1 is animated here; a move to 4, or any non-smooth
        // move, goes to ViewPager.
        if (!smoothScroll || Math.abs(position - currentItem) != 1) {
            super.setCurrentItem(position, smoothScroll)
        } else {
            // True when moving forward, which needs negative drag offsets.
            val reverse = (position > currentItem)

            val distance = if (reverse)
                width - paddingLeft
            else
                width - paddingRight

            // Smooth scrolling is driven by a fake drag over one page width
            val valueAnimator = ValueAnimator.ofInt(0, distance)
            valueAnimator.addListener(animationListener)

            // Each frame drags by the change since the last frame: values 0, 120, 300 give drags
            // of 120 then 180.
            var lastValue = 0

            valueAnimator.addUpdateListener { animation ->
                val animValue = (animation.animatedValue as Int)
                val dx = animValue - lastValue
                lastValue = animValue
                val offsetPx = (if (reverse) -1 else 1) * dx
                if (isFakeDragging && offsetPx.toFloat() != 0f) {
                    fakeDragBy(offsetPx.toFloat())
                }
            }

            valueAnimator.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            // Started before the animator so the first frame finds the drag active.
            beginFakeDrag()
            valueAnimator.start()
        }
    }

    class SwipeAnimatorListener(private val pager: NotSwipableViewPager) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Guarded because endFakeDrag throws when no fake drag is running.
            if (pager.isFakeDragging) {
                pager.endFakeDrag()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            if (pager.isFakeDragging) {
                pager.endFakeDrag()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
