package com.tornevel.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tornevel.R
import com.tornevel.Styleables
import com.tornevel.databinding.ViewRoundStatisticBinding

class RoundStatisticView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: ViewRoundStatisticBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_round_statistic, this, true)

    init {
        // With a null context no attributes are read, and the texts keep their layout values.
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, Styleables.RoundStatisticView, defStyleAttr, 0)
        // Index 0 is the value text and index 1 is the number, which defaults to 0.
        if (array?.hasValue(0) ?: false && array?.length() ?: 0 >= 0) {
            setValue(array?.getString(0) ?: "")
        }

        if (array?.hasValue(1) ?: false && array?.length() ?: 0 >= 1) {
            setNumber(array?.getInt(1, 0) ?: 0)
        }

        if (array?.length() ?: 0 >= 2) {
            // Index 2 colours the number text, and white is used when the attribute is missing.
            binding.numberText.setTextColor(array?.getColor(2, Color.WHITE) ?: Color.WHITE)
        }

        // The array is recycled only after all reads are done.
        array?.recycle()
    }

    fun setValue(value: String) {
        binding.valueText.text = value
    }

    fun setNumber(i: Int) {
        binding.numberText.text = i.toString()
    }
}
