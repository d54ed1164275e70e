/*
 * Fills one payout row with its date, time and formatted amount, and switches the styling on
 * whether a source transaction time is present.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.view

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.profile.pathaopayments.model.DisbursementData
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.getColorCompat

class IxdenixPaymentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val dateView: TextView = itemView.findViewById(R.id.textViewDate)
    private val detailView: TextView = itemView.findViewById(R.id.textViewDetail)
    private val amountView: TextView = itemView.findViewById(R.id.textViewAmount)
    private val timeView: TextView = itemView.findViewById(R.id.textViewTime)

    fun bind(disbursementData: DisbursementData) {
        val context = itemView.context

        dateView.text = disbursementData.getTransactionDate()
        timeView.text = disbursementData.getTransactionTime()
        amountView.text = formatRate(disbursementData.amount)

        // Every branch resets both the strike-through flag and the colour, since a reused row
        // could keep the other branch's styling.
        if (disbursementData.srcTransactionAt.isNullOrEmpty()) {
            detailView.visibility = View.GONE
            // Clears only the strike-through bit by and-ing with its inverse, keeping any other
            // paint flags set on the view.
            amountView.paintFlags = amountView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            amountView.setTextColor(Color.BLACK)
        } else {
            detailView.visibility = View.VISIBLE
            // Entries with a source time show the detail line and a struck-through amount in the
            // commission colour.
            amountView.paintFlags = amountView.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            amountView.setTextColor(context.getColorCompat(R.color.ixdenix_commission))
        }
    }
}
