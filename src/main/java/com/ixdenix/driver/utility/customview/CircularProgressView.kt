package com.ixdenix.driver.utility.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A ring filled clockwise from the top by progress, out of 100. With the thumb enabled, a dot
 * marks the end of the filled arc.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val strokeWidth = 3 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.grey_color)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.color_green)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.color_green)
    }
    private val arcBounds = RectF()
    private var thumbEnabled = false

    /** Percent filled; values outside 0..100 are drawn clamped. */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setProgressThumbEnabled(enabled: Boolean) {
        thumbEnabled = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth * 1.5f
        val diameter = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (diameter <= 2 * inset) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - diameter) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - diameter) / 2f
        arcBounds.set(left + inset, top + inset, left + diameter - inset, top + diameter - inset)
        canvas.drawOval(arcBounds, trackPaint)
        val sweep = 360f * progress.coerceIn(0f, 100f) / 100f
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint)
        if (thumbEnabled) {
            val angle = Math.toRadians((sweep - 90f).toDouble())
            val radius = arcBounds.width() / 2f
            canvas.drawCircle(
                arcBounds.centerX() + radius * cos(angle).toFloat(),
                arcBounds.centerY() + radius * sin(angle).toFloat(),
                strokeWidth * 1.5f,
                thumbPaint
            )
        }
    }
}
