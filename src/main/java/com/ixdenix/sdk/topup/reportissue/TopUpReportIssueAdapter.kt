/*
 * Binds report issues to card rows that show each issue's title, and reports taps through one
 * listener with the row position and issue. setIssues replaces the whole backing list.
 */
package com.ixdenix.sdk.topup.reportissue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssue

class TopUpReportIssueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, taps are ignored.
     */
    private var itemClickListener: ((Int, TopUpReportIssue) -> Unit)? = null
    private val issues = mutableListOf<TopUpReportIssue>()

    fun setOnItemClickListener(listener: (Int, TopUpReportIssue) -> Unit) {
        this.itemClickListener = listener
    }

    fun setIssues(issues: List<TopUpReportIssue>) {
        this.issues.clear()
        this.issues.addAll(issues)
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = issues.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReportIssueViewHolder) {
            holder.bind(issues[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReportIssueViewHolder.create(parent).also { holder ->
            holder.cardView.setOnClickListener {
                // The listener is attached once per holder, so the position is read at click time
                // to report the row that is bound now. NO_POSITION, for example while a row is
                // being removed, produces no callback.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.invoke(position, issues[position])
                }
            }
        }
    }

    class ReportIssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.H1)
        val cardView: CardView = itemView.findViewById(R.id.c0)

        fun bind(issue: TopUpReportIssue) {
            titleView.text = issue.title
        }

        companion object {
            fun create(parent: ViewGroup): ReportIssueViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.L, parent, false)
                return ReportIssueViewHolder(itemView)
            }
        }
    }
}
