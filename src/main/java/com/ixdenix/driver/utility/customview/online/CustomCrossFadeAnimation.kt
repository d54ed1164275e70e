package com.ixdenix.driver.utility.customview.online

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Cross-fades layer 0 out and layer 1 in. The array needs at least two entries.
 */
class CustomCrossFadeAnimation(private val layers: Array<Drawable?>) : LayerDrawable(layers) {

  private var alpha = 0

  // Alpha units (0-255) per progress unit (0-100)
  private var alphaPerProgress = 2.55

  fun setProgress(progress: Int) {
    // For example, progress 40 gives alpha 102 for layer 1 and 153 for layer 0.
    this.alpha = (alphaPerProgress * progress).toInt()
    invalidateSelf()
  }

  override fun draw(canvas: Canvas) {
    // Layer 0 fades out as layer 1 fades in on top: their alphas add up to 255, and layer 1 is
    // skipped at zero.
    val toAlpha = this.alpha
    val fromAlpha = 255 - toAlpha
    val d1 = layers[0]
    d1?.alpha = fromAlpha
    d1?.draw(canvas)

    if (toAlpha > 0) {
      val d2 = layers[1]
      d2?.alpha = toAlpha
      d2?.draw(canvas)
    }
  }
}
