package com.ixdenix.driver.utility.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R

/**
 * Draws a one-dp line in the divider colour below every row of a vertical list but the last,
 * across the list's width inside its horizontal padding.
 */
class VerticalDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val height = Math.max(1, context.resources.displayMetrics.density.toInt())
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.divider) }

    private fun isLast(position: Int, parent: RecyclerView) =
        position == RecyclerView.NO_POSITION || position >= (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isLast(parent.getChildAdapterPosition(view), parent)) 0 else height)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(parent.getChildAdapterPosition(child), parent)) continue
            val top = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat()
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
