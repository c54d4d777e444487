package com.yalantis.bubbleanimation.gl

import android.graphics.Color
import android.graphics.Typeface
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.yalantis.bubbleanimation.model.BubbleColor
import com.yalantis.bubbleanimation.model.BubbleItem
import com.yalantis.bubbleanimation.physics.Bubble
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.World
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Keeps the bubble field of a BubbleView: one jbox2d body per bubble in a world without gravity.
 * World units are half the view width (times zoom), with the origin at the view's centre and y
 * pointing up. While idle, every frame pulls the bubbles toward the centre; a drag moves the whole
 * field with the finger. Touch calls come from the UI thread and frames from the GL thread, so
 * both go through the renderer's lock.
 *
 * The OpenGL drawing is a plain stand-in: a frame steps the world and clears the surface.
 */
class BubbleRenderer : GLSurfaceView.Renderer {

    private class Node(val item: BubbleItem, val bubble: Bubble)

    private val world = World(Vec2(0f, 0f))
    private val nodes = ArrayList<Node>()
    private var view: GLSurfaceView? = null
    private var typeface: Typeface = Typeface.DEFAULT
    private var zoom = 1f
    private var idle = true
    private var picked: Node? = null
    private var pickedAt = Vec2()

    fun init(view: GLSurfaceView) {
        this.view = view
    }

    @Synchronized
    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    @Synchronized
    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
        nodes.forEach { it.bubble.typeface = typeface }
    }

    /**
     * Replaces the field, laying the bubbles out in rows around the centre.
     */
    @Synchronized
    fun setBubbles(bubbles: List<BubbleItem>) {
        nodes.forEach { world.destroyBody(it.bubble.body) }
        nodes.clear()
        picked = null
        bubbles.forEachIndexed { index, item -> nodes.add(createNode(item, slot(index, bubbles.size))) }
    }

    /**
     * Adds the item in the next free slot, unless a bubble with its text is already in the field.
     */
    @Synchronized
    fun addBubble(item: BubbleItem) {
        if (nodes.none { it.item.text == item.text }) {
            nodes.add(createNode(item, slot(nodes.size, nodes.size + 1)))
        }
    }

    @Synchronized
    fun removeBubble(item: BubbleItem) {
        nodes.filter { it.item.text == item.text }.forEach {
            world.destroyBody(it.bubble.body)
            nodes.remove(it)
        }
    }

    /**
     * Moves the field by a drag delta in pixels, given as last point minus current point.
     */
    @Synchronized
    fun drag(dx: Float, dy: Float) {
        idle = false
        val shift = Vec2(-dx / pixelsPerUnit(), dy / pixelsPerUnit())
        nodes.forEach {
            val body = it.bubble.body
            body.setTransform(body.position.add(shift), body.angle)
            body.setLinearVelocity(Vec2(0f, 0f))
        }
    }

    @Synchronized
    fun setIdle(idle: Boolean = true) {
        this.idle = idle
    }

    /**
     * Ends a pick: the picked bubble's item becomes selected or not. A picked bubble taken out of
     * the field during its drag (a drop back on the field) returns to it.
     */
    @Synchronized
    fun setSelection(selected: Boolean) {
        picked?.let {
            it.item.isSelected = selected
            it.bubble.isSelected = selected
            if (nodes.none { node -> node.item.text == it.item.text }) nodes.add(createNode(it.item, pickedAt))
        }
        picked = null
    }

    /**
     * The text of the bubble under the view point (x, y), which becomes the picked bubble, or null
     * when no bubble is there.
     */
    @Synchronized
    fun pickBubbleId(x: Float, y: Float): String? {
        val point = toWorld(x, y)
        val node = nodes.firstOrNull { it.bubble.body.position.sub(point).length() <= radius }
        picked = node
        node?.let { pickedAt = it.bubble.body.position.clone() }
        return node?.item?.text
    }

    /**
     * One physics frame: while idle each bubble is pulled toward the centre.
     */
    @Synchronized
    fun step(seconds: Float) {
        nodes.forEach {
            it.bubble.isSelected = it.item.isSelected
            val body = it.bubble.body
            if (idle) body.applyForceToCenter(body.position.mul(-pull * body.mass))
        }
        world.step(seconds, 8, 3)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(1f, 1f, 1f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        step(1 / 60f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    private fun createNode(item: BubbleItem, position: Vec2): Node {
        val bubble = Bubble(world, position, radius, 1f)
        bubble.text = item.text
        bubble.isSelected = item.isSelected
        bubble.typeface = typeface
        bubble.backgroundColor = BubbleColor(Color.WHITE)
        bubble.backgroundColorSelected = BubbleColor(selectedColor)
        bubble.textColor = BubbleColor(Color.DKGRAY)
        bubble.textColorSelected = BubbleColor(Color.WHITE)
        bubble.colorOff = Color.WHITE
        bubble.colorOn = selectedColor
        bubble.body.setLinearDamping(damping)
        return Node(item, bubble)
    }

    /**
     * Slot index of count, in rows of up to `columns` bubbles centred on the origin.
     */
    private fun slot(index: Int, count: Int): Vec2 {
        val step = 2 * (radius + gap)
        val rows = (count + columns - 1) / columns
        val row = index / columns
        val inRow = Math.min(columns, count - row * columns)
        val x = (index % columns - (inRow - 1) / 2f) * step
        val y = ((rows - 1) / 2f - row) * step
        return Vec2(x, y)
    }

    private fun pixelsPerUnit(): Float = Math.max(1, view?.width ?: 0) / 2f * zoom

    private fun toWorld(x: Float, y: Float): Vec2 {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        return Vec2((x - width / 2f) / pixelsPerUnit(), (height / 2f - y) / pixelsPerUnit())
    }

    private companion object {
        const val radius = 0.17f
        const val gap = 0.03f
        const val columns = 4
        const val pull = 4f
        const val damping = 2f
        val selectedColor = Color.rgb(233, 30, 99)
    }
}
