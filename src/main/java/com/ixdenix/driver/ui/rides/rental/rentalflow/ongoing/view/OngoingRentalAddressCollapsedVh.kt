/*
 * Fills one collapsed location row from a rental address and a ride status. It sets the address
 * text, a pickup or drop icon, a status label, an optional extra note and, for non-drop rows, a
 * formatted time. Each bind starts a pulsing ripple drawn by a BallScaleIndicator that the holder
 * creates once and reuses. The adapter calls stopRipple when the row detaches.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideAddress
import com.ixdenix.driver.utility.BallScaleIndicator
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat

class OngoingRentalAddressCollapsedVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val statusText: TextView = itemView.findViewById(R.id.status_text)
    private val iconBackground: View = itemView.findViewById(R.id.circle_image)
    private val addressText: TextView = itemView.findViewById(R.id.address_text)
    private val rippleView: View = itemView.findViewById(R.id.ripple_view)
    private val rippleDotView: ImageView = itemView.findViewById(R.id.ripple_dot_view)
    private val dateTimeText: TextView = itemView.findViewById(R.id.status_date_time)
    private val additionalText: TextView = itemView.findViewById(R.id.additional_text)

    private var rippleIndicator: BallScaleIndicator? = null

    /**
     * Any running animation is stopped before restarting, so repeated binds do not stack starts;
     * the paint colour is set again on every start.
     */
    private fun startRipple() {
        stopRipple()
        if (rippleIndicator == null) {
            rippleIndicator = BallScaleIndicator()
        }
        rippleView.visibility = View.VISIBLE
        rippleDotView.visibility = View.VISIBLE
        rippleIndicator?.setPaintColor(itemView.context.getColorCompat(R.color.blue_005))
        rippleView.background = rippleIndicator
        rippleIndicator?.start()
    }

    fun bind(rentalRideAddress: RentalRideAddress, status: String) {
        startRipple()
        val context = itemView.context
        // The time is hidden by default and shown again only for non-drop rows, so a reused holder
        // never keeps it from a drop row.
        dateTimeText.visibility = View.GONE
        val extra = rentalRideAddress.extra
        addressText.text =
            if (extra.isNullOrEmpty()) rentalRideAddress.addressName else "${rentalRideAddress.addressName}, (${rentalRideAddress.extra})"
        var background = context.getDrawableCompat(R.drawable.bg_location_icon_pickup)

        // address type 2 is the drop point
        if (rentalRideAddress.addressType == 2) {
            background = context.getDrawableCompat(R.drawable.bg_location_icon_drop)
            statusText.text =
                if (status == "RSTARTED") context.getString(
                    R.string.journey_started
                ) else context.getString(
                    R.string.drop
                )
        } else {
            // With status RPICKINGUP or RWAITING the label reads waiting; any other status, such
            // as RSTARTED, gives pickup.
            dateTimeText.visibility = View.VISIBLE
            statusText.text =
                if (status == "RPICKINGUP" || status == "RWAITING") context.getString(
                    R.string.waiting
                ) else context.getString(
                    R.string.pickup
                )
        }

        iconBackground.background = background
        // The note text is set even when extra is null or empty, but the view is then hidden.
        additionalText.text = "(${rentalRideAddress.extra})"
        additionalText.visibility = if (extra.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Seconds are scaled to milliseconds before formatting: 90 becomes 90000.
        dateTimeText.text =
            CommonTasks.formatDateLong(rentalRideAddress.journeyDateTimeInSec * 1000)
    }

    /**
     * Only halts the animation; the ripple views keep their visibility.
     */
    fun stopRipple() {
        rippleIndicator?.stop()
    }
}
