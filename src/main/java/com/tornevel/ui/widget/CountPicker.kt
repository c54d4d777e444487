/*
 * A labelled counter with an icon and two buttons that steps a float count by 1 or by 0.5,
 * depending on a precision attribute. The constructor reads the icon, label and precision from XML
 * attributes, inflates the layout and then wires the buttons. Each click changes count, re-enables
 * or disables both buttons against the bounds 0 and 100, and rewrites the counter text.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.tornevel.R
import com.tornevel.Styleables
import com.tornevel.databinding.CountPickerBinding

class CountPicker(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private var binding: CountPickerBinding
    private var iconResId = 0
    private var labelText = ""
    private var precision = 0
    // Precision value for which the count changes in whole steps
    private var wholeNumberPrecision = 0
    /**
     * Assigning this directly stores the value only. The text updates on the next click, and the
     * button states update on the next click or isEditable assignment.
     */
    var count = 0f

    /**
     * While not editable both buttons are disabled.
     */
    var isEditable = true
        set(value) {
            field = value
            // Exact float comparisons: a button is disabled only when count sits exactly on 0 or
            // 100.
            binding.decreaseButton.isEnabled = value && count != 0f
            binding.increaseButton.isEnabled = value && count != 100f
        }

    init {
        // Attributes are read before inflation. binding exists only after the inflate call, and
        // initViews needs it.
        val array = obtainTypedArray(attrs, defStyleAttr)
        readAttributes(array)
        array.recycle()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_count_picker, this, true)
        initViews()
    }


    private fun obtainTypedArray(attrs: AttributeSet?, defStyleAttr: Int): TypedArray {
        return context.obtainStyledAttributes(attrs, Styleables.CountPicker, defStyleAttr, 0)
    }

    private fun readAttributes(array: TypedArray) {
        if (array.hasValue(com.tornevel.R.styleable.CountPicker_imageSrc)) {
            iconResId = array.getResourceId(com.tornevel.R.styleable.CountPicker_imageSrc, 0)
        }

        if (array.hasValue(com.tornevel.R.styleable.CountPicker_labelText)) {
            labelText = array.getString(com.tornevel.R.styleable.CountPicker_labelText)
        }

        if (array.hasValue(com.tornevel.R.styleable.CountPicker_precision)) {
            // A precision equal to wholeNumberPrecision (0, which is also the value when the
            // attribute is unset) means whole steps; any other value means half steps.
            precision = array.getInt(com.tornevel.R.styleable.CountPicker_precision, wholeNumberPrecision)
        }
    }

    private fun initViews() {
        binding.imageView.setImageResource(iconResId)
        binding.labelText.text = labelText
        binding.decreaseButton.isEnabled = count != 0f
        updateCountText()
        binding.increaseButton.setOnClickListener {
            // Example with half steps from 0: 0.5, 1.0, 1.5 and so on. These values are exact in
            // Float, so the equality checks against 0 and 100 can match.
            count += if (precision == wholeNumberPrecision) 1f else 0.5f
            binding.decreaseButton.isEnabled = count != 0f
            binding.increaseButton.isEnabled = count != 100f
            updateCountText()
        }
        binding.decreaseButton.setOnClickListener {
            count -= if (precision == wholeNumberPrecision) 1f else 0.5f
            binding.decreaseButton.isEnabled = count != 0f
            binding.increaseButton.isEnabled = count != 100f
            updateCountText()
        }
    }

    private fun updateCountText() {
        // In whole mode toInt() drops any fraction. In half mode "%.1f" uses the default locale,
        // so 2.5 shows as "2.5" or, in comma-decimal locales, "2,5".
        binding.counterText.text = if (precision == wholeNumberPrecision) count.toInt().toString() else String.format("%.1f", count)
    }
}
