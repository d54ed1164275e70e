/*
 * Holds one date heading row: it looks up the date_title TextView once when built and sets its
 * text on each bind.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R

class DueStatementDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val dateText: TextView = itemView.findViewById(R.id.date_title)

  fun bindDate(date: String) {
    dateText.text = date
  }
}
