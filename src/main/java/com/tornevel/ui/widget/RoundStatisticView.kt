/*
 * Shows a number and a label as a compound view inflated from a layout. In init it reads the
 * label, the number and the number's text colour from XML attributes. The public setters then
 * update the same bound text views.
 */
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

    /**
     * Declared before init, so it is already inflated when the init block applies the XML
     * attributes.
     */
    private val binding: ViewRoundStatisticBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_round_statistic, this, true)

    init {
        // With a null context the array is null, and every attribute check below falls back so
        // that nothing is applied.
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, Styleables.RoundStatisticView, defStyleAttr, 0)
        if (array?.hasValue(R.styleable.RoundStatisticView_statisticLabel) ?: false && array?.length() ?: 0 >= 0) {
            // A present but null label string is shown as empty text.
            setValue(array?.getString(R.styleable.RoundStatisticView_statisticLabel) ?: "")
        }

        if (array?.hasValue(R.styleable.RoundStatisticView_statisticNumber) ?: false && array?.length() ?: 0 >= 1) {
            setNumber(array?.getInt(R.styleable.RoundStatisticView_statisticNumber, 0) ?: 0)
        }

        if (array?.length() ?: 0 >= 2) {
            // The number's colour defaults to white when the attribute is not set.
            binding.numberText.setTextColor(array?.getColor(R.styleable.RoundStatisticView_statisticTextColor, Color.WHITE) ?: Color.WHITE)
        }

        // The typed array must be recycled once it has been read; after this call it must not be
        // touched again.
        array?.recycle()
    }

    fun setValue(value: String) {
        binding.valueText.text = value
    }

    fun setNumber(i: Int) {
        binding.numberText.text = i.toString()
    }
}
