/*
 * Draws a filled circle in the accent colour whose radius follows a 0–100 progress value.
 * configure must run first to set the centre and the scale that setProgress uses.
 */
package com.ixdenix.driver.utility.customview.online

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getColorCompat

class OnlineAnimationCircle : View {

    private var centerX: Int = 0
    private var centerY: Int = 0
    private val paint: Paint
    private var radius: Int = 0
    private var pixelsPerUnit: Float = 0.toFloat()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint()
    }

    fun setProgress(progress: Int) {
        this.radius = (pixelsPerUnit * progress).toInt()
        invalidate()
    }

    fun configure(centerX: Int, centerY: Int, min: Int, max: Int) {
        this.centerX = centerX
        this.centerY = centerY
        // The span max − min becomes the radius at progress 100, and min is not added. For min 40
        // and max 240 this gives 2 px per unit, so progress 50 draws radius 100. configure alone
        // does not trigger a redraw.
        this.pixelsPerUnit = (max - min) / 100.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        // The colour is read from the session on every draw, so a dark-mode change shows at the
        // next redraw.
        paint.color = context.getColorCompat(if (CommonTasks.getSession().isDarkMode()) R.color.colorAccentDark else R.color.colorAccentLight)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
    }
}
