/*
 * Base class for animated drawables: subclasses draw with the shared paint in drawIndicator and
 * supply their ValueAnimators in createAnimators. Animators are created once, on the first start.
 * start attaches any listener registered through setUpdateListener and starts every animator; stop
 * ends the running ones and detaches their listeners. The listener map persists, so a later start
 * reattaches the same listeners. Bounds are copied on every bounds change and give width and
 * height.
 */
package com.ixdenix.driver.utility

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

abstract class Indicator() : Drawable(), Animatable {
    private var initialized = false
    private val updateListeners = HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>()
    private var alpha = 255

    private var animators: ArrayList<ValueAnimator>? = null

    private val paint = Paint()
    /**
     * Starts as a shared empty Rect, so width and height are 0 before the first bounds change.
     * setBoundsRect always assigns a new Rect, leaving the shared one untouched.
     */
    private var bounds = emptyBounds

    init {
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    abstract fun drawIndicator(canvas: Canvas, paint: Paint)

    abstract fun createAnimators(): ArrayList<ValueAnimator>

    private fun ensureAnimators() {
        // initialized makes createAnimators run once per instance, even after stop.
        if (initialized) return

        animators = createAnimators()
        initialized = true
    }

    private fun isFirstAnimatorStarted(): Boolean {
        // Looks only at the first animator; an empty list counts as not started.
        for (each in animators!!) {
            return each.isStarted
        }
        return false
    }

    private fun setBoundsRect(left: Int, top: Int, right: Int, bottom: Int) {
        bounds = Rect(left, top, right, bottom)
    }

    private fun setBoundsFromRect(rect: Rect) {
        setBoundsRect(rect.left, rect.top, rect.right, rect.bottom)
    }

    val height: Int
        get() = bounds.height()

    val width: Int
        get() = bounds.width()

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        drawIndicator(canvas, paint)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun getAlpha(): Int = alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-ops, colors are set via the paint object
    }

    private fun startAnimators() {
        val size = animators!!.size
        val animators = this.animators!!
        for (i in 0 until size) {
            val animator = animators[i]
            // Listeners are keyed by animator instance. setUpdateListener must get the same
            // objects createAnimators returned, and must be called before start, to take effect.
            val updateListener = updateListeners[animator]
            if (updateListener != null) {
                animator.addUpdateListener(updateListener)
            }
            animator.start()
        }
    }

    override fun start() {
        ensureAnimators()

        if (animators == null) {
            return
        }

        // If the animators has been started, return.
        if (isFirstAnimatorStarted()) {
            return
        }

        startAnimators()

        invalidateSelf()
    }

    private fun stopAnimators() {
        if (animators != null) {
            for (animator in animators!!) {
                if (animator.isStarted) {
                    animator.removeAllUpdateListeners()
                    animator.end()
                }
            }
        }
    }

    override fun stop() {
        stopAnimators()
    }

    override fun isRunning(): Boolean {
        // Like isFirstAnimatorStarted, this reports only the first animator. animators is null
        // until start, so calling this earlier throws.
        for (each in animators!!) {
            return each.isRunning
        }
        return false
    }

    fun setUpdateListener(animator: ValueAnimator, updateListener: ValueAnimator.AnimatorUpdateListener) {
        updateListeners[animator] = updateListener
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        setBoundsFromRect(bounds)
    }

    fun postInvalidate() {
        invalidateSelf()
    }

    fun setPaintColor(color: Int) {
        paint.color = color
    }
    companion object {
        private val emptyBounds = Rect()
    }
}
