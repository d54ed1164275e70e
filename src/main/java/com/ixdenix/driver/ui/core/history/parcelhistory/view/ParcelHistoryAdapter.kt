/*
 * RecyclerView adapter over the fragment's shared history list, mixing a header row with parcel
 * rows. Each item's view type comes from getHistoryType, onCreateViewHolder picks the holder for
 * that type, and onBindViewHolder casts the item to match its holder. The fragment owns and
 * changes the list and must notify this adapter after each change.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.domain.entity.parcel.ParcelHistory
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.core.history.ridehistory.view.RideCancelledViewHolder

class ParcelHistoryAdapter(
        private val parcelHistories: ArrayList<OrderHistoryBaseModel>,
        private val historyAdapterCallBack: HistoryAdapterCallBack<ParcelHistory>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = parcelHistories.size

    override fun getItemViewType(position: Int) = parcelHistories[position].getHistoryType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parcelHistory = parcelHistories[position]
        when (holder) {
            is ParcelHistoryViewHolder -> {
                // The cast relies on type-2 items being ParcelHistory instances; any other item
                // here throws ClassCastException.
                holder.bind(parcelHistory as ParcelHistory)
                holder.itemView.setOnClickListener { historyAdapterCallBack.onResult(parcelHistory) }
            }

            is RideCancelledViewHolder -> {
                // The header row receives the whole callback rather than a click listener, so it
                // can call onLoadingChanged itself.
                holder.bind(parcelHistory as RideCancelledModel, historyAdapterCallBack)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.context.run {
        val view = LayoutInflater.from(this)
        when (viewType) {
            // View type 2 marks a parcel history row; anything else is the header row
            2 -> ParcelHistoryViewHolder(view.inflate(ParcelHistoryViewHolder.layoutRes, parent, false))
            else -> RideCancelledViewHolder(view.inflate(RideCancelledViewHolder.layoutRes, parent, false))
        }
    }
}
