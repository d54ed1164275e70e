/*
 * RecyclerView adapter that shows one row per cancellation reason, in list order, and reports the
 * reason of a tapped row to the listener.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason

class ParcelCancellationAdapter(
    private val cancellationReasons: List<CancellationReason>,
    private val userClickListener: UserClickListener
) : RecyclerView.Adapter<ParcelCancellationViewHolder>() {
    interface UserClickListener {
        fun onReasonClick(cancellationReason: CancellationReason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParcelCancellationViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_parcel_cancellation_reason, parent, false)
        return ParcelCancellationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ParcelCancellationViewHolder, position: Int) {
        // The listener captures the reason bound here, so a recycled holder gets a fresh listener
        // for its new position on each bind.
        val reason = cancellationReasons[position]
        holder.bind(reason)
        holder.itemView.setOnClickListener { userClickListener.onReasonClick(reason) }
    }

    override fun getItemCount(): Int {
        // Follows the list given at construction, so an empty list shows no rows.
        return cancellationReasons.size
    }
}
