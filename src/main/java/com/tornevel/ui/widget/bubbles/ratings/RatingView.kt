/*
 * Coordinates dragging bubbles from a HorizontalRatingView row into a like or a dislike rating
 * view, all inflated from one data-bound layout. As listener for the row and both ratings, it
 * receives the drag start, each move and the drop. It moves a floating bubbleImage under the
 * finger. Depending on which zone holds the image centre, it asks the row or a rating for hover
 * feedback and finally passes the bubble on. Offsets must be reported before onDragStarted, since
 * every position is shifted by them. Bubbles set into either rating are added to the row's
 * selectedBubbles, so the row outlines them and does not let them be picked.
 */
package com.tornevel.ui.widget.bubbles.ratings

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tornevel.R
import com.tornevel.data.model.Bubble
import com.tornevel.databinding.RatingViewBinding
import com.tornevel.getDimensionOffset
import com.tornevel.loadFontFromAssets
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener
import com.yalantis.bubbleanimation.model.BubbleItem

class RatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), BubbleAnimationListener {

    companion object

    interface RatingListener {
        fun onBubbleDragStarted()
    }

    private val binding: RatingViewBinding
    private var listener: RatingListener? = null
    private var offsetX = 0F
    private var offsetY = 0F
    private var draggedBubble: BubbleItem? = null
    private var bubbles = arrayListOf<Bubble>()
    private val draggingBubbleSize = getDimensionOffset(R.dimen.dragging_bubble_size)

