/*
 * Binds one card: title and value text, plus an optional info icon beside the title.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base

import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ItemEarningPerformanceOverviewBinding
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningUiData

class EarningPerformanceOverviewVH(private val binding: ItemEarningPerformanceOverviewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(earningUiData: EarningUiData) {
        binding.primaryText.text = earningUiData.title
        binding.secondaryText.text = earningUiData.value
        // Resets padding and icons first, because recycled views would otherwise keep the previous
        // item's icon.
        binding.primaryText.compoundDrawablePadding = 0
        binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        earningUiData.infoLeftDrawableId?.let {
            binding.primaryText.compoundDrawablePadding = binding.secondaryText.resources.getDimensionPixelOffset(R.dimen.marginXSmall)
            // The drawable goes into the right-hand compound slot, with a small gap from the text.
            binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
        }
    }
}
