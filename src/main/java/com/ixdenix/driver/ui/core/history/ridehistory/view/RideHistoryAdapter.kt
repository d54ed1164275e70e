/*
 * Adapter for the ride history list, backed by a list the fragment owns and changes; the fragment
 * makes the matching notify calls itself. Each item's getHistoryType picks the view type, which
 * chooses between a ride row and the cancelled filter row. Binding then casts the item to the
 * model that row expects, so the type and the model must agree.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity

class RideHistoryAdapter(
        private val tripHistoryEntities: ArrayList<OrderHistoryBaseModel>,
        private val callBack: HistoryAdapterCallBack<RideHistoryEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return tripHistoryEntities.size
    }

    override fun getItemViewType(position: Int): Int {
        return tripHistoryEntities[position].getHistoryType()
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, i: Int) {
        val orderBaseModel = tripHistoryEntities[i]
        // A model reporting type 2 must be a RideHistoryEntity, and any other must be a
        // RideCancelledModel, or the cast throws.
        if (baseViewHolder is RideHistoryViewHolder) {
            baseViewHolder.bind(orderBaseModel as RideHistoryEntity)
            // The click listener is replaced on each bind, so a tap always reports the entity this
            // row currently shows.
            baseViewHolder.itemView.setOnClickListener { callBack.onResult(orderBaseModel) }
        } else if (baseViewHolder is RideCancelledViewHolder) {
            baseViewHolder.bind(orderBaseModel as RideCancelledModel, callBack)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 2 is a ride entry; anything else is the cancelled filter row
        if (type == 2) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val rideHistoryViewHolder = inflater.inflate(RideHistoryViewHolder.layoutRes, parent, false)
            return RideHistoryViewHolder(rideHistoryViewHolder)
        } else {
            val rideCancelledViewHolder = inflater.inflate(RideCancelledViewHolder.layoutRes, parent, false)
            return RideCancelledViewHolder(rideCancelledViewHolder)
        }
    }
}
