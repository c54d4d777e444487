package com.yalantis.bubbleanimation.model

/**
 * What the bubble engine shows in one bubble: its text and whether it is selected. Room features
 * also carry a subtitle and an active state.
 */
interface BubbleItem {
    val name: String
        get() = ""

    var text: String
        get() = name
        set(value) {}

    var isSelected: Boolean
        get() = false
        set(value) {}

    fun getSubtitle(): String? = null

    fun isActive(): Boolean = false

    fun setActiveState(active: Boolean) {}
}
