package com.tornevel

/**
 * The attribute sets that the custom views read, as aapt writes them into R.styleable.
 */
object Styleables {
    @JvmField val CountPicker: IntArray = R.styleable.CountPicker
    @JvmField val CounterView: IntArray = R.styleable.CounterView
    @JvmField val RoundStatisticView: IntArray = R.styleable.RoundStatisticView
    @JvmField val SelectedRatingView: IntArray = R.styleable.SelectedRatingView
}
