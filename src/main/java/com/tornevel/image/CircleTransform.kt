/*
 * Picasso transformation that crops the centre square of an image, rotates it by a fixed angle and
 * paints it into a circle on a new square bitmap.
 */
package com.tornevel.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CircleTransform(rotation : Int = 0) : Transformation {

    private val angle = rotation

    override fun transform(source: Bitmap): Bitmap {
        // For a 300x200 source, size is 200, x is 50 and y is 0, which takes the middle 200x200
        // square.
        val size = Math.min(source.width, source.height)

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size, matrix, true)

        // The config is read before the source may be recycled below.
        val config = source.config
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * Includes the angle so that different rotations are cached as different results.
     */
    override fun key(): String {
        return "circle$angle"
    }
}
