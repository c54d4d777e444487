/*
 * Draws placed amenities as labelled circles on a white card: in MODE_COMPACT they sit in two rows
 * of three, otherwise in one row of three. A long press lets the user lift a bubble out.
 * selectedAmenities and bubbles are parallel lists matched by name: assigning selectedAmenities
 * rebuilds bubbles, and addAmenity appends to both. Each onDraw recomputes the gaps and every
 * bubble's centre from the current size. A touch held 200 ms over a bubble removes that bubble and
 * starts a drag; later moves and the release go to listener as onDragged and onDragFinished.
 * highlight, resetBackground and animateReveal drive the drop-target look.
 */
package com.tornevel.ui.widget.bubbles.amenities

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import com.tornevel.AppConfig
import com.tornevel.R
import com.tornevel.data.model.Amenity
import com.tornevel.data.model.Bubble
import com.tornevel.getDimensionOffset
import com.tornevel.ui.widget.bubbles.amenities.AmenitiesView.Companion.MODE_COMPACT
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener
import kotlin.math.abs

class SelectedAmenitiesView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Full-size child whose background carries the circular reveal; it sits at index 0, behind
     * later children.
     */
    private val bubbleContainer: FrameLayout = FrameLayout(context, attrs, defStyle)
    private val handler = Handler()
    /**
     * Row split for positionBubble: indexes below 3 go in the first row in every mode.
     */
    private val maxBubbles = 6

    private val bubbleOffset = getDimensionOffset(R.dimen.bubble_offset)
    var bubbleColor = 0
    var typeface: Typeface = Typeface.DEFAULT

    private var aspectRatio = 0f
    /**
     * Both gaps hold bubbleOffset until the first onDraw replaces them.
     */
    private var horizontalGap = bubbleOffset
    private var verticalGap = bubbleOffset
    private var mode = MODE_COMPACT

    var listener: BubbleAnimationListener? = null

    private var downX = 0f
    private var downY = 0f

    private var highlighted = false
    private var dragging = false

    private var lastBubble: Bubble? = null

    private val paint = Paint()

    var selectedAmenities = ArrayList<Amenity>()
        set(value) {
            field = value
            // New bubbles start at 0,0; onDraw places them by index, so list order is display
            // order.
            bubbles = ArrayList(value.map { Bubble(it.name, 0f, 0f) })
        }

    private var bubbles = ArrayList<Bubble>()

    init {
        setWillNotDraw(false)
        addView(bubbleContainer, 0)
        bubbleContainer.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        bubbleContainer.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Capacity checked by addAmenity.
     */
    private val maxBubbleCount: Int
        get() = if (mode == MODE_COMPACT) 6 else 3

    /**
     * Derived from the current width and height, so it can be zero or below before layout.
     */
    private val bubbleSize: Int
        get() = if (mode == MODE_COMPACT) computeBubbleSizeFull() else computeBubbleSizeCompact()

    /**
     * Two rows and three columns with bubbleOffset margins: width 1000, height 600 and offset 20
     * give min(270, 306) = 270.
     */
    private fun computeBubbleSizeFull(): Int = minOf((height - bubbleOffset * 3) / 2, (width - bubbleOffset * 4) / 3)

    private fun computeBubbleSizeCompact(): Int = minOf(height - bubbleOffset * 2, (width - bubbleOffset * 4) / 3)

    fun getBounds(): RectF {
        return RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        aspectRatio = width.toFloat() / height
        // With that example and size 270, horizontalGap = 190 / 4 = 47 and, in MODE_COMPACT,
        // verticalGap = 60 / 5 = 12.
        horizontalGap = (width - bubbleSize * 3) / 4
        verticalGap = if (mode == MODE_COMPACT) (height - bubbleSize * 2) / 5 else (height - bubbleSize) / 4

        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            canvas?.drawRoundRect(getBounds(), 16f, 16f, paint)
        } else {
            canvas?.drawRect(getBounds(), paint)
        }
        paint.color = bubbleColor
        for ((i, bubble) in bubbles.withIndex()) {
            positionBubble(bubble, i)
            canvas?.drawCircle(bubble.x, bubble.y, bubbleSize / 2f, paint)
            drawBubbleLabel(bubble, canvas)
        }

        // Drawn last, so the highlight covers the card and every bubble in bubbleColor.
        if (highlighted) {
            paint.color = bubbleColor
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                canvas?.drawRoundRect(getBounds(), 16f, 16f, paint)
            } else {
                canvas?.drawRect(getBounds(), paint)
            }
        }
    }

    fun highlight() {
        highlighted = true
        invalidate()
    }

    fun animateReveal() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            bubbleContainer.background = ContextCompat.getDrawable(context, R.drawable.circular_background)
            // addAmenity sets lastBubble just before calling this.
            val last = lastBubble!!
            // The circle starts at the view's larger side and shrinks to the bubble's radius
            // around the new bubble's centre; onAnimationEnd then clears the background.
            val animator = ViewAnimationUtils.createCircularReveal(bubbleContainer, last.x.toInt(), last.y.toInt(), Math.max(width, height).toFloat(), bubbleSize / 2f)
            animator.duration = AppConfig.animFadeIn
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    resetBackground()
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}
            })
            animator.start()
        }
        highlighted = false
    }

    fun resetBackground() {
        highlighted = false
        bubbleContainer.background = ContextCompat.getDrawable(context, android.R.color.transparent)
        invalidate()
    }

    fun addAmenity(amenity: Amenity): Boolean {
        // Capacity is checked before duplicates, so a full view rejects even an amenity it already
        // holds.
        if (bubbles.size >= maxBubbleCount) {
            resetBackground()
            return false
        }
        val bubble = createBubble()
        bubble.name = amenity.name

        // Re-adding an existing amenity drops its old bubble (matched by name) and its entry, then
        // appends both, moving it to the last slot.
        if (selectedAmenities.contains(amenity)) {
            bubbles.firstOrNull { it.name == amenity.name }?.let { bubbles.remove(it) }
            selectedAmenities.remove(amenity)
        }

        bubbles.add(bubble)
        selectedAmenities.add(amenity)

        lastBubble = bubble
        animateReveal()
        invalidate()
        return true
    }

    private fun createBubble(): Bubble {
        val size = bubbles.size
        val bubble = Bubble()
        positionBubble(bubble, size)
        return bubble
    }

    private fun positionBubble(bubble: Bubble, i: Int) {
        if (i < maxBubbles / 2) {
            // First-row column i lies i+1 gaps and i bubbles from the left, e.g. i = 1 gives 47 *
            // 2 + 270 = 364 before centring.
            bubble.x = (horizontalGap * (i + 1) + bubbleSize * i).toFloat()
            bubble.y = verticalGap * 2f
        } else {
            // Indexes 3 to 5 reuse columns 0 to 2, one gap and one bubble lower.
            bubble.x = (horizontalGap * (i - maxBubbles / 2 + 1) + bubbleSize * (i - maxBubbles / 2)).toFloat()
            bubble.y = verticalGap * 3f + bubbleSize
        }
        // Turns the top-left corner into the centre, e.g. 364 + 135 = 499.
        bubble.x += bubbleSize / 2
        bubble.y += bubbleSize / 2
    }

    fun drawBubbleLabel(bubble: Bubble, canvas: Canvas?) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = getDimensionOffset(R.dimen.bubble_text_size).toFloat()
        paint.typeface = typeface

        // Text wraps within 90% of the bubble width and is centred inside it.
        val textLayout = StaticLayout(bubble.name, paint, (bubbleSize * 0.9f).toInt(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
        canvas?.save()
        // StaticLayout reports the requested width, so dx is a 5% side margin (13 for size 270),
        // while dy centres the text block vertically.
        val dx = (bubbleSize - textLayout.width) / 2
        val dy = (bubbleSize - textLayout.height) / 2
        // Moves the origin to the bubble's top-left corner plus those margins; save and restore
        // keep this translation out of later draws.
        canvas?.translate(dx + bubble.x - bubbleSize / 2, dy + bubble.y - bubbleSize / 2)
        textLayout.draw(canvas)
        canvas?.restore()
    }

    private val longPressRunnable = object : Runnable {
        override fun run() {
            val bubble = findBubbleAt(downX, downY)
            if (bubble != null) {
                // The bubble leaves the grid at once, while its amenity stays in selectedAmenities
                // here.
                bubbles.remove(bubble)
                dragging = true
                // Touch coordinates are already relative to this view, so the listener's y offset
                // is reset to 0 before the drag starts.
                listener?.onOffsetYChanged(0f)
                listener?.onDragStarted(selectedAmenities.first { it.name == bubble.name }, downX, downY)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                handler.postDelayed(longPressRunnable, 200L)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    listener?.onDragged(event.x, event.y)
                } else {
                    // The pending long press is cancelled when the finger moves more than 30
                    // px on either axis.
                    if (abs(downX - event.x) > 30 || abs(downY - event.y) > 30) {
                        handler.removeCallbacks(longPressRunnable)
                    }
                }
            }
            else -> endTouch()
        }
        // Consuming every event keeps the rest of the gesture arriving here.
        return true
    }

    /**
     * Up, cancel and every other unhandled action end the gesture here; onDragFinished's return
     * value is ignored.
     */
    private fun endTouch() {
        handler.removeCallbacks(longPressRunnable)
        if (dragging) {
            dragging = false
            listener?.onDragFinished()
        }
    }

    private fun findBubbleAt(x: Float, y: Float): Bubble? {
        return bubbles.firstOrNull {
            // Square hit test: a point within half a bubble on both axes matches, including
            // corners outside the circle, and the first match in list order wins.
            abs(x - it.x) < bubbleSize / 2 && abs(y - it.y) < bubbleSize / 2
        }
    }
}
