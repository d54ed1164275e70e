/*
 * Inflates layout z without attaching it to the parent and wraps it in a view holder that has no
 * fields or bind step, so it shows the layout unchanged.
 */
package com.ixdenix.sdk.topup.view.historylist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.sdk.R

internal class HistoryLoaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    companion object {

        fun create(parent: ViewGroup): HistoryLoaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.z, parent, false)
            return HistoryLoaderViewHolder(view)
        }
    }
}
