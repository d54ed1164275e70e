/*
 * Spaces items of a single-row or single-column list by giving each item half the spacing on both
 * sides along the orientation, so neighbours end up one spacing apart. Without includeEdge, the
 * first item's leading side and the last item's trailing side get zero.
 */
package com.ixdenix.sdk.topup.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class LinearItemOffsetDecoration constructor(
    private val spacing: Int = 0,
    @RecyclerView.Orientation private val orientation: Int = RecyclerView.HORIZONTAL,
    private val includeEdge: Boolean = false
) :
    RecyclerView.ItemDecoration() {

    constructor(
        context: Context,
        @DimenRes spacingResId: Int,
        @RecyclerView.Orientation orientation: Int = RecyclerView.HORIZONTAL,
        includeEdge: Boolean = false
    ) : this(
        context.resources.getDimensionPixelSize(spacingResId), orientation, includeEdge
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // This is the last adapter index, or null when there is no adapter, in which case no item
        // is treated as last.
        val itemCount = parent.adapter?.run { itemCount - 1 }

        if (orientation == RecyclerView.VERTICAL) {
            // Halving is integer division, so spacing 15 gives 7 per side and a 14-pixel gap. With
            // includeEdge the outer edges also get only this half value.
            outRect.top = if (!includeEdge && position == 0) 0 else spacing / 2
            outRect.bottom = if (!includeEdge && itemCount != null && position == itemCount) 0 else spacing / 2
        } else {
            outRect.left = if (!includeEdge && position == 0) 0 else spacing / 2
            outRect.right = if (!includeEdge && itemCount != null && position == itemCount) 0 else spacing / 2
        }
    }
}
