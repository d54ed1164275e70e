/*
 * Binds one parcel history row: its creation time, a fixed parcel icon, and either a cancelled
 * label or the driver's earnings. The child views are looked up once, at construction, and reused
 * on every bind. layoutRes tells the adapter which layout to inflate for this holder.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.parcel.ParcelHistory
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.formatDateTime
import com.ixdenix.driver.utility.getColorCompat

class ParcelHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val timeView = itemView.findViewById<TextView>(R.id.textCreationTimeValue)
    private val priceView = itemView.findViewById<TextView>(R.id.textRideCostValue)
    private val iconView = itemView.findViewById<ImageView>(R.id.imageDetails)
    private val cancelledView = itemView.findViewById<TextView>(R.id.cancelledView)
    private val priceContainer = itemView.findViewById<RelativeLayout>(R.id.priceContainer)

    fun bind(parcelHistory: ParcelHistory) {
        with(itemView.context) {
            // createdAt is multiplied by 1000 before formatting, so it is read as seconds; 60
            // becomes 60000. A null createdAt sets the text to null, which leaves the field empty.
            timeView.text = parcelHistory.createdAt?.toLong()?.let { formatDateTime(it * 1000) }

            iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_default_parcel_placeholder))

            // Both branches set both visibilities because holders are recycled. Only the exact
            // status "CANCELLED" hides the price; any other status, including null, shows it.
            if (parcelHistory.parcelStatus == "CANCELLED") {
                cancelledView.visibility = View.VISIBLE
                priceContainer.visibility = View.GONE
            } else {
                cancelledView.visibility = View.GONE

                priceContainer.visibility = View.VISIBLE
                // A missing driverCut is shown as zero.
                priceView.text = CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(parcelHistory.driverCut ?: 0.0))

                // Cash payments get colorPrimary; every other case, including false, gets
                // green_dark.
                val priceColor =  when (parcelHistory.isCashPayment()) {
                    true -> R.color.colorPrimary
                    else -> R.color.green_dark
                }

                priceView.setTextColor(getColorCompat(priceColor))
            }
        }
    }

    companion object {

        val layoutRes: Int
            get() = R.layout.layout_parcel_history_item
    }
}
