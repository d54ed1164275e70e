/*
 * Lists insurance benefit texts in a RecyclerView, inflating item_insurance_info rows and handing
 * each TextToShow to InsuranceViewHolder.bind.
 */
package com.ixdenix.driver.ui.core.insurance.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.insurance.InsuranceConfig

class InsuranceListAdapter(benefitsList: ArrayList<InsuranceConfig.TextToShow>) :
    RecyclerView.Adapter<InsuranceViewHolder>() {
    override fun onBindViewHolder(holder: InsuranceViewHolder, position: Int) {
        holder.bind(items[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_insurance_info, parent, false);
        return InsuranceViewHolder(itemView);
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The caller's list itself, not a copy, so the item count and the bound rows read whatever it
     * holds at the time.
     */
    private val items = benefitsList
}
