/*
 * Draws a circle that grows from nothing to full size while fading from opaque to clear, then
 * starts again. Two infinite linear animators, both one second long, write scale and alpha2 and
 * request a redraw, and drawIndicator reads both values on every frame.
 */
package com.ixdenix.driver.utility

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import java.util.ArrayList

class BallScaleIndicator : Indicator() {

    private var scale: Float = 1f
    private var alpha2: Int = 255

    override fun drawIndicator(canvas: Canvas, paint: Paint) {
        paint.alpha = alpha2
        // The scale is centred on the middle, so the circle shrinks toward the centre: with width
        // 100 the radius is 100 / 2 - 4 = 46, and at scale 0.5 it draws as 23.
        canvas.scale(scale, scale, width / 2f, height / 2f)
        paint.alpha = alpha2
        canvas.drawCircle(width / 2f, height / 2f, width / 2 - 4f, paint)
    }

    override fun createAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()

        // Scale animation
        val scaleAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = android.view.animation.LinearInterpolator()
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }
        // Each frame stores the new value and asks for a redraw, so the next drawIndicator call
        // uses it.
        setUpdateListener(scaleAnim) { anim ->
            scale = anim.animatedValue as Float
            postInvalidate()
        }
        animators.add(scaleAnim)

        // Alpha animation
        val alphaAnim = ValueAnimator.ofInt(255, 0).apply {
            interpolator = android.view.animation.LinearInterpolator()
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }
        setUpdateListener(alphaAnim) { anim ->
            alpha2 = anim.animatedValue as Int
            postInvalidate()
        }
        animators.add(alphaAnim)

        return animators
    }
}
