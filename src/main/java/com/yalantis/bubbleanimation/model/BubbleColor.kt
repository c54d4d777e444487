package com.yalantis.bubbleanimation.model

/**
 * One colour of a bubble's label texture, as an ARGB int.
 */
data class BubbleColor(val color: Int)
