/*
 * Draws a divider drawable beneath each RecyclerView child but the last, spanning the parent's
 * width inside its horizontal padding and starting just under the child's bottom margin.
 */
package com.ixdenix.driver.utility.customview

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingLeft = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // No divider is drawn below the last child
        val _childCount = parent.childCount - 2
        // With 3 children, _childCount is 1, so the loop draws below children 0 and 1 and returns
        // once i reaches 1; fewer than 2 children draw nothing.
        if (_childCount >= 0) {
            var i = 0
            while (true) {
                val _child = parent.getChildAt(i)
                val params = _child.layoutParams as RecyclerView.LayoutParams
                val _top = _child.bottom + params.bottomMargin
                // The divider's height is the drawable's intrinsic height.
                val _bottom = mDivider.intrinsicHeight + _top
                mDivider.setBounds(paddingLeft, _top, right, _bottom)
                mDivider.draw(canvas)
                if (i != _childCount) {
                    ++i
                } else {
                    return
                }
            }
        }
    }
}
