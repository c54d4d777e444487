/*
 * Hosts a bubble picker (binding.bubbleView) and a drop area (binding.amenitiesView) and is the
 * drag listener for both, so amenities can be dragged between them. A drag start shows a floating
 * title at the finger and stores the dragged amenity in pendingAmenity. Each move repositions that
 * title and compares its translationY with the drop area's height to either highlight the drop
 * area or put the bubble back in the picker. The drag end either adds the amenity to the drop area
 * or removes it, then reports the new placed count to listener. The three amenity lists push
 * selection state into the children, and setMode resizes the picker.
 */
package com.tornevel.ui.widget.bubbles.amenities

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.tornevel.R
import com.tornevel.data.model.Amenity
import com.tornevel.databinding.AmenitiesViewBinding
import com.tornevel.flow.amenities.AmenitySelectListener
import com.tornevel.getDimensionOffset
import com.tornevel.loadFontFromAssets
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener
import com.yalantis.bubbleanimation.model.BubbleItem

class AmenitiesView(context: Context, attrs: AttributeSet?, defStyle: Int) : RelativeLayout(context, attrs, defStyle), BubbleAnimationListener {

    private var offsetX: Float = 0f
    /**
     * Last vertical offset reported by a child through onOffsetYChanged; it is added to each drag
     * y before the floating title is placed.
     */
    var offsetY: Float = 0f
        private set
    private var mode = MODE_COMPACT

    /**
     * Amenity of the drag in progress, set by onDragStarted and read by onDragged and
     * onDragFinished.
     */
    private var pendingAmenity: Amenity? = null

    var listener: AmenitySelectListener? = null

    var selectedAmenities = listOf<Amenity>()
        set(value) {
            field = value
            // Marks every picker bubble whose name matches a selected amenity, then gives the drop
            // area its own ArrayList copy, so later adds and removes there do not change the list
            // passed in.
            for (amenity in value) {
                binding.bubbleView.getBubbles().firstOrNull { it.name == amenity.name }?.isSelected = true
            }
            binding.amenitiesView.selectedAmenities = ArrayList(value)
        }

    var bookmarkedAmenities = listOf<Amenity>()
        set(value) {
            field = value
            // Same name matching as selectedAmenities, but the drop area is left untouched.
            for (amenity in value) {
                binding.bubbleView.getBubbles().firstOrNull { it.name == amenity.name }?.isSelected = true
            }
        }

    var highlightedAmenities = listOf<Amenity>()
        set(value) {
            field = value
            // The drop area receives only the amenities flagged highlighted, while the picker is
            // rebuilt from the whole list.
            binding.amenitiesView.selectedAmenities = ArrayList(value.filter { it.highlighted })
            binding.bubbleView.setBubbles(value)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: AmenitiesViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_amenities, this, true)
    private val fontFileName = "roboto.ttf"
    /**
     * Integer size; half of it (integer division, e.g. 120 gives 60) offsets the floating title so
     * its centre follows the finger.
     */
    private val draggingBubbleSize = getDimensionOffset(R.dimen.dragging_bubble_size)
    /**
     * The font is read from assets once, on the first getTypeface call, and the same Typeface is
     * then shared by both children.
     */
    private val typefaceLazy = lazy { loadFontFromAssets(fontFileName) }

    /**
     * Property initializers and init run in declaration order, so binding and typefaceLazy already
     * exist here.
     */
    init {
        val amenitiesView = binding.amenitiesView
        amenitiesView.bubbleColor = ContextCompat.getColor(context, R.color.colorAccent)
        amenitiesView.listener = this
        amenitiesView.typeface = getTypeface()

        val bubbleView = binding.bubbleView
        bubbleView.setListener(this)
        bubbleView.setTypeface(getTypeface())
        // mode is still MODE_COMPACT at this point, so the picker always starts at the 45% height.
        bubbleView.setMeasuredHeight(if (mode == MODE_COMPACT) computeSmallBubbleSize() else computeLargeBubbleSize())
    }

