package com.ixdenix.driver.utility.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * setup divider around each item in linear layout manager in any orientation (vertical or horizontal)
 *
 * @param spacing item spacing
 * @param orientation [LinearLayoutManager.VERTICAL] or [LinearLayoutManager.HORIZONTAL]
 * @param includeEdge whether the first and last items also get spacing on their outer side
 */
class LinearItemOffsetDecoration(
    private val spacing: Int,
    private val orientation: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Holds the last index, not the count (5 items give 4); with no adapter it is 0.
        val itemCount = adapter?.itemCount?.minus(1) ?: 0

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Each side gets half the spacing, so neighbours sum to the full gap: 16 gives 8 + 8,
            // while integer division turns 15 into 7 + 7.
            outRect.top = if (includeEdge || position != 0) spacing / 2 else 0
            outRect.bottom = if (includeEdge || position != itemCount) spacing / 2 else 0
        } else {
            outRect.left = if (includeEdge || position != 0) spacing / 2 else 0
            outRect.right = if (includeEdge || position != itemCount) spacing / 2 else 0
        }
    }
}
