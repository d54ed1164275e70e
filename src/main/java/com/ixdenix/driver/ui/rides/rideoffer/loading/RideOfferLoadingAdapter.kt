/*
 * Supplies a fixed number of identical placeholder rows, each inflated from the offer pop-up
 * skeleton layout.
 */
package com.ixdenix.driver.ui.rides.rideoffer.loading

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R

class RideOfferLoadingAdapter(private val itemCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_view_offer_popup_skeleton,parent,false)
        // An anonymous holder is enough because the rows carry no data.
        return object : RecyclerView.ViewHolder(view){}
    }

    /**
     * Left empty on purpose: every row looks the same, so nothing depends on position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = itemCount
}
