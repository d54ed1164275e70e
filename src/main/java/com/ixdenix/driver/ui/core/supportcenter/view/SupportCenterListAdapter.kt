/*
 * Binds a list of support centers to RecyclerView rows and inflates layout_support_center_item for
 * each holder. It passes the fixed center type along with each item to the holder's bind. The list
 * starts empty and setSupportCenters replaces it whole.
 */
package com.ixdenix.driver.ui.core.supportcenter.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.supportcenter.model.SupportCenter
import com.ixdenix.driver.ui.core.supportcenter.view.viewholder.SupportCenterListViewHolder

class SupportCenterListAdapter(private val centerType: String) : RecyclerView.Adapter<SupportCenterListViewHolder>() {

    private var supportCenters: ArrayList<SupportCenter> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportCenterListViewHolder =
        SupportCenterListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_support_center_item, parent, false)
        )

    override fun onBindViewHolder(holder: SupportCenterListViewHolder, position: Int) {
        // position is always below getItemCount, which is the size of the current list.
        holder.bind(centerType, supportCenters[position])
    }

    override fun getItemCount(): Int = supportCenters.size

    fun setSupportCenters(supportCenterList: ArrayList<SupportCenter>) {
        // The caller's list is kept by reference, not copied. notifyDataSetChanged redraws every
        // row because no diff is computed.
        supportCenters = supportCenterList
        notifyDataSetChanged()
    }

}
