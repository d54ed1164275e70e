/*
 * Binds a list of payouts to rows and makes only rows with a source transaction time clickable.
 * The list is the caller's own ArrayList, so items the caller adds appear once the caller notifies
 * the adapter.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.profile.pathaopayments.model.DisbursementData
import com.ixdenix.driver.utility.ItemClickListener

class IxdenixPaymentsAdapter(
    private val disbursementData: ArrayList<DisbursementData>,
    private val itemClickListener: ItemClickListener<DisbursementData>
) : RecyclerView.Adapter<IxdenixPaymentsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IxdenixPaymentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return IxdenixPaymentsViewHolder(inflater.inflate(R.layout.list_item_ixdenix_payment, parent, false))
    }

    override fun onBindViewHolder(
        holder: IxdenixPaymentsViewHolder,
        position: Int
    ) {
        val item = disbursementData[position]
        holder.bind(item)

        if (item.srcTransactionAt.isNullOrEmpty()) {
            // Clearing the listener matters because RecyclerView reuses holders, and a recycled
            // row could otherwise keep the click from an earlier item.
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(item)
            }
        }
    }

    override fun getItemCount(): Int = disbursementData.size
}
