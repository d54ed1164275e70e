/*
 * Shows each report issue's title as a row in a RecyclerView and reports taps to an
 * ItemClickListener as a list index. onCreateViewHolder inflates item_report_issue;
 * onBindViewHolder looks up the issue at the position and passes it, the shared listener and the
 * position to the holder's bind, which sets the title and a click listener on the row container.
 */
package com.ixdenix.driver.ui.core.reportissue.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.utility.ItemClickListener

import java.util.ArrayList

class ReportIssueListAdapter(private val issueList: ArrayList<ReportIssuesModel>, private val clickListener: ItemClickListener<Int>) : RecyclerView.Adapter<ReportIssueListAdapter.ReportIssueViewHolder>() {

    inner class ReportIssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleText: TextView = itemView.findViewById(R.id.titleText)
        private val container: RelativeLayout = itemView.findViewById(R.id.container)

        fun bind(reportIssues: ReportIssuesModel, clickListener: ItemClickListener<Int>, position: Int) {
            titleText.text = reportIssues.title
            // The lambda captures the position given at bind time, so a tap reports that index
            // rather than reading the holder's current adapter position.
            container.setOnClickListener {
                onItemClick(clickListener, position, it)
            }
        }

        private fun onItemClick(clickListener: ItemClickListener<Int>, position: Int, view: View) {
            clickListener.onItemClick(position)
        }
    }

    override fun onBindViewHolder(holder: ReportIssueViewHolder, position: Int) {
        val issue = issueList[position]
        holder.bind(issue, clickListener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportIssueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_issue, parent, false)
        return ReportIssueViewHolder(view)
    }

    override fun getItemCount(): Int = issueList.size

}
