package com.yalantis.bubbleanimation.listener

import com.yalantis.bubbleanimation.model.BubbleItem

/**
 * Hears a bubble being dragged out of a bubble view. The offsets map the reporting view's
 * coordinates into the listener's; onDragFinished tells whether the drop placed the bubble.
 */
interface BubbleAnimationListener {

    fun onOffsetXChanged(offset: Float)

    fun onOffsetYChanged(offset: Float)

    fun onDragStarted(model: BubbleItem, x: Float, y: Float)

    fun onDragged(x: Float, y: Float)

    fun onDragFinished(): Boolean
}
