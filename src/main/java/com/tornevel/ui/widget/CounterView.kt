/*
 * A frame holding a button and a count label. The button's background comes from an optional
 * backgroundDrawable XML attribute, the label shows the integer last passed to setCount, and
 * clicks are handled by a listener placed on the button.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tornevel.R
import com.tornevel.Styleables
import com.tornevel.databinding.CounterBinding

class CounterView : FrameLayout {
    private var backgroundDrawable: Drawable? = null
    private var clickListener: View.OnClickListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // binding is a val assigned here, which Kotlin permits because the class has no primary
        // constructor. It is inflated first because the button is used after the attributes are
        // read.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_counter, this, true)
        val array = obtainTypedArray(attrs, defStyleAttr)
        readAttributes(array)
        array.recycle()
        // backgroundDrawable stays null when the attribute is absent, and that null is assigned as
        // the button's background.
        binding.button.background = backgroundDrawable
    }

    private val binding: CounterBinding

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
        // Passing null clears the button's listener.
        binding.button.setOnClickListener(listener)
    }

    fun setCount(count: Int) {
        // Written as plain decimal digits with no separators.
        binding.countText.text = count.toString()
    }

    private fun obtainTypedArray(attrs: AttributeSet?, defStyleAttr: Int): TypedArray {
        return context.obtainStyledAttributes(attrs, Styleables.CounterView, defStyleAttr, 0)
    }

    private fun readAttributes(array: TypedArray) {
        if (array.hasValue(com.tornevel.R.styleable.CounterView_backgroundDrawable)) {
            backgroundDrawable = array.getDrawable(com.tornevel.R.styleable.CounterView_backgroundDrawable)
        }
    }
}
