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
    // super.draw paints every layer first. The two are then painted again on top with
    // complementary alphas.
    super.draw(canvas)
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
