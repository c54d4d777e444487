/*
 * Pairs a JBox2D dynamic circle body with the colours, text and typeface used to draw it.
 * Constructing a Bubble creates its body in the given world straight away. renderBitmap paints a
 * square texture with the text wrapped and centred, using either the selected or the normal
 * colours. The four lateinit colours and the typeface must be set before renderBitmap is called.
 */
package com.yalantis.bubbleanimation.physics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.yalantis.bubbleanimation.model.BubbleColor
import com.yalantis.bubbleanimation.model.BubbleItem
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

/**
 * Generated equals and hashCode use only world, position, radius and density, so text and
 * selection state do not affect equality.
 */
data class Bubble(private val world: World, val position: Vec2, private val radius: Float, private val density: Float) : BubbleItem {

    override var text = ""
    override var isSelected = false
    lateinit var backgroundColor: BubbleColor
    lateinit var backgroundColorSelected: BubbleColor
    lateinit var textColor: BubbleColor
    lateinit var textColorSelected: BubbleColor
    lateinit var typeface: Typeface
    var colorOn: Int = 0
    var colorOff: Int = 0

    val body: Body

    init {
        val bodyDef = BodyDef()
        bodyDef.type = BodyType.DYNAMIC
        bodyDef.position = position

        // Creating the body here means every new Bubble adds a body to the world.
        body = world.createBody(bodyDef)

        val boxShape = CircleShape()
        // The collision circle is 0.03 larger than radius, so two bubbles of radius 0.5 touch when
        // their centres are 1.06 apart.
        boxShape.m_radius = radius + 0.03f

        boxShape.m_p.set(Vec2(0f, 0f))

        val fixtureDef = FixtureDef()

        fixtureDef.shape = boxShape
        // Body mass comes from this density times the area of the enlarged circle.
        fixtureDef.density = density

        body.createFixture(fixtureDef)
    }

    val color: Int get() = if (isSelected) colorOn else colorOff


    fun renderBitmap(isSelected: Boolean): Bitmap {

        // The texture is 300 px square whatever the radius.
        val size = 300

        val alphaMask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444)
        // The copy gives a mutable bitmap that Canvas needs, with the same config; ARGB_8888 is
        // used only when the config is null.
        val bitmap = alphaMask.copy(alphaMask.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val backgroundPaint = Paint()

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = if (isSelected) backgroundColorSelected.color else backgroundColor.color

        textPaint.color = if (isSelected) textColorSelected.color else textColor.color
        textPaint.textSize = 35f
        textPaint.typeface = typeface

        canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), backgroundPaint)

        // Text wraps at 270 px, which leaves at least 15 px on each side.
        val staticLayout = StaticLayout(text, textPaint, size - 30, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
        canvas.save()
        // Centres the layout: a layout 270 wide and 90 tall is translated to (15, 105).
        canvas.translate((bitmap.width - staticLayout.width) / 2.0f, (bitmap.height - staticLayout.height) / 2.0f)
        staticLayout.draw(canvas)
        canvas.restore()

        return bitmap
    }

    /**
     * Replaces the generated toString and leaves out text and selection.
     */
    override fun toString(): String {
        return "Bubble(world=$world, position=$position, radius=$radius, density=$density)"
    }
}
