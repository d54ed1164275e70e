/*
 * Draws one stop of a ride's route: its name, a subtitle and marker color chosen by address type,
 * an edited badge, and vertical connectors to neighbouring rows. Each bind first restores the
 * default title margin and connector visibility. The type branch and the single-destination flag
 * then hide or adjust these, and a posted callback sizes the connector after layout.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import com.ixdenix.driver.R
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.tintDrawable
import java.util.Locale

class RideHistoryDestinationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.destinationName)
    private val subtitleView = itemView.findViewById<TextView>(R.id.destinationAddress)
    private val statusBadge = itemView.findViewById<TextView>(R.id.editedBadge)
    private val connectorLine = itemView.findViewById<View>(R.id.connectorLine)
    private val topConnector = itemView.findViewById<View>(R.id.topConnector)
    private val markerView = itemView.findViewById<View>(R.id.marker)
    private val anchorView = itemView.findViewById<View>(R.id.anchorView)
    /**
     * Read once from the inflated layout before any bind changes it, so it is the baseline that
     * each bind restores.
     */
    private val defaultTitleTopMargin = (titleView.layoutParams as RelativeLayout.LayoutParams).topMargin
    fun bind(rideDestination: RideDestination, isSingle: Boolean) {
        val context = itemView.context
        titleView.text = rideDestination.addressName
        val markerDrawable = getDrawableCompat(context, R.drawable.ic_ride_tab_destination_marker)
        (titleView.layoutParams as RelativeLayout.LayoutParams).let {
            it.topMargin = defaultTitleTopMargin
            titleView.layoutParams = it
        }
        topConnector.visibility = View.VISIBLE
        connectorLine.visibility = View.VISIBLE
        // 1 = pick-up, 2 = stopping point, 3 = drop-off
        when (rideDestination.addressType) {
            1 -> {
                val layoutParams = titleView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.margin_15)
                titleView.layoutParams = layoutParams
                subtitleView.setText(R.string.lbl_pickup_location)
                topConnector.visibility = View.GONE
                markerDrawable?.tintDrawable(context, R.color.color_status_info)
            }

            2 -> {
                // The stop number is inserted as text through the string resource, and the result
                // is then passed through String.format again with an English locale.
                val stopLabel = String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.lbl_stopping_point, rideDestination.stoppageNumber.toString())
                )
                subtitleView.text = stopLabel
                markerDrawable?.tintDrawable(context, R.color.wallet_text_color)
            }

            3 -> {
                subtitleView.setText(R.string.lbl_drop_off_location)
                connectorLine.visibility = View.GONE
                markerDrawable?.tintDrawable(context, R.color.green)
            }
        }
        // Set after the branch so the tint chosen there is applied; an address type outside 1 to 3
        // leaves the marker untinted.
        markerView.background = markerDrawable
        // The badge is visible only when the destination is edited.
        if (rideDestination.isEdited) {
            statusBadge.visibility = View.VISIBLE
        } else {
            statusBadge.visibility = View.GONE
        }
        //connector
        if (isSingle) {
            topConnector.visibility = View.GONE
            connectorLine.visibility = View.GONE
        } else {
            // Posted so the anchor's height is read after layout. For example, an anchor measured
            // at 120 px with a margin_10 of 10 px gives a 110 px line.
            anchorView.post {
                val connectorLayoutParams = connectorLine.layoutParams
                connectorLayoutParams.height = anchorView.height -
                        context.resources.getDimensionPixelOffset(R.dimen.margin_10)
                connectorLine.layoutParams = connectorLayoutParams
            }
        }
    }
}
