/*
 * Inflates layout y and wraps it in a view holder that only looks up one inner view. Nothing here
 * binds data or sets listeners on it.
 */
package com.ixdenix.sdk.topup.view.historylist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.sdk.R

internal class HistoryErrorViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public so code outside the holder can reach this view.
     */
    val errorView: View = itemView.findViewById(R.id.h1)


    companion object {
        fun create(parent: ViewGroup): HistoryErrorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.y, parent, false)
            return HistoryErrorViewHolder(view)
        }
    }
}
