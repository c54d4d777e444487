/*
 * Draws named bubbles as filled circles with icons, in two columns inside a ControlledScrollView
 * parent, and sizes itself from that scroll view's dimensions. It also turns a long press on a
 * bubble into a drag reported to a BubbleAnimationListener. layoutBubble computes each bubble's
 * slot from its list index on every draw. When the list changes, animateLayout gives each bubble
 * its new slot as start and its current spot as end, and BubbleUpdateListener moves it between
 * them. Touch handling posts LongPressRunnable on a Handler and shares the touch-down point with
 * it.
 */
package com.tornevel.ui.widget.bubbles.ratings

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.tornevel.R
import com.tornevel.data.model.Bubble
import com.tornevel.getDimensionOffset
import com.tornevel.ui.widget.bubbles.ratings.scrollview.ControlledScrollView
import com.tornevel.ui.widget.bubbles.ratings.scrollview.ScrollListener
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener

class VerticalRatingView : FrameLayout, ScrollListener {

  /**
   * Serves both as the animated value range and as the duration in milliseconds.
   * BubbleUpdateListener reads only the fraction.
   */
  private val animDuration = 400f

  private val paint = Paint()
  private val offset = getDimensionOffset(R.dimen.bubble_offset)
  private val handler = Handler()
  private var touchDownX = 0f
  private var touchDownY = 0f
  private val longPressRunnable = LongPressRunnable(this)

  var selectedBubble: Bubble? = null

  var bubbles = ArrayList<Bubble>()

  /**
   * Gap between rows. It stays 0 until the scroll view has a height, then onMeasure or
   * onScrollViewMeasured computes it once.
   */
  private var itemHeight = 0f

  var listener: BubbleAnimationListener? = null

  private var dragging = false
  private var color = 0
  /**
   * Set through SelectedRatingView.setCurrentIndex and compared with the bubble count in onMeasure
   * to drop one row.
   */
  private var count: Int = 0

  fun setColor(color: Int) {
    this.color = color
  }

  fun setCount(count: Int) {
    this.count = count
  }

  /**
   * Example: a scroll view 600 wide with bubble size 255 gives (600 - 510) / 3 = 30.
   */
  private fun getColumnWidth() = (getScrollView().width - 2 * getBubbleRadius()) / 3

  lateinit var container: SelectedRatingView

  constructor(context: Context?) : this(context, null) {}

  constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setWillNotDraw(false)
  }

  private fun getScrollView() = parent as ControlledScrollView

  fun getBubbleRadius(): Float {
    // Half of this value is the radius of the drawn circles. Example: a 600 by 900 scroll view
    // with offset 30 gives min(255, 270) = 255.
    return Math.min((getScrollView().width - offset * 3) / 2f, (getScrollView().height - offset * 3) / 3f)
  }

  fun removeBubble(title: String) {
    getScrollView().setScrollEnabled(true)
    // Only the first bubble with this name is removed. An unknown name only re-enables scrolling.
    bubbles.firstOrNull { it.name == title }.also {
      it?.let {
        bubbles.remove(it)
        selectedBubble = null
        requestLayout()
        animateLayout()
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    getScrollView().setScrollListener(this)
    if (getScrollView().height == 0) {
      setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), 0)
      return
    }
    // Integer division happens before adding 2: 3 bubbles give 1 + 2 = 3 rows, and 0 bubbles give
    // 0 + 2 = 2.
    var lines = (bubbles.size - 1) / 2 + 2f
    if (itemHeight == 0f) {
      itemHeight = (getScrollView().height - 3 * getBubbleRadius()) / 3
    }
    // Drops a row when count equals the bubble count, or when count is even and one more than it.
    // For example, 3 bubbles with count 3 or 4 give 2 rows.
    if (count == bubbles.size || (count % 2 == 0 && count - 1 == bubbles.size)) {
      lines -= 1
    }
    // Each row takes one gap plus one bubble size. With a gap of 45 and a size of 255, 2 rows
    // measure 600.
    val measuredHeight = if (lines <= 0) 0 else ((itemHeight * lines) + getBubbleRadius() * lines).toInt()
    setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    paint.style = Paint.Style.FILL
    paint.color = color

    bubbles.forEach {
      drawBubble(it, canvas)
    }
  }

  fun addBubble(title: String, bitmap: Bitmap?): Bubble? {
    getScrollView().setScrollEnabled(true)
    // A bubble with an existing name is only made visible again, which restores a bubble hidden by
    // a long press in its slot.
    var bubble = bubbles.firstOrNull { it.name == title }
    if (bubble != null) {
      bubble.setVisible(true)
      requestLayout()
      invalidate()
    } else {
      bubble = createBubble()
      bubble.name = title
      bubble.icon = bitmap
      bubbles.add(bubble)
      bubble.setVisible(true)
      requestLayout()
      invalidate()
    }
    return bubble
  }

  private fun createBubble(): Bubble {
    val bubble = Bubble()
    // Uses the current size as the index, so the new bubble takes the next slot before it is
    // appended.
    layoutBubble(bubble, bubbles.size)
    return bubble
  }

  // Places bubbles in two columns; an already placed bubble keeps its position as the animation origin
  private fun layoutBubble(bubble: Bubble, index: Int) {
    val position = index / 2
    val column = index % 2
    val height = if (itemHeight <= 0) offset.toFloat() else itemHeight
    // With column width 30 and size 255, column 0 centers at 30 + 127.5 = 157.5 and column 1 at
    // 255 + 60 + 127.5 = 442.5.
    val x = column * getBubbleRadius() + getColumnWidth() + column * getColumnWidth() + getBubbleRadius() / 2
    // With a gap of 45, row 0 centers at 22.5 + 127.5 = 150 and row 1 at 45 + 255 + 22.5 + 127.5 =
    // 450.
    val y = height * position + (position * getBubbleRadius() + height / 2) + getBubbleRadius() / 2
    // A bubble at (0, 0) counts as unplaced and snaps straight to its slot.
    if (bubble.x == 0f && bubble.y == 0f) {
      bubble.x = x
      bubble.y = y
      bubble.setStartX(0f)
      bubble.setStartY(0f)
      bubble.setEndX(0f)
      bubble.setEndY(0f)
    } else {
      bubble.setStartX(x)
      bubble.setStartY(y)
      bubble.setEndX(bubble.x)
      bubble.setEndY(bubble.y)
    }
  }

  private fun animateLayout() {
    bubbles.forEachIndexed { index, bubble ->
      layoutBubble(bubble, index)
    }
    ValueAnimator.ofFloat(0f, animDuration).run {
      duration = animDuration.toLong()
      addUpdateListener(BubbleUpdateListener(this, this@VerticalRatingView))
      start()
    }
  }

  private fun drawBubble(bubble: Bubble, canvas: Canvas?) {
    // Layout runs on every draw, so a bubble's slot follows its current list index.
    layoutBubble(bubble, bubbles.indexOf(bubble))
    if (!bubble.getVisible()) return
    canvas?.drawCircle(bubble.x, bubble.y, getBubbleRadius() / 2, paint)
    drawBubbleImage(bubble, canvas)
  }

  private fun drawBubbleImage(bubble: Bubble, canvas: Canvas?) {
    bubble.icon?.let {
      val rect = Rect()
      // Scales the icon's larger side to the bubble size divided by 2.4, keeping the aspect ratio,
      // and centers the icon on the bubble.
      val scale = it.let { Math.max(it.height, it.width) / (getBubbleRadius() / 2.4f) }
      val height = it.height / scale
      val width = it.width / scale
      rect.left = (bubble.x - width / 2).toInt()
      rect.top = (bubble.y - height / 2).toInt()
      rect.right = (width / 2 + bubble.x).toInt()
      rect.bottom = (bubble.y + height / 2).toInt()
      canvas?.drawBitmap(it, null, rect, null)
    }
  }

  /**
   * Takes every touch away from child views.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        touchDownX = event.x
        touchDownY = event.y
        // The long press fires after 200 ms unless the finger first moves more than 50 pixels on
        // either axis or the gesture ends.
        handler.postDelayed(longPressRunnable, 200L)
      }
      MotionEvent.ACTION_MOVE -> {
        if (dragging) {
          listener?.onDragged(event.x, event.y)
        } else if (Math.abs(touchDownX - event.x) > 50 || Math.abs(touchDownY - event.y) > 50) {
          handler.removeCallbacks(longPressRunnable)
        }
      }
      else -> endDrag()
    }
    return true
  }

  /**
   * Called for every action other than down and move, such as up and cancel. Drops a pending long
   * press and, if a drag is running, reports its end.
   */
  private fun endDrag() {
    handler.removeCallbacks(longPressRunnable)
    if (dragging) {
      dragging = false
      listener?.onDragFinished()
    }
  }

  private fun hitTest(x: Float, y: Float) = bubbles.firstOrNull {
    // A square test reaching half the bubble size each way from the center. Hidden bubbles are
    // included, and the first match in list order wins.
    Math.abs(x - it.x) <= getBubbleRadius() / 2 && Math.abs(y - it.y) <= getBubbleRadius() / 2
  }

  private class LongPressRunnable(private val view: VerticalRatingView) : Runnable {

    override fun run() {
      val bubble = view.hitTest(view.touchDownX, view.touchDownY)
      bubble?.let {
        // Hides the bubble rather than removing it. Scrolling stays off until addBubble or
        // removeBubble enables it again.
        it.setVisible(false)
        view.dragging = true
        view.selectedBubble = it
        view.apply {
          // Both offsets are the container's position, with the scroll subtracted from y.
          listener?.onOffsetYChanged(container.y - getScrollView().scrollY)
          listener?.onOffsetXChanged(container.x)
          listener?.onDragStarted(it, view.touchDownX, view.touchDownY)
          getScrollView().setScrollEnabled(false)
          animateLayout()
        }
      }
    }
  }

  override fun onScrollViewMeasured() {
    // Covers the case where onMeasure ran while the scroll view still had zero height.
    if (itemHeight == 0f) {
      itemHeight = (getScrollView().height - 3 * getBubbleRadius()) / 3
      requestLayout()
      invalidate()
    }
  }

  private class BubbleUpdateListener(private val animator: ValueAnimator, private val view: VerticalRatingView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
      view.bubbles.forEach {
        // As the fraction runs from 0 to 1, each bubble moves from its end point, its position
        // when layout ran, to its start point, the new slot.
        it.x = it.getEndX() + (it.getStartX() - it.getEndX()) * animator.animatedFraction
        it.y = it.getEndY() + (it.getStartY() - it.getEndY()) * animator.animatedFraction
      }
      view.invalidate()
    }
  }

}