    /**
     * Loaded on first use in init and given to the row for its captions.
     */
    private val typeface by lazy { loadFontFromAssets("roboto.ttf") }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_rating, this, true)
        // The row and both ratings report their drag events back to this view.
        binding.ratingView.listener = this
        binding.likeRating.setListener(this)
        binding.dislikeRating.setListener(this)
        binding.ratingView.typeface = typeface

        setWillNotDraw(false)
    }

    /**
     * The row's setter sorts this same list in place, so the stored reference is sorted too; both
     * ratings then get the full bubble count through setCount.
     */
    fun setBubbles(list: ArrayList<Bubble>) {
        bubbles = list
        binding.ratingView.bubbles = list
        setCount(list.size)
    }

    fun getTopBubbles() = binding.dislikeRating.getBubbles().toList()

    /**
     * The rating gets its own ArrayList, and the row records these bubbles as selected; calling
     * this twice adds duplicates to selectedBubbles.
     */
    fun setTopBubbles(bubbles: List<Bubble>) {
        binding.dislikeRating.setBubbles(ArrayList(bubbles))
        binding.ratingView.selectedBubbles.addAll(bubbles)
    }

    fun getBottomBubbles() = binding.likeRating.getBubbles().toList()

    /**
     * Same as setTopBubbles, but for the like rating.
     */
    fun setBottomBubbles(bubbles: List<Bubble>) {
        binding.likeRating.setBubbles(ArrayList(bubbles))
        binding.ratingView.selectedBubbles.addAll(bubbles)
    }

    fun setListener(listener: RatingListener?) {
        this.listener = listener
    }

    private fun setCount(count: Int) {
        with(binding) {
            dislikeRating.setCurrentIndex(count)
            likeRating.setCurrentIndex(count)
        }
    }

    /**
     * The row passes 0 here at drag start, and this value is added to every x it reports.
     */
    override fun onOffsetXChanged(x: Float) {
        offsetX = x
    }

    fun getOffsetX(): Float = offsetX

    /**
     * The row passes its scroll view's y, which converts row-relative y into this view's
     * coordinates.
     */
    override fun onOffsetYChanged(y: Float) {
        offsetY = y
    }

    fun getOffsetY(): Float = offsetY

    /**
     * Subtracting half of draggingBubbleSize centres the image on the finger: offsetY 500, y 80
     * and size 120 give translationY 520 and a centre at 580. The image shows the bubble's
     * selectedIcon, or no bitmap if no row bubble has that name.
     */
    override fun onDragStarted(model: BubbleItem, x: Float, y: Float) {
        this.draggedBubble = model
        binding.scrollView.setDraggingBubble(true)
        with(binding.bubbleImage) {
            translationX = offsetX + x - draggingBubbleSize / 2
            translationY = offsetY + y - draggingBubbleSize / 2
            setImageBitmap(binding.ratingView.bubbles.lastOrNull { it.name == model.name }?.selectedIcon)
            visibility = View.VISIBLE
        }
        binding.bubbleLabel.visibility = View.GONE
        listener?.onBubbleDragStarted()
    }

    // Drop: the bubble goes back to the list below the like rating, or into the like or dislike rating
    override fun onDragFinished(): Boolean {
        // When no drag is in progress or the row has no bubble with that name, nothing happens and
        // the floating image stays as it is; the method always returns false.
        val b = binding.ratingView.bubbles.firstOrNull { it.name == (draggedBubble?.name ?: "") }
        draggedBubble?.let { i ->
            b?.let { bubble ->
                binding.scrollView.setDraggingBubble(false)
                binding.scrollView.requestFocus()
                binding.bubbleImage.visibility = View.INVISIBLE
                with(binding.bubbleImage) {
                    // Zones go by the image centre: below the like rating's bottom edge, left of
                    // its right edge, otherwise dislike. These tests must match those in onDragged
                    // so the hover feedback matches the drop.
                    if (translationY + (draggingBubbleSize / 2) > binding.likeRating.y + binding.likeRating.height) {
                        // The bubble is dropped back on the row and becomes unselected there; both
                        // ratings get updateTitle with its name.
                        binding.ratingView.onBubbleRemoved(i)
                        binding.dislikeRating.updateTitle(bubble.name)
                        binding.likeRating.updateTitle(bubble.name)
                    } else if (translationX + (draggingBubbleSize / 2) < binding.likeRating.x + binding.likeRating.width) {
                        binding.dislikeRating.updateTitle(bubble.name)
                        // The like rating shows the bubble's normal icon, and the dislike rating
                        // only updates its title.
                        binding.likeRating.show(bubble.name, bubble.icon)
                    } else {
                        binding.likeRating.updateTitle(bubble.name)
                        binding.dislikeRating.show(bubble.name, bubble.icon)
                    }
                    visibility = View.GONE
                }
                // Clearing the dragged item makes later onDragged calls do nothing until the next
                // drag starts.
                draggedBubble = null
            }
        }

        return false
    }

    fun hideBubbleLabel() {
        binding.bubbleLabel.visibility = View.GONE
    }

    override fun onDragged(x: Float, y: Float) {
        val b = binding.ratingView.bubbles.firstOrNull { it.name == (draggedBubble?.name ?: "") }
        if (draggedBubble != null && b != null) {
            with(binding.bubbleImage) {
                translationX = offsetX + x - draggingBubbleSize / 2
                translationY = offsetY + y - draggingBubbleSize / 2
                // Example: a like rating at y 400 with height 300 gives a boundary at 700; with
                // size 120, an image at translationY 650 has its centre at 710 and counts as over
                // the row.
                if (translationY + (draggingBubbleSize / 2) > binding.likeRating.y + binding.likeRating.height) {
                    // Over the row, the row is scrolled and highlighted, and both ratings are
                    // reset, so only one target shows feedback at a time.
                    binding.ratingView.scrollToBubble(draggedBubble?.name ?: "")
                    binding.ratingView.highlight()
                    binding.dislikeRating.reset()
                    binding.likeRating.reset()
                } else if (translationX + (draggingBubbleSize / 2) < binding.likeRating.x + binding.likeRating.width) {
                    // Each branch selects one target and resets or clears the other two.
                    binding.likeRating.select(draggedBubble?.name ?: "")
                    binding.dislikeRating.reset()
                    binding.ratingView.clearHighlight()
                } else {
                    binding.dislikeRating.select(draggedBubble?.name ?: "")
                    binding.likeRating.reset()
                    binding.ratingView.clearHighlight()
                }
            }
        }
    }

    fun refreshRatings() {
        binding.dislikeRating.refresh()
        binding.likeRating.refresh()
    }
}
