/*
 * Draws one case-insensitive match inside a TextView's text as a padded chip with rounded corners.
 * applyHighlight finds the first match, attaches this span to a copy of the text and sets the copy
 * back on the view. The framework then calls getSize to reserve width and draw to paint the
 * background and the text. Both use the same width: the measured text plus horizontalPadding on
 * each side.
 */
package com.ixdenix.driver.utility.customview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView

/**
 * This is a utility class for highlighting text in a TextView
 * Parameters:
 * textView: TextView holding the text
 * textToSpan: Text to be highlighted
 * textColor: Text color of highlighted text
 * backgroundColor: Text Background color
 * */

class RoundedBackgroundSpan(
    private val textView: TextView,
    private val textToSpan: String,
    private val textColor: Int,
    private val backgroundColor: Int,
    private val horizontalPadding: Float = 16f,
    private val cornerRadius: Float = 6f,
    private val bottomPadding: Float = 3f
) : ReplacementSpan() {

    private fun measureTextWithPadding(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end) + horizontalPadding * 2
    }

    fun applyHighlight() {
        // If either the search text or the view's text is empty, the text is left untouched.
        if (textToSpan.isEmpty() || textView.text.isNullOrEmpty()) return

        val spannable = SpannableString(textView.text)
        val startIndex = spannable.indexOf(textToSpan, 0, ignoreCase = true)

        if (startIndex != -1) {
            val endIndex = startIndex + textToSpan.length
            // Removing the span first means reapplying it moves it to the new range rather than
            // keeping an old one. Example: "Surge 2x" with textToSpan "surge" spans 0 to 5.
            spannable.removeSpan(this)
            spannable.setSpan(this, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val width = measureTextWithPadding(paint, text, start, end)
        // The rectangle covers the line from top to bottom and extends bottomPadding below it.
        // With the default padding of 16, text 40 wide gives a chip 72 wide.
        val rect = RectF(x, top.toFloat(), x + width, bottom.toFloat() + bottomPadding)

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left unchanged, so the span does not alter line height. The width is truncated to
        // an Int.
        return (paint.measureText(text, start, end) + horizontalPadding * 2).toInt()
    }
}
