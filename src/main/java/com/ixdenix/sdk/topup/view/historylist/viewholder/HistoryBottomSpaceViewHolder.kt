/*
 * Inflates layout x against the RecyclerView parent, without attaching it, and wraps it in a view
 * holder that has no bind step, so each instance shows the layout as inflated.
 */
package com.ixdenix.sdk.topup.view.historylist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.sdk.R

internal class HistoryBottomSpaceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): HistoryBottomSpaceViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.x, parent, false)
            return HistoryBottomSpaceViewHolder(view)
        }
    }
}
