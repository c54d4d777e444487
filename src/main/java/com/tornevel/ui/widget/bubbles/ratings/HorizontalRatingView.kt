/*
 * Draws a horizontally scrollable row of bubbles, each a circle with an icon and a name caption,
 * and lets a long press drag one out to a BubbleAnimationListener. Bubble centres are recomputed
 * on every draw, so hit tests and scrolling use the positions from the last draw. A press posts a
 * delayed LongPressRunnable, which picks the unselected bubble under the press, adds it to
 * selectedBubbles and starts the drag. Later moves and the release are reported to the listener
 * relative to the scrolling parent's visible area. Bubbles in selectedBubbles are drawn as
 * outlines with their selected icon, and cannot be picked again until onBubbleRemoved drops them.
 */
package com.tornevel.ui.widget.bubbles.ratings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tornevel.R
import com.tornevel.data.model.Bubble
import com.tornevel.getDimensionOffset
import com.tornevel.ui.widget.bubbles.ratings.scrollview.ControlledHorizontalScrollView
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener
import com.yalantis.bubbleanimation.model.BubbleItem

class HorizontalRatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Switches the background between the highlighted and normal colour; highlight sets it and
     * clearHighlight clears it.
     */
    private var selected: Boolean = false
    var bubbles = arrayListOf<Bubble>()
        set(value) {
            // The incoming list is sorted by name in place, so the caller's own list is reordered
            // too; this order decides each bubble's slot.
            value.sortBy { it.name }
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * The bubble picked by the current long press; scrollToBubble does nothing for a title that
     * matches its name.
     */
    private var selectedBubble: Bubble? = null
    /**
     * Callers can add to it but not replace it; membership decides outline drawing, the selected
     * icon and whether a long press can pick the bubble.
     */
    var selectedBubbles = arrayListOf<Bubble>()
        private set
    var listener: BubbleAnimationListener? = null
    private val bubbleSize = getDimensionOffset(R.dimen.bubble_size)
    /**
     * Half the dimension; it is used both in the fit count for spacing and as the gap between a
     * circle and its caption.
     */
    private val bubbleOffset = getDimensionOffset(R.dimen.bubble_offset) / 2
    private val horizontalMargin = getDimensionOffset(R.dimen.activity_horizontal_margin)
    var typeface: Typeface = Typeface.DEFAULT
    private val paint = Paint()
    private val handler = Handler()
    private var downX = 0F
    private var downY = 0F
    private var dragging = false
    private val longPressRunnable = LongPressRunnable()

    init {
        // FrameLayout skips onDraw by default; without this the row would not be painted.
        setWillNotDraw(false)
    }

    // Gap between bubbles so that as many whole bubbles as possible fit the parent's width
    private val spacing: Int
        get() = (parent as ViewGroup).run {
            // Example: parent width 1080, bubbleSize 200 and bubbleOffset 20 give count 1080 / 220
            // = 4 and spacing (1080 - 800) / 4 = 70. The parent must be a ViewGroup that has
            // already been measured.
            val count = measuredWidth / (bubbleSize + bubbleOffset)
            if (count > 0) {
                (measuredWidth - (bubbleSize * count)) / count
            } else {
                0
            }
        }

    private val scrollView by lazy { parent as ControlledHorizontalScrollView }

    /**
     * The width is at least what is offered, or the full content width count * (bubbleSize +
     * spacing) when that is larger, so the parent can scroll. The height holds one
     * horizontalMargin above the circle and the rest below it for the caption.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(
            Math.max(
                MeasureSpec.getSize(widthMeasureSpec),
                bubbles.size * bubbleSize + spacing * bubbles.size
            ),
            bubbleSize + horizontalMargin * 4
        )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = ContextCompat.getColor(context, if (selected) R.color.bubbles_bg_selected else R.color.bubbles_bg)
        paint.style = Paint.Style.FILL
        canvas?.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        bubbles.forEach {
            drawBubble(it, canvas)
        }
    }

    private fun drawBubble(bubble: Bubble, canvas: Canvas?) {
        // Selected bubbles get an 8-pixel outline instead of a filled disc.
        paint.style = if (selectedBubbles.contains(bubble)) Paint.Style.STROKE else Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.color_bubble)
        paint.strokeWidth = 8F
        // Positions are written into the Bubble itself during drawing; indexOf gives equal bubbles
        // the slot of the first one.
        positionBubble(bubble, bubbles.indexOf(bubble))
        canvas?.drawCircle(bubble.x, bubble.y, bubbleSize / 2F, paint)
        drawBubbleText(bubble, canvas)
        drawBubbleImage(bubble, canvas)
    }

    /**
     * Removing the bubble from selectedBubbles makes it drawn filled and pickable again; the
     * highlight is cleared even when item is null.
     */
    fun onBubbleRemoved(item: BubbleItem?) {
        if (item != null) {
            selectedBubble = null
            bubbles.firstOrNull { it.name == item.name }?.let { selectedBubbles.remove(it) }
        }

        clearHighlight()
        invalidate()
    }

    private fun positionBubble(bubble: Bubble, index: Int) {
        // Each slot is bubbleSize + spacing wide with the centre in its middle: with spacing 70
        // and bubbleSize 200, index 0 gives 70 + 0 + 100 - 35 = 135 and index 1 gives 140 + 200 +
        // 100 - 35 = 405.
        bubble.x = (((spacing) * (index + 1)) + (bubbleSize * index) + bubbleSize / 2F) - spacing / 2F
        bubble.y = horizontalMargin + bubbleSize / 2F
    }

    private fun drawBubbleText(bubble: Bubble, canvas: Canvas?) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.bubbles_text_color)
        paint.textSize = getDimensionOffset(R.dimen.bubble_text_size).toFloat()
        paint.typeface = typeface

        // Captions wrap at 90 % of the bubble width and are centred. The layout is that wide, so
        // xOffset centres the text block under the circle: bubbleSize 200 gives a width of 180 and
        // an xOffset of 10.
        val layout = StaticLayout(bubble.name, paint, (bubbleSize * 0.9F).toInt(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false)
        canvas?.save()
        val xOffset = (bubbleSize - layout.width) / 2
        val yOffset = bubbleSize + bubbleOffset
        // Moves to the bubble's top-left corner, then down by bubbleSize + bubbleOffset to place
        // the caption below the circle; save and restore keep this translation from affecting
        // later bubbles.
        canvas?.translate(xOffset + bubble.x - bubbleSize / 2, yOffset + bubble.y - bubbleSize / 2)
        layout.draw(canvas)
        canvas?.restore()
    }

    private fun drawBubbleImage(bubble: Bubble, canvas: Canvas?) {
        val icon = if (selectedBubbles.contains(bubble)) bubble.selectedIcon else bubble.icon

        icon?.let {
            val iconRect = Rect()
            // Scales the icon so its longer side becomes bubbleSize / 2.4 and keeps the aspect
            // ratio: a 120 x 60 bitmap with bubbleSize 240 gives factor 1.2 and a 100 x 50 icon
            // centred on the bubble.
            val resizeFactor = Math.max(it.height, it.width) / (bubbleSize / 2.4F)
            val iconHeight = it.height / resizeFactor
            val iconWidth = it.width / resizeFactor

            iconRect.left = (bubble.x - iconWidth / 2).toInt()
            iconRect.top = (bubble.y - iconHeight / 2).toInt()
            iconRect.right = (iconWidth / 2 + bubble.x).toInt()
            iconRect.bottom = (iconHeight / 2 + bubble.y).toInt()

            canvas?.drawBitmap(it, null, iconRect, null)
        }
    }

    fun highlight() {
        selected = true
        invalidate()
    }

    fun clearHighlight() {
        selected = false
        invalidate()
    }

    /**
     * Centres the named bubble in the scroll view's visible width, using the x from the last draw.
     */
    fun scrollToBubble(title: String) {
        bubbles.firstOrNull { it.name == title && selectedBubble?.name != title }?.let {
            scrollView.smoothScrollTo((it.x - scrollView.width / 2).toInt(), 0)
        }
    }

    /**
     * Every touch on the row goes to onTouchEvent, so the long-press and drag logic sees the whole
     * gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    // A press held for 200 ms without moving sideways starts dragging the bubble under the finger
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent)  =
        when (e.action) {
            // Only the press position is stored; the pending runnable reads downX and downY when
            // it fires.
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                handler.postDelayed(longPressRunnable, 200L)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Only sideways movement of more than 50 pixels cancels a pending long press;
                // vertical movement does not.
                if (Math.abs(downX - e.x) > 50) {
                    handler.removeCallbacks(longPressRunnable)
                }
                if (dragging) {
                    // Subtracting the scroll amount gives positions within the visible part of the
                    // row, the same coordinates passed to onDragStarted.
                    listener?.onDragged(e.x - scrollView.scrollX, e.y)
                }
                true
            }
            else -> {
                // Up, cancel and any other action code end the press and finish a drag in
                // progress.
                cancelBubblePress()
                true
            }
        }

    /**
     * This can be called with nothing pending: removing an absent callback has no effect, and the
     * listener gets onDragFinished only if a drag had started.
     */
    private fun cancelBubblePress() {
        handler.removeCallbacks(longPressRunnable)
        if (dragging) {
            selectedBubble = null
            dragging = false
            listener?.onDragFinished()
        }
    }

    /**
     * The hit test uses x only, so a press at any height in the row counts; selected bubbles are
     * skipped, so a bubble can be dragged out once until it is returned.
     */
    private fun findUnselectedBubbleAt(x: Float): Bubble? =
        bubbles.firstOrNull { Math.abs(x - it.x) < bubbleSize / 2 && !selectedBubbles.contains(it) }

    /**
     * Runs 200 ms after the press unless cancelled; if no unselected bubble lies under downX, it
     * does nothing and no drag starts.
     */
    private inner class LongPressRunnable : Runnable {
        override fun run() {
            findUnselectedBubbleAt(downX)?.let {
                selectedBubble = it
                dragging = true
                selectedBubbles.add(it)
                // The scroll view's y and an x offset of 0 let the listener convert row-relative
                // positions before onDragStarted uses them.
                listener?.onOffsetYChanged(scrollView.y)
                listener?.onOffsetXChanged(0F)
                listener?.onDragStarted(it, downX - scrollView.scrollX, downY)
                invalidate()
            }
        }
    }
}