    override fun onOffsetXChanged(offset: Float) {
        offsetX = offset
    }

    override fun onOffsetYChanged(offset: Float) {
        offsetY = offset
    }

    fun setMode(value: Int) {
        mode = value
        binding.amenitiesView.setMode(mode)
        // Outside MODE_COMPACT the picker's bubbles shrink to 0.8 zoom, and the picker gets half
        // the screen height instead of 45%.
        binding.bubbleView.setZoom(if (mode == MODE_COMPACT) 1f else 0.8f)
        val i = if (mode == MODE_COMPACT) computeSmallBubbleSize() else computeLargeBubbleSize()
        binding.bubbleView.setMeasuredHeight(i)
    }

    /**
     * E.g. a 1920 px tall display gives 864 here and 960 from computeLargeBubbleSize.
     */
    private fun computeSmallBubbleSize(): Int = (getScreenHeight() * 0.45f).toInt()

    private fun computeLargeBubbleSize(): Int = (getScreenHeight() * 0.5f).toInt()

    private fun getWindowManager(): WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private fun getScreenHeight(): Int = getWindowManager().defaultDisplay.height

    /**
     * Its size is the count reported to listener after every drop.
     */
    fun getPlacedAmenities(): List<Amenity> = binding.amenitiesView.selectedAmenities

    fun pause() {
        binding.bubbleView.onPause()
    }

    fun resume() {
        binding.bubbleView.onResume()
    }

    private fun getTypeface(): Typeface {
        return typefaceLazy.value
    }

    override fun onDragStarted(model: BubbleItem, x: Float, y: Float) {
        val bubbleTitle = binding.bubbleTitle
        bubbleTitle.visibility = View.VISIBLE
        bubbleTitle.text = model.name
        bubbleTitle.x = x - draggingBubbleSize / 2
        bubbleTitle.y = offsetY + y - draggingBubbleSize / 2
        bubbleTitle.visibility = View.VISIBLE
        binding.bubbleHint.visibility = View.GONE

        // Kept for onDragged and onDragFinished, which act on this amenity rather than on the
        // BubbleItem.
        pendingAmenity = model as Amenity
    }

    override fun onDragFinished(): Boolean {
        val bubble = pendingAmenity ?: return false
        val bubbleTitle = binding.bubbleTitle
        bubbleTitle.visibility = View.GONE
        // A title whose translationY is smaller than the drop area's height counts as a drop
        // inside it; addAmenity's result is returned.
        if (bubbleTitle.translationY < binding.amenitiesView.height) {
            val added = binding.amenitiesView.addAmenity(bubble)
            listener?.onAmenitySelected(getPlacedAmenities().size)
            return added
        } else {
            // Outside the drop area, the amenity leaves both the picker and the drop area's list,
            // and the highlight is cleared; the count is still reported.
            binding.bubbleView.removeBubble(bubble)
            binding.amenitiesView.resetBackground()
            binding.amenitiesView.selectedAmenities.remove(bubble)

            listener?.onAmenitySelected(getPlacedAmenities().size)
            return false
        }
    }

    override fun onDragged(x: Float, y: Float) {
        val bubbleTitle = binding.bubbleTitle
        bubbleTitle.x = x - draggingBubbleSize / 2
        bubbleTitle.y = offsetY + y - draggingBubbleSize / 2
        // Same threshold as onDragFinished: inside, the drop area is highlighted; outside, the
        // bubble is offered back to the picker on every move.
        if (bubbleTitle.translationY < binding.amenitiesView.height) {
            binding.amenitiesView.highlight()
        } else {
            binding.bubbleView.addBubble(pendingAmenity!!)
            binding.amenitiesView.resetBackground()
        }
        // Keeps the floating title drawn above both children.
        bubbleTitle.bringToFront()
    }

    companion object {
        const val MODE_COMPACT = 0
    }
}
