/*
 * Lists receipt breakdown lines in a RecyclerView with one row type. It inflates the receipt row
 * through view binding and hands each DynamicReceiptBreakdown to its view holder, which does the
 * text and border styling.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.databinding.ItemDynamicBreakdownReceiptBinding
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown

class EarningDynamicBreakdownAdapter(private val breakdownItems: ArrayList<DynamicReceiptBreakdown>) :
  RecyclerView.Adapter<EarningDynamicBreakdownViewHolder>() {

  override fun onBindViewHolder(holder: EarningDynamicBreakdownViewHolder, position: Int) {
    holder.bind(breakdownItems[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EarningDynamicBreakdownViewHolder {
    val binding = ItemDynamicBreakdownReceiptBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return EarningDynamicBreakdownViewHolder(binding)
  }

  /**
   * The count reads the list at call time, so changes to breakdownItems appear only after the
   * adapter is notified.
   */
  override fun getItemCount(): Int {
    return breakdownItems.size
  }
}
