/*
 * Renders a mixed list where each item's getHistoryType picks the row: type 2 becomes a rental row
 * bound through data binding, and every other type becomes the cancelled-style row. The list is
 * owned by the caller and read live, so the caller must notify the adapter after changing it.
 * Rental rows forward clicks to the callback's onResult, while the other row is bound with the
 * whole callback.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.TripHistorySingleItemBinding
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.rentalhistory.model.RentalHistoryEntity
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.core.history.ridehistory.view.RideCancelledViewHolder

class RentalHistoryAdapter(
    private val tripHistoryEntities: ArrayList<OrderHistoryBaseModel>,
    private val historyAdapterCallBack: HistoryAdapterCallBack<RentalHistoryEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = tripHistoryEntities.size

    /**
     * Returns the item's own type code, so a RentalHistoryEntity reaches onCreateViewHolder as
     * viewType 2.
     */
    override fun getItemViewType(position: Int): Int =
        tripHistoryEntities[position].getHistoryType()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = tripHistoryEntities[position]
        when (holder) {
            is RentalHistoryViewHolder -> {
                // The holder type follows the item's own type code, which is what makes this cast
                // hold; the click listener is set again on every bind, so a recycled row reports
                // its current item.
                holder.bind(item as RentalHistoryEntity)
                holder.itemView.setOnClickListener { historyAdapterCallBack.onResult(item as RentalHistoryEntity) }
            }
            is RideCancelledViewHolder -> holder.bind(item as RideCancelledModel, historyAdapterCallBack)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> RentalHistoryViewHolder(
                TripHistorySingleItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> RideCancelledViewHolder(
                inflater
                    .inflate(RideCancelledViewHolder.layoutRes, parent, false)
            )
        }
    }
}
