/*
 * Hosts bubble drawing on an OpenGL ES 2 surface and turns touches into either scroll drags or
 * long-press drags of a single bubble. Bubble data, zoom and typeface are passed straight to the
 * BubbleRenderer. On a touch down, the view records the point and schedules a long press 200 ms
 * later. A move past the threshold scrolls the renderer and cancels that long press. If the long
 * press fires on a bubble, the view enters selection mode: moves go to the listener's onDragged,
 * and the next down, up or other action ends the drag. The listener's onDragFinished result then
 * becomes the renderer's selection.
 */
package com.yalantis.bubbleanimation.gl

import android.content.Context
import android.graphics.Typeface
import android.opengl.GLSurfaceView
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener
import com.yalantis.bubbleanimation.model.BubbleItem

class BubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs) {

    private val renderer: BubbleRenderer
    /**
     * A no-argument Handler runs on the looper of the constructing thread, so the long-press
     * runnable runs there too.
     */
    private val handler = Handler()
    private var typeface: Typeface? = null
    /**
     * Cleared only when a long press hits a bubble, and set again by any action other than down or
     * move; while cleared, addBubble does nothing.
     */
    private var idle = true
    private var bubbles: List<BubbleItem> = emptyList()
    private var zoom = 1f
    /**
     * Used as the view's height in onMeasure; it stays 0 until setMeasuredHeight is called.
     */
    private var measuredHeight: Int = 0
    private var listener: BubbleAnimationListener? = null

    private var touchDownX = 0f
    private var touchDownY = 0f

    private var lastX = 0f
    private var lastY = 0f
    private var selectionMode = false

    init {

        // The ES version has to be requested before setRenderer creates the render thread.
        setEGLContextClientVersion(2)

        renderer = BubbleRenderer()
        renderer.init(this)

        setRenderer(renderer)

        // Setting renderMode only works once setRenderer has run.
        renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        setZOrderOnTop(false)

    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
        renderer.setZoom(zoom)
    }

    fun setMeasuredHeight(measuredHeight: Int) {
        this.measuredHeight = measuredHeight
    }

    fun getBubbles(): List<BubbleItem> {
        return bubbles
    }

    fun setBubbles(bubbles: List<BubbleItem>) {
        this.bubbles = bubbles
        renderer.setBubbles(bubbles)
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        // The field keeps null, while the renderer receives Typeface.DEFAULT in its place.
        renderer.setTypeface(typeface ?: Typeface.DEFAULT)
    }

    fun addBubble(b: BubbleItem) {
        if (idle) renderer.addBubble(b)
    }

    fun removeBubble(b: BubbleItem) {
        renderer.removeBubble(b)
    }

    fun setListener(listener: BubbleAnimationListener?) {
        this.listener = listener
    }

    fun getListener(): BubbleAnimationListener? {
        return listener
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {

                touchDownX = event.x
                touchDownY = event.y

                lastX = event.x
                lastY = event.y

                // A new touch that starts while a drag is still active finishes that drag before
                // handling the new touch.
                if (selectionMode) {
                    selectionMode = false
                    // Inside apply, onDragFinished is the listener's method, so with no listener
                    // the renderer's selection is left unchanged.
                    listener?.apply {
                        renderer.setSelection(onDragFinished())
                    }
                }

                // This is cancelled by a move past the threshold or by any non-down, non-move
                // action, whichever comes first.
                handler.postDelayed(longPressRunnable, 200)
            }
            MotionEvent.ACTION_MOVE -> if (selectionMode) {
                listener?.onDragged(event.x, event.y)
            } else {

                // Either axis must move over 20 px from the last drag point. The delta is last minus
                // current, so a 30 px move right gives -30.
                if (Math.abs(event.x - lastX) > 20 || Math.abs(event.y - lastY) > 20) {

                    // lastX and lastY advance only after a drag, so small moves add up until one
                    // axis crosses 20 px.
                    renderer.drag(lastX - event.x, lastY - event.y)

                    lastX = event.x
                    lastY = event.y

                    handler.removeCallbacks(longPressRunnable)

                } else renderer.setIdle(true)

            }
            else -> {
                // This branch covers up, cancel and every other action that is neither down nor
                // move.
                idle = true
                handler.removeCallbacks(longPressRunnable)

                if (selectionMode) {
                    selectionMode = false
                    listener?.apply {
                        renderer.setSelection(onDragFinished())
                    }
                } else renderer.setIdle()

            }
        }

        // Every event is consumed, so this view receives the whole gesture.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the spec size, while height ignores the spec and uses the value from
        // setMeasuredHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }

    // Picks the bubble under the initial touch point and switches into selection mode.
    private val longPressRunnable = Runnable {
        // Picks at the down point, not the current finger position; a null id leaves all state
        // unchanged.
        val id = renderer.pickBubbleId(touchDownX, touchDownY)
        if (id != null) {
            idle = false
            selectionMode = true

            listener?.apply {

                onOffsetYChanged(y)
                // The bubble is matched by text equal to the picked id, and first throws if no
                // bubble in the list has that text.
                onDragStarted(getBubbles().first { it.text == id }, touchDownX, touchDownY)

            }
        }
    }

}
