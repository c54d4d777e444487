/*
 * Implements a stepper that shows a number between two tap targets, one raising and one lowering
 * it, beside an icon read from XML. The constructor reads the icon and precision attributes, then
 * inflates the layout and calls setUpViews, which draws the icon, text and enabled states and
 * wires both listeners. Every assignment to value, including each step from a click, reruns
 * setUpViews. Precision picks whole steps of 1 or half steps of 0.5, with matching text.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tornevel.R
import com.tornevel.Styleables
import com.tornevel.databinding.ListingActionsBinding

class HorizontalCountPickerView : RelativeLayout {

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val typedArray = obtainTypedArray(attrs, defStyleAttr)

        applyAttributes(typedArray)

        // Recycled only after applyAttributes, as a TypedArray can't be read once it's back in the
        // pool.
        typedArray.recycle()

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_horizontal_count_picker, this, true)

        setUpViews()
    }

    private var iconRes: Int = 0

    private var format: Int = 0

    /**
     * Stays 0, so format equals it, meaning whole steps, when precision is absent or set to 0.
     */
    private var formatInteger: Int = 0

    var value: Float = 0f
        set(value) {
            field = value
            setUpViews()
        }

    /**
     * Shows or hides both step targets; the initial true doesn't run the setter.
     */
    var toggled = true
        set(toggled) {
            binding.emailIcon.visibility = if (toggled) View.VISIBLE else View.GONE
            binding.favoriteIcon.visibility = if (toggled) View.VISIBLE else View.GONE

            field = toggled
        }

    private lateinit var binding: ListingActionsBinding

    private fun obtainTypedArray(attrs: AttributeSet?,
                                 defStyleAttr: Int): TypedArray {
        return context.obtainStyledAttributes(attrs,
                Styleables.CountPicker, defStyleAttr, 0)
    }

    private fun applyAttributes(array: TypedArray) {
        if (array.hasValue(R.styleable.CountPicker_imageSrc)) {
            iconRes = array.getResourceId(R.styleable.CountPicker_imageSrc, 0)
        }

        if (array.hasValue(R.styleable.CountPicker_precision)) {
            format = array.getInt(R.styleable.CountPicker_precision, this.formatInteger)
        }
    }

    private fun setUpViews() {
        binding.callIcon.setImageResource(iconRes)
        binding.favoriteIcon.isEnabled = (value != 0f)

        updateText()

        binding.emailIcon.setOnClickListener {
            // Example: whole mode from 3 gives 4 and text "4"; half mode from 2.5 gives 3.0 and
            // "3.0".
            if (format == formatInteger)
                value++
            else
                value += 0.5f

            binding.favoriteIcon.isEnabled = (value != 0f)
            // The raising target turns off only on an exact hit of 100, the lowering one at
            // exactly 0.
            binding.emailIcon.isEnabled = (value != 100f)

            updateText()
        }

        binding.favoriteIcon.setOnClickListener {
            if (format == formatInteger)
                value--
            else
                value -= 0.5f

            binding.favoriteIcon.isEnabled = (value != 0f)
            binding.emailIcon.isEnabled = (value != 100f)

            updateText()
        }
    }

    private fun updateText() {
        // Whole mode truncates toward zero; half mode prints one decimal in the default locale's
        // format.
        binding.priceText.text = if (format == formatInteger)
            (value.toInt()).toString()
        else
            String.format("%.1f", value)
    }
}
