/*
 * Feeds a RecyclerView in which each row is one group of receipt breakdown entries. Binding passes
 * a row's whole group, together with the single compactLayout flag shared by all rows, to
 * DynamicBreakdownReceiptCardViewHolder, which builds a nested list from that group.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import com.ixdenix.driver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown

class DynamicBreakdownReceiptCardAdapter(
    private val rideReceiptEntities: ArrayList<ArrayList<DynamicReceiptBreakdown>>,
    private val compactLayout: Boolean
) : RecyclerView.Adapter<DynamicBreakdownReceiptCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicBreakdownReceiptCardViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_dynamic_breakdown_receipt_list_item, parent, false)

        return DynamicBreakdownReceiptCardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DynamicBreakdownReceiptCardViewHolder, position: Int) {
        holder.bindReceipts(rideReceiptEntities[position], compactLayout)
    }

    /**
     * The row count is the number of groups, so an empty outer list shows no cards.
     */
    override fun getItemCount() = rideReceiptEntities.size
}
