/*
 * Shows a house through a data-bound layout: the constructor inflates it onto this view and gives
 * it the view's resources once, and setHouse stores the house, null included, and passes it to the
 * binding, whose expressions do the drawing.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tornevel.R
import com.tornevel.data.model.House
import com.tornevel.databinding.ViewHousePropertiesBinding

class HousePropertiesView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_house_properties, this, true)

        binding.resources = resources
    }

    private var house: House? = null
    private lateinit var binding: ViewHousePropertiesBinding

    fun setHouse(house: House?) {
        this.house = house

        binding.house = this.house
    }
}
