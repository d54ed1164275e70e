/*
 * Adapter for the grid of performance cards. It binds each EarningUiData to an
 * EarningPerformanceOverviewVH and forwards clicks with their position and item. The fragment
 * replaces the whole list with setItems or patches a single value with updateValue. getHeaderData
 * reads the first item so the total card can be rebuilt.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ItemEarningPerformanceOverviewBinding
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningUiData

class EarningPerformanceOverviewAdapter(
    private var earningUiDataList: List<EarningUiData>,
    private val itemClickListener: ((Int, EarningUiData) -> Unit)?
) : RecyclerView.Adapter<EarningPerformanceOverviewVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningPerformanceOverviewVH {
        val binding = ItemEarningPerformanceOverviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EarningPerformanceOverviewVH(binding)
    }

    override fun getItemCount(): Int {
        return earningUiDataList.size
    }

    override fun onBindViewHolder(holder: EarningPerformanceOverviewVH, position: Int) {
        val earningItem = earningUiDataList[position]
        holder.bind(earningItem)
        // The position is captured at bind time; updateValue and setItems notify changes, so the
        // item is rebound with fresh values.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position, earningItem)
        }
    }

    /**
     * With an empty list, both value and type fall back to "---".
     */
    fun getHeaderData(context: Context) = EarningUiData(
        title = context.resources.getString(R.string.total_earning),
        value = if(earningUiDataList.isNotEmpty()) earningUiDataList.first().value else "---",
        type = if(earningUiDataList.isNotEmpty()) earningUiDataList.first().type else "---"
    )

    fun setItems(earningUiData: List<EarningUiData>) {
        // Keeps the given list reference and redraws every item.
        this.earningUiDataList = earningUiData
        notifyDataSetChanged()
    }

    fun updateValue(valueIndex: Int, value: String) {
        // An index beyond the list is ignored. Example: index 0 on four items updates the first
        // card; on an empty list nothing happens.
        if(earningUiDataList.size > valueIndex) {
            // Mutates the item in place, so every holder of that list object sees the new value.
            earningUiDataList[valueIndex].value = value
            notifyItemChanged(valueIndex)
        }
    }

}
