/*
 * Fills one ride row with the time, then either the fare details or a cancelled label depending on
 * status, then a type label and icon. Each status branch sets the visibility of both the details
 * layout and the cancelled label, because the holder is reused for other rides.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.formatDateTime
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

internal class RideHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cancelledText: TextView = itemView.findViewById(R.id.cancelledText)
    private val detailsLayout: RelativeLayout = itemView.findViewById(R.id.detailsLayout)
    private val fareText: TextView = itemView.findViewById(R.id.fareText)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.paymentIcon)
    private val timeText: TextView = itemView.findViewById(R.id.timeText)
    private val typeIcon: ImageView = itemView.findViewById(R.id.typeIcon)
    private val typeText: TextView = itemView.findViewById(R.id.typeText)

    fun bind(rideHistoryEntity: RideHistoryEntity) {
        val context = itemView.context

        // createdAt is in seconds
        timeText.text = rideHistoryEntity.createdAt?.let { formatDateTime(it * 1000) }

        // Exact, case-sensitive match on "CANCELED"; any other status, including null, shows the
        // fare details.
        if (rideHistoryEntity.status == "CANCELED") {
            detailsLayout.hideView()
            cancelledText.showView()
        } else {
            detailsLayout.showView()
            // driverCutCent is a cent amount formatted for display; a null value clears the text.
            fareText.text = rideHistoryEntity.driverCutCent?.formatCentsAmount()
            paymentIcon.visibility = if (rideHistoryEntity.flagged) View.VISIBLE else View.GONE
            cancelledText.hideView()
        }

        // Checked as bike, car, then auto. A type matching none clears the text and icon because
        // rows are recycled.
        val type = rideHistoryEntity.rideType

        // Matching uses the ride's own type, not the session's driver type that the fragment uses
        // for its empty state.
        if (DriverType.isBike(type)) {
            typeText.text = context.getString(R.string.lbl_ixdenix_moto)
            typeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_bike_trip_history))
        } else if (DriverType.isCar(type)) {
            typeText.text = context.getString(R.string.lbl_ixdenix_car)
            typeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_car_trip_history))
        } else if (DriverType.isAuto(type)) {
            // Auto rides choose the icon by country. They take their label from the remote service
            // config for the session's city and this ride type, localized, rather than from a
            // string resource.
            val iconRes =
                    if (CommonTasks.isCountryBangladesh()) R.drawable.ic_airtaxi_trip_history_cng else R.drawable.ic_airtaxi_trip_history
            typeIcon.setImageDrawable(context.getDrawableCompat(iconRes))
            typeText.text = CommonTasks.getRemoteConfigService()
                    .getServiceConfig(CommonTasks.getSession().getCityId(), type)
                    .name
                    .forLocale(CommonTasks.getLocale())
        } else {
            typeText.text = null
            typeIcon.setImageDrawable(null)
        }
    }

    companion object {
        val layoutRes: Int
            get() = R.layout.view_holder_trip_history
    }
}
