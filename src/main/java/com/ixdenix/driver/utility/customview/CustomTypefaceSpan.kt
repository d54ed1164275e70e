/*
 * Applies a given Typeface to span text for both drawing and measuring, and imitates through the
 * paint any bold or italic the previous typeface had but the new one lacks; the family string only
 * reaches the superclass.
 */
package com.ixdenix.driver.utility.customview

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family : String?,newType: Typeface) : TypefaceSpan(family) {
    private val typeface: Typeface = newType

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, this.typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, this.typeface)
    }

    companion object {
        // Fakes the bold/italic style the paint had but the new typeface lacks
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            // Keeps the style bits the paint had minus those the new typeface has: old BOLD_ITALIC
            // against new BOLD leaves ITALIC, so only the skew is added.
            val fake = (if (paint.typeface != null) paint.typeface!!.style else 0) and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

}
