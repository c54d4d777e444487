/*
 * Wraps a VerticalRatingView inside a scroll view and coordinates selecting a bubble on it. select
 * starts a selection, show adds the chosen bubble and plays a circular reveal on the background
 * view, and reset clears the background and the busy flag. The busy, revealing and pendingBubble
 * fields are state shared by these calls and by the PendingRunnable posted on a Handler. When
 * select gets a title other than the selected bubble, it scrolls to the bottom and waits 100 ms.
 * Any show that arrives in that time is queued and replayed when the wait ends.
 */
package com.tornevel.ui.widget.bubbles.ratings

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.Styleables
import com.tornevel.data.model.Bubble
import com.tornevel.databinding.SelectedRatingBinding
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener

class SelectedRatingView : FrameLayout {

  private var color: Int = 0

  var selectedBackground: Drawable? = null
    private set

  private var bubbles = ArrayList<Bubble>()

  private var animListener: BubbleAnimationListener? = null

  /**
   * Holds a bubble whose show arrived while revealing was true. PendingRunnable replays it, and
   * show clears it once the bubble is added.
   */
  private var pendingBubble: Pair<String, Bitmap?>? = null

  /**
   * Set by select and cleared by show or reset, so a second select is ignored until one of those
   * runs.
   */
  private var busy = false

  /**
   * True from a select for a new title until PendingRunnable fires. While it is true, show queues
   * the bubble instead of adding it.
   */
  private var revealing = false

  private val hideRunnable = PendingRunnable(this)

  lateinit var binding: SelectedRatingBinding

  private val handler = Handler()

  constructor(context: Context?) : this(context, null) {}

  constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_selected_rating, this, true)
    val array = obtainAttributes(attrs, defStyleAttr)
    applyAttributes(array)
    array.recycle()
    // Gives the rating view a back reference, which it reads for this view's x and y when a drag
    // starts.
    binding.ratingView.container = this
  }

  fun setBubbles(value: ArrayList<Bubble>) {
    // The list reference itself is handed to the rating view, so both views work on one list.
    bubbles = value
    binding.ratingView.bubbles = bubbles
  }

  fun getBubbles(): ArrayList<Bubble> = binding.ratingView.bubbles

  fun setListener(listener: BubbleAnimationListener?) {
    animListener = listener
    binding.ratingView.listener = listener
  }

  fun setCurrentIndex(index: Int) {
    binding.ratingView.setCount(index)
  }

  private fun obtainAttributes(attrs: AttributeSet?, defStyleAttr: Int): TypedArray {
    return context.obtainStyledAttributes(attrs, Styleables.SelectedRatingView, defStyleAttr, 0)
  }

  private fun applyAttributes(array: TypedArray) {
    // An absent attribute keeps the current value.
    if (array.hasValue(R.styleable.SelectedRatingView_ratingImage)) {
      setImage(array.getDrawable(R.styleable.SelectedRatingView_ratingImage))
    }
    if (array.hasValue(R.styleable.SelectedRatingView_ratingSelectedBackground)) {
      selectedBackground = array.getDrawable(R.styleable.SelectedRatingView_ratingSelectedBackground)
    }
    if (array.hasValue(R.styleable.SelectedRatingView_ratingTint)) {
      setColor(array.getColor(R.styleable.SelectedRatingView_ratingTint, android.R.color.transparent))
    }
  }

  fun setImage(drawable: Drawable?): Unit = drawable?.let {
    binding.image.setImageDrawable(drawable)
  } ?: Unit

  fun setColor(color: Int) {
    this.color = color
    binding.ratingView.setColor(color)
  }

  fun reset() {
    // Clearing busy and cancelling the pending hide lets the next select run. It does not touch
    // revealing or pendingBubble.
    busy = false
    handler.removeCallbacks(hideRunnable)
    binding.backgroundView.background = ContextCompat.getDrawable(context, android.R.color.transparent)
  }

  fun select(title: String) {
    if (!busy) {
      val selected = binding.ratingView.selectedBubble
      if (title != selected?.name) {
        revealing = true
        // Scrolls by the rating view's full height, to the bottom. After 100 ms PendingRunnable
        // sets the selected background and replays any queued bubble.
        binding.scrollView.smoothScrollTo(0, binding.ratingView.height)
        handler.postDelayed(hideRunnable, 100)
      } else {
        binding.backgroundView.background = selectedBackground
      }
      busy = true
    }
  }

  fun show(title: String, bitmap: Bitmap?) {
    busy = false
    if (revealing) {
      // Only the latest pair stays queued: a pair already waiting is added at once without
      // animation, and the new pair takes its place.
      pendingBubble?.let { binding.ratingView.addBubble(it.first, it.second) }
      pendingBubble = Pair(title, bitmap)
    } else {
      val bubble = binding.ratingView.addBubble(title, bitmap)
      bubble?.let {
        // ViewAnimationUtils circular reveals need Lollipop, so on older versions the background
        // is cleared at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
          reset()
          return@let
        }
        // Reveal the background starting from the bubble's on-screen position
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.backgroundView,
            it.x.toInt(),
            it.y.toInt() - binding.scrollView.scrollY,
            Math.max(width, height).toFloat(),
            binding.ratingView.getBubbleRadius() / 2f
        )
        // The circle shrinks from the larger of this view's width and height to half of
        // getBubbleRadius(). y is shifted by scrollY so the circle lines up with the scrolled
        // content. When it ends, RevealListener calls reset, which makes the background
        // transparent.
        anim.duration = AppConstants.AppConfig.animationDuration()
        anim.addListener(RevealListener(this))
        anim.start()
      }
      // Reached only when not revealing, so a replay from PendingRunnable also empties the queue
      // here.
      pendingBubble = null
    }
  }

  fun updateTitle(title: String) {
    // Clears the background and busy, then removes the bubble with this name, which animates the
    // remaining bubbles into their new slots.
    reset()
    binding.ratingView.removeBubble(title)
  }

  fun refresh() {
    binding.ratingView.requestLayout()
    binding.ratingView.invalidate()
  }

  private class RevealListener(private val view: SelectedRatingView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
      view.reset()
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {}
  }

  private class PendingRunnable(private val view: SelectedRatingView) : Runnable {

    override fun run() {
      // Runs on the Handler 100 ms after select. Clearing revealing before calling show makes show
      // add the bubble instead of queueing it again.
      view.binding.backgroundView.background = view.selectedBackground
      view.revealing = false
      view.pendingBubble?.let {
        view.show(
            it.first,
            it.second
        )
      }
    }
  }
}
