/*
 * Binds one receipt group into a card by giving the card's inner RecyclerView a fresh item adapter
 * and a vertical linear layout, then sets the card's bottom spacing from the compactLayout flag.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import com.ixdenix.driver.R
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown

class DynamicBreakdownReceiptCardViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val receiptList: RecyclerView = itemView.findViewById(R.id.receiptList)


    fun bindReceipts(rideReceiptEntities: ArrayList<DynamicReceiptBreakdown>, compactLayout: Boolean) {
        // A new adapter and layout manager are built on every bind, so a recycled card drops the
        // previous group's rows.
        val adapter = DynamicBreakdownReceiptItemAdapter(rideReceiptEntities)
        val layoutManager = LinearLayoutManager(itemView.context)
        receiptList.layoutManager = layoutManager
        // Turned off so this inner list does not take part in nested scrolling with the outer
        // scrolling parent.
        receiptList.isNestedScrollingEnabled = false
        receiptList.adapter = adapter

        // The layout params are replaced on each bind. getDimension returns pixels as a float,
        // which toInt truncates; compact cards use margin_20 and the others use margin_15.
        itemView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                0,
                0,
                itemView.context.resources.getDimension(if (compactLayout) R.dimen.margin_20 else R.dimen.margin_15)
                    .toInt()
            )
        }
    }
}
