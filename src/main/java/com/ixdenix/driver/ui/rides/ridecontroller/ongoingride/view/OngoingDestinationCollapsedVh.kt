/*
 * Fills one collapsed destination row with the address text, a status label chosen by the
 * destination's address type, and a path background drawable tinted per type. The views are looked
 * up once per holder and reused on every bind.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ongoingride.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.tintDrawable
import java.util.Locale

class OngoingDestinationCollapsedVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val statusView: TextView = itemView.findViewById(R.id.status)
    private val backgroundView: View = itemView.findViewById(R.id.background)
    private val addressView: TextView = itemView.findViewById(R.id.address)

    fun bind(rideDestination: RideDestination) {

        val context = itemView.context
        // The detailed address is appended in parentheses only when it is non-null and non-empty.
        // For example, name "Main St" with detail "Gate 2" shows "Main St, (Gate 2)".
        if (rideDestination.detailedAddress?.isNotEmpty() == true) {
            addressView.text =
                "${rideDestination.addressName}, (${rideDestination.detailedAddress})"
        } else {
            addressView.text = rideDestination.addressName
        }

        // The drawable is fetched on each bind and tinted in the branches below before it is set
        // as the background. The else branch, which also covers pick-up, applies no tint, so the
        // drawable keeps its own colour.
        val backgroundDrawable = context.getDrawableCompat(R.drawable.ic_path)

        when (rideDestination.addressType) {

            // stoppage
            2 -> {
                backgroundDrawable?.tintDrawable(context, R.color.white)
                // The stoppage number is passed as a string format argument to the title resource.
                statusView.text = String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.title_stop, rideDestination.stoppageNumber.toString())
                )
            }

            // drop-off
            3 -> {
                backgroundDrawable?.tintDrawable(context, R.color.brick_red)
                statusView.text = context.getString(R.string.title_drop)
            }

            else -> statusView.text = context.getString(R.string.pick_up)
        }

        backgroundView.background = backgroundDrawable

    }
}
