/*
 * A text span that draws its characters over a rounded rectangle of backgroundColor. getSize
 * reserves the text width plus horizontalMargin on each side. draw paints the rectangle, which
 * reaches horizontalPadding past the text and verticalPadding past the line bounds, and then draws
 * the text shifted right by the margin.
 */
package com.ixdenix.driver.utility

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class RoundedBackgroundSpan : ReplacementSpan {
	private val backgroundColor: Int
	private val textColor: Int
	private val horizontalPadding: Int
	private val verticalPadding: Int
	private val horizontalMargin: Int
	private val cornerRadius: Float

	constructor(
		backgroundColor: Int, textColor: Int,
		horizontalPadding: Int, verticalPadding: Int, horizontalMargin: Int, cornerRadius: Float
	) {
		this.backgroundColor = backgroundColor
		this.textColor = textColor
		this.horizontalPadding = horizontalPadding
		this.verticalPadding = verticalPadding
		this.horizontalMargin = horizontalMargin
		this.cornerRadius = cornerRadius
	}

	override fun draw(
		canvas: Canvas, text: CharSequence, start: Int, end: Int,
		x: Float, top: Int, y: Int, bottom: Int, paint: Paint
	) {
		val width: Float = measureText(paint, text, start, end)
		// Example: with width 40, margin 8 and padding 4, the span reserves 56 px and paints from
		// x+4 to x+52, with the text at x+8. Padding larger than the margin paints outside the
		// reserved width.
		val rect = RectF(
			x + horizontalMargin - horizontalPadding,
			(top - verticalPadding).toFloat(),
			x + width + horizontalPadding + horizontalMargin,
			(bottom + verticalPadding).toFloat()
		)
		paint.color = backgroundColor
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
		paint.color = textColor
		canvas.drawText(text, start, end, (x + horizontalMargin), y.toFloat(), paint)
	}

	override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
		return (paint.measureText(text, start, end).roundToInt()
				+ horizontalMargin * 2)
	}

	private fun measureText(paint: Paint, text: CharSequence?, start: Int, end: Int): Float {
		return paint.measureText(text, start, end)
	}
}
