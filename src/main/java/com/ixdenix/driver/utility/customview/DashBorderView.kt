/*
 * Draws a dashed vertical line down the middle of the view over a bitmap sized to the view. The
 * paint is set up once from attributes. The path is rebuilt on each size change, so onDraw only
 * draws what onSizeChanged prepared.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ixdenix.driver.R

class DashBorderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var buffer: Bitmap? = null
    private var borderPaint: Paint? = null
    private var bitmapPaint: Paint? = null
    private var path: Path? = null

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        borderPaint = Paint()
        borderPaint?.style = Paint.Style.STROKE
        borderPaint?.strokeWidth=3.5f
        // Dashes and gaps are each 10 px long, on a 3.5 px stroke.
        borderPaint?.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        path = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashBorderView)
        // The first attribute of the DashBorderView styleable gives the line color, with a color
        // resource as the fallback when it is unset.
        val color = typedArray.getColor(0, ContextCompat.getColor(context, 2131099837))
        typedArray.recycle()
        borderPaint?.color=color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        buffer?.let { canvas.drawBitmap(it, 0.0f, 0.0f, bitmapPaint) }
        val path: Path? = this.path
        if (path != null) {
            val borderPaint: Paint? = this.borderPaint
            if (borderPaint != null) {
                canvas.drawPath(path, borderPaint)
            }
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A zero width or height skips the rebuild, since Bitmap.createBitmap rejects zero sizes;
        // the previous bitmap and path then stay in place.
        if (width > 0 && height > 0) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            path?.reset()
            // Vertical dashed line through the horizontal center
            path?.moveTo((width / 2).toFloat(), 0.0f)
            // The control point lies on the same vertical line, so the curve is straight: width
            // 100 and height 200 give a line at x = 50 from y = 0 to 200, and integer division
            // puts width 101 at x = 50 as well.
            path?.quadTo(
                (width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), height.toFloat()
            )
        }
    }
}
