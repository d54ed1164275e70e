/*
 * Renders one receipt breakdown row, where the item's type string picks both the text appearance
 * and the border shown with the row.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.adapter

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ItemDynamicBreakdownReceiptBinding
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown

class EarningDynamicBreakdownViewHolder(private val binding: ItemDynamicBreakdownReceiptBinding) :
  RecyclerView.ViewHolder(binding.root) {
    /**
     * Maps type "h1" to the bold style, "h2" to the regular style and any other value, null
     * included, to the small style.
     */
    private fun applyTextStyle(
      style: String?,
      view: TextView
    ) {
      TextViewCompat.setTextAppearance(
        view, when (style) {
          "h1" -> R.style.DueStatementBoldTextView
          "h2" -> R.style.DueStatementRegularTextView
          else -> R.style.DueStatementSmallTextView
        }
      )
    }

  fun bind(dynamicReceiptBreakdown: DynamicReceiptBreakdown) {
    binding.vSingleBorder.visibility = View.GONE
    binding.llDoubleBorder.visibility = View.GONE
    binding.tvReceiptTitle.text = dynamicReceiptBreakdown.title
    binding.tvReceiptValue.text = dynamicReceiptBreakdown.value
    applyTextStyle(dynamicReceiptBreakdown.type, binding.tvReceiptTitle)
    applyTextStyle(dynamicReceiptBreakdown.type, binding.tvReceiptValue)
    // Type "h2" shows the single border and "h1" the double one. Any other type leaves both
    // hidden; for example, a null type gives small text with no border.
    binding.vSingleBorder.visibility = if (dynamicReceiptBreakdown.type == "h2") View.VISIBLE else View.GONE
    binding.llDoubleBorder.visibility = if (dynamicReceiptBreakdown.type == "h1") View.VISIBLE else View.GONE
  }
}
