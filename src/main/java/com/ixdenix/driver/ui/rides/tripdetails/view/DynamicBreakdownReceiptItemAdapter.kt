/*
 * Backs the inner list of one receipt card. Each position binds one breakdown entry, and the
 * holder also receives the total entry count so it can suppress headings and separators when the
 * card has only one entry.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import com.ixdenix.driver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown

class DynamicBreakdownReceiptItemAdapter(
    private val dynamicBreakdownItems: ArrayList<DynamicReceiptBreakdown>,
) : RecyclerView.Adapter<DynamicBreakdownReceiptItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicBreakdownReceiptItemViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_dynamic_breakdown_receipt_item, parent, false)
        return DynamicBreakdownReceiptItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DynamicBreakdownReceiptItemViewHolder, position: Int) {
        // itemCount is the size of this same list, so every holder in one card sees the same
        // total.
        holder.bind(dynamicBreakdownItems[position], itemCount)
    }

    override fun getItemCount(): Int = dynamicBreakdownItems.size
}
