/*
 * Draws a filled triangle in the paint colour whose tip points to one of the four directions in
 * the companion, spanning the drawable's bounds. The path is rebuilt on each bounds change and
 * built on first draw if none exists yet. setColor, setAlpha and setColorFilter act on the private
 * paint instead of the ColorDrawable base. The canvas is first filled with backgroundColor, which
 * nothing here assigns, so it stays 0.
 */
package com.ixdenix.driver.utility.customview.tooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

class ArrowDrawable(colorPaint: Int, private val direction: Int) : ColorDrawable() {
    private var path: Path? = null
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundColor = 0

    override fun draw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        if (path == null) buildPath(bounds)
        canvas.drawPath(path!!, paint)
    }

    override fun getOpacity(): Int {
        if (paint.colorFilter != null) return PixelFormat.TRANSLUCENT
        // Reads the alpha byte of the colour: 0 gives TRANSPARENT, 255 gives OPAQUE, anything in
        // between TRANSLUCENT.
        return when (paint.color.ushr(24)) {
            0 -> PixelFormat.TRANSPARENT
            0xFF -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        buildPath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColor(color: Int) {
        paint.color = color
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    /**
     * Synchronized so a rebuild from onBoundsChange and the lazy one in draw cannot interleave on
     * the shared path.
     */
    @Synchronized
    private fun buildPath(bounds: Rect) {
        path = Path()

        val boundsWidth: Float = bounds.width().toFloat()
        val boundsHeight: Float = bounds.height().toFloat()

        // A direction outside the four constants leaves the path empty, so only the background
        // colour is drawn.
        when (direction) {
            LEFT -> {
                path!!.moveTo(boundsWidth, boundsHeight)
                path!!.lineTo(0f, boundsHeight / 2)
                path!!.lineTo(boundsWidth, 0f)
                path!!.lineTo(boundsWidth, boundsHeight)
            }
            TOP -> {
                // For bounds 20 by 10 this traces (0,10), (10,0), (20,10) and back, with the base
                // on the bottom edge and the tip centred on the top.
                path!!.moveTo(0f, boundsHeight)
                path!!.lineTo(boundsWidth / 2, 0f)
                path!!.lineTo(boundsWidth, boundsHeight)
                path!!.lineTo(0f, boundsHeight)
            }
            RIGHT -> {
                path!!.moveTo(0f, 0f)
                path!!.lineTo(boundsWidth, boundsHeight / 2)
                path!!.lineTo(0f, boundsHeight)
                path!!.lineTo(0f, 0f)
            }
            BOTTOM -> {
                path!!.moveTo(0f, 0f)
                path!!.lineTo(boundsWidth / 2, boundsHeight)
                path!!.lineTo(boundsWidth, 0f)
                path!!.lineTo(0f, 0f)
            }
        }
        path!!.close()
    }

    companion object {
        // Direction the arrow tip points to
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
    }

    init {
        paint.color = colorPaint
    }
}
