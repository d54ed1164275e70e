/*
 * Adds spacing around items of a fixed-column grid, splitting each horizontal gap between
 * neighbouring columns so every column keeps the same width. includeEdge decides whether the outer
 * left and right edges and the top of the first row also get spacing.
 */
package com.ixdenix.sdk.topup.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridItemOffsetDecoration(private val spacing: Int, private val spanCount: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes spacingResId: Int, spanCount: Int, includeEdge: Boolean) : this(
        context.resources.getDimensionPixelSize(spacingResId),
        spanCount,
        includeEdge
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // With spacing 30 and 3 columns, the left/right offsets are 30/10, 20/20 and 10/30, so
            // each inner gap totals 30 and both edges get 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With the same 30 and 3 columns, the offsets are 0/20, 10/10 and 20/0, so the outer
            // edges stay flush while inner gaps remain 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
