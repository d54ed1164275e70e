/*
 * A RecyclerView that, each time scrolling comes to rest, tells its adapter that the rows
 * currently on screen have changed, so the adapter binds them again.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DynamicHeightRecyclerView(
    context: Context,
    attrs: AttributeSet
) : androidx.recyclerview.widget.RecyclerView(context, attrs) {
    override fun onScrollStateChanged(state: Int) {
        // once scrolling stops, rebind the items that are on screen
        if (state == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            // Both casts need a LinearLayoutManager and an adapter to be set, and they throw
            // otherwise.
            val layoutManager = layoutManager as LinearLayoutManager
            val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // If rows 3 to 7 are visible, this calls notifyItemRangeChanged(3, 5). When the first
            // visible row is the last adapter index, only that one row is notified.
            if (firstVisiblePosition != adapter.itemCount - 1) {
                adapter.notifyItemRangeChanged(
                    firstVisiblePosition,
                    lastVisiblePosition - firstVisiblePosition + 1
                )
            } else {
                adapter.notifyItemChanged(firstVisiblePosition)
            }
        }
    }
}
