package com.ixdenix.pathaoconnect.presentation.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.utils.dpToPx

/**
 * Spaces the suggestion chips of the message box's horizontal list apart.
 */
class SuggestionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = dpToPx(8f, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
    }
}
