/*
 * Lists amenity names in two columns, with an optional edit button that opens the amenity editor
 * for the selected id. setAmenities stores the list and rebuilds both columns from scratch. The
 * colour, background and button setters change the bound views directly. On a layout pass with new
 * bounds, a background set on this view is also applied to the inner content container, and the
 * divider is hidden.
 */
package com.tornevel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tornevel.R
import com.tornevel.data.model.Amenity
import com.tornevel.databinding.AmenitiesListBinding
import com.tornevel.databinding.PriorityBinding
import com.tornevel.flow.amenities.AddAmenitiesActivity

class AmenitiesListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding : AmenitiesListBinding
    private var selectedId: Long? = null
    private var rootBackground: Drawable? = null
    private var amenities: List<Amenity> = emptyList()
    private var addButtonVisible: Boolean = false
    private var color: Int? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_amenities_list, this, true)
        binding.editAmenities.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no selected id, the edit button does nothing.
                selectedId?.let {
                    context.startActivity(AddAmenitiesActivity.builder.createIntent(context, it))
                }
            }
        })
    }

    fun getSelectedId(): Long? {
        return selectedId
    }

    fun setSelectedId(selectedId: Long?) {
        this.selectedId = selectedId
    }

    fun setAmenities(amenities: List<Amenity>) {
        this.amenities = amenities
        renderAmenities()
    }

    fun setRootBackground(drawable: Drawable?) {
        binding.root.background = drawable
        rootBackground = drawable
    }

    fun setColor(color: Int?) {
        this.color = color
        // A null colour leaves the divider transparent.
        binding.viewDivider.background = ColorDrawable(color ?: Color.TRANSPARENT)
    }

    fun setAddButtonVisible(visible: Boolean) {
        addButtonVisible = visible
        if (visible) {
            binding.editAmenities.visibility = View.VISIBLE
        } else {
            binding.editAmenities.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only when the bounds change, and only if this view has its own background.
        if (changed) {
            background?.let {
                binding.contentContainer.background = it
                binding.viewDivider.visibility = View.GONE
            }
        }
    }

    private fun renderAmenities() {
        // Both columns are cleared first so that repeated calls don't stack up items.
        binding.leftAmenities.removeAllViews()
        binding.rightAmenities.removeAllViews()

        updateEmptyState()

        amenities.forEach {
            // Each item is inflated against this view for its layout params but not attached, so
            // the chosen column adds it. With maxColumns at 3, five amenities put three on the
            // left and two on the right, and eight put five on the right.
            val itemBinding = DataBindingUtil.inflate<PriorityBinding>(LayoutInflater.from(context), R.layout.layout_priority, this, false)
            itemBinding.title.text = it.name

            // Fill the left column first, then overflow into the right one
            if (binding.leftAmenities.childCount < maxColumns) {
                binding.leftAmenities.addView(itemBinding.root)
            } else {
                binding.rightAmenities.addView(itemBinding.root)
            }
        }
    }

    private fun updateEmptyState() {
        if (amenities.isNotEmpty()) {
            binding.amenities.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the list's space reserved when it is empty.
            binding.amenities.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Caps how many items the left column takes before the rest go to the right column.
         */
        private var maxColumns: Int = 3
    }

}
