/*
 * Inflates layout v and fills its title and subtitle from string resources chosen by one flag for
 * active filters. One inner view is public so code outside the holder can act on it.
 */
package com.ixdenix.sdk.topup.view.historylist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.sdk.R

internal class HistoryEmptyViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val emptyView: View = itemView.findViewById(R.id.M1)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.G1)
    private val subtitleText: AppCompatTextView = itemView.findViewById(R.id.e0)

    /**
     * Both texts follow the one flag: true picks j0 and S, and false picks l0 and U. Both are
     * rewritten on every call because a recycled holder keeps its last text.
     */
    fun bind(hasActiveFilters: Boolean) {
        titleText.text = itemView.resources.getString(
            if (hasActiveFilters) {
                R.string.j0
            } else {
                R.string.l0
            }
        )
        subtitleText.text = itemView.resources.getString(
            if (hasActiveFilters) {
                R.string.S
            } else {
                R.string.U
            }
        )
    }

    companion object {
        fun create(parent: ViewGroup): HistoryEmptyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.v, parent, false)
            return HistoryEmptyViewHolder(view)
        }
    }
}
