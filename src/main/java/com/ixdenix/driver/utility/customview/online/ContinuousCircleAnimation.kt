/*
 * Draws three concentric ring outlines that grow from the view's centre one after another, as a
 * repeating pulse. start builds one infinite ValueAnimator that counts from 0 to 2700 over 2700
 * ms. On each tick, onAnimationUpdate turns the count into a radius and colour for every ring and
 * invalidates, and draw strokes each ring whose radius is positive. stop cancels that animator,
 * and a later start builds a new one.
 */
package com.ixdenix.driver.utility.customview.online

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

internal class ContinuousCircleAnimation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  private var radius1: Float = 0.toFloat()
  private var radius2: Float = 0.toFloat()
  private var radius3: Float = 0.toFloat()
  private val paint: Paint
  private var animator: ValueAnimator? = null
  private var ringColor1: Int = 0
  private var ringColor2: Int = 0
  private var ringColor3: Int = 0

  init {
    paint = Paint()
    ringColor1 = -0x1
    ringColor2 = -0x1
    ringColor3 = -0x1
  }

  // Three rings grow one after another, each starting DELAY_DURATION after the previous,
  // and fade out during the last part of their growth.
  private fun onAnimationUpdate(max: Float, animation: ValueAnimator) {
    val min = 0.toFloat()
    // A ring reaches half the view height after RING_DURATION ticks. For height 300, rScale is
    // 0.1, so ring 1 has radius 90 at value 900, while ring 2, started 600 later, has radius 30.
    val rScale = height / 2f / RING_DURATION
    val value = animation.animatedValue as Int
    if (value <= RING_DURATION) {
      radius1 = rScale * value
      // From FADE_START to RING_DURATION, alpha falls linearly from MAX_ALPHA to 0: at value 1250
      // it is 178 − 250 × 0.356 ≈ 89. Before FADE_START the ring keeps whatever colour the
      // previous tick or cycle left, which after the first cycle is defaultColor.
      if (value > FADE_START) {
        ringColor1 = Color.argb(
            (MAX_ALPHA - (value - FADE_START) * max).toInt(),
            RED, GREEN, BLUE)
      }
    } else {
      // Outside its window a ring collapses to zero so draw skips it, and its colour resets for
      // the next cycle.
      radius1 = min
      ringColor1 = defaultColor
    }

    // These ranges are inclusive: ring 2 spans 600..2100 and ring 3 spans 1200..2700, the last
    // tick of each cycle.
    if (value in DELAY_DURATION..(DELAY_DURATION + RING_DURATION)) {
      radius2 = rScale * (value - DELAY_DURATION)
      if (value > DELAY_DURATION + FADE_START) {
        ringColor2 = Color.argb(
            (MAX_ALPHA - (value - (DELAY_DURATION + FADE_START)) * max).toInt(),
            RED, GREEN, BLUE)
      }
    } else {
      radius2 = min
      ringColor2 = defaultColor
    }

    if (value in (DELAY_DURATION * 2)..(DELAY_DURATION * 2 + RING_DURATION)) {
      radius3 = rScale * (value - DELAY_DURATION * 2)
      if (value > DELAY_DURATION * 2 + FADE_START) {
        ringColor3 = Color.argb(
            (MAX_ALPHA - (value - (DELAY_DURATION * 2 + FADE_START)) * max).toInt(),
            RED, GREEN, BLUE)
      }
    } else {
      radius3 = min
      ringColor3 = defaultColor
    }

    invalidate()
  }

  private val defaultColor: Int
    get() = Color.argb(MAX_ALPHA, RED, GREEN, BLUE)

  fun start() {
    // Calling start while the animator runs returns early, so repeated calls don't create extra
    // animators.
    val animator = animator
    if (animator != null && animator.isRunning) {
      return
    }

    // Alpha lost per tick while a ring fades: 178 / 500 = 0.356.
    val max = MAX_ALPHA.toFloat() / (RING_DURATION - FADE_START)
    val va = ValueAnimator.ofInt(0, MAX_DURATION).setDuration(MAX_DURATION.toLong())
    va.addUpdateListener { animation -> this@ContinuousCircleAnimation.onAnimationUpdate(max, animation) }
    va.repeatCount = ValueAnimator.INFINITE
    this.animator = va
    va.start()
  }

  fun stop() {
    if (animator != null) {
      animator!!.cancel()
    }
  }

  public override fun draw(canvas: Canvas) {
    super.draw(canvas)
    // Stroke style with a 4 px width makes each ring an outline rather than a filled disc.
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 4f
    val w = width / 2
    val h = height / 2
    paint.color = ringColor1
    if (radius1 > 0) {
      canvas.drawCircle(w.toFloat(), h.toFloat(), radius1, paint)
    }
    paint.color = ringColor2
    if (radius2 > 0) {
      canvas.drawCircle(w.toFloat(), h.toFloat(), radius2, paint)
    }
    paint.color = ringColor3
    if (radius3 > 0) {
      canvas.drawCircle(w.toFloat(), h.toFloat(), radius3, paint)
    }
  }

  companion object {
    private const val MAX_DURATION = 2700
    private const val RING_DURATION = 1500
    private const val FADE_START = 1000
    private const val MAX_ALPHA = 178
    private const val DELAY_DURATION = 600

    private const val RED = 255
    private const val GREEN = 255
    private const val BLUE = 255
  }
}
