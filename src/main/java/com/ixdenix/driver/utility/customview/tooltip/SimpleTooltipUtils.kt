/*
 * Stateless helpers for placing tooltips: an anchor's rectangle in window or screen coordinates,
 * the group to attach to, dp-to-pixel conversion, calls that differ by API level, and the mapping
 * from a tooltip's gravity to its arrow direction.
 */
package com.ixdenix.driver.utility.customview.tooltip

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

object SimpleTooltipUtils {

    /**
     * Uses the measured size, so the rectangle is only meaningful after the view has been
     * measured; before that it has zero width and height.
     */
    fun getRectInWindow(view: View): RectF {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        return RectF(
            loc[0].toFloat(),
            loc[1].toFloat(),
            (loc[0] + view.measuredWidth).toFloat(),
            (loc[1] + view.measuredHeight).toFloat()
        )
    }

    fun getRectOnScreen(view: View): RectF {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return RectF(
            loc[0].toFloat(),
            loc[1].toFloat(),
            (loc[0] + view.measuredWidth).toFloat(),
            (loc[1] + view.measuredHeight).toFloat()
        )
    }

    /**
     * Goes one level down when the root's only child is a FrameLayout, returning that child
     * instead of the root.
     */
    fun getRootGroup(anchorView: View): ViewGroup {
        var group = anchorView.rootView as ViewGroup
        if (group.childCount == 1 && group.getChildAt(0) is FrameLayout) group =
            group.getChildAt(0) as ViewGroup
        return group
    }


    fun getColorCompat(context: Context, resId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return context.getColor(resId)
        return context.resources.getColor(resId)
    }

    /**
     * Uses the system display density, not the context's: 8 dp at density 2.0 gives 16 px.
     */
    fun dpToPx(dp: Float): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return dp * displayMetrics.density
    }

    fun removeGlobalLayoutListener(view: View, l: ViewTreeObserver.OnGlobalLayoutListener?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(l)
    }


    fun setTextAppearanceCompat(tv: TextView, resId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) tv.setTextAppearance(resId)
        else tv.setTextAppearance(tv.context, resId)
    }


    /**
     * Truncates the width toward zero; when the view has no layout params yet, new ones take the
     * view's current height.
     */
    fun setViewWidth(view: View, width: Float) {
        var lp = view.layoutParams
        if (lp == null) {
            lp = ViewGroup.LayoutParams(width.toInt(), view.height)
        } else {
            lp.width = width.toInt()
        }
        view.layoutParams = lp
    }

    fun setViewX(view: View, x: Int) {
        view.x = x.toFloat()
    }

    fun setViewY(view: View, y: Int) {
        view.y = y.toFloat()
    }

    /**
     * The arrow points back toward the anchor, opposite the side where the tooltip sits: END gives
     * LEFT and TOP gives BOTTOM, while CENTER shares BOTTOM's TOP. Any other value, combined
     * gravity flags included, throws.
     */
    fun gravityToDirection(gravity: Int): Int {
        return when (gravity) {
            Gravity.END -> ArrowDrawable.LEFT
            Gravity.BOTTOM, Gravity.CENTER ->
                ArrowDrawable.TOP

            Gravity.START -> ArrowDrawable.RIGHT
            Gravity.TOP -> ArrowDrawable.BOTTOM
            else -> throw IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.")
        }
    }
}
