/*
 * Lays out one row of the assigned-ride stop list. The row's look depends on the destination's
 * addressType. bind first resets visibility, then applies per-type text, margins and index-badge
 * tint. Last, it either hides the connector for a single-entry list or posts a resize that
 * stretches the connector line to the measured height of the anchor view.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.assigned.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.tintDrawable

class RideAssignedStoppagesVh(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val addressTv = itemView.findViewById<TextView>(R.id.addressTv)
    private val statusTv = itemView.findViewById<TextView>(R.id.statusTV)
    private val connectorLine = itemView.findViewById<View>(R.id.connectorLine)
    private val dotView = itemView.findViewById<View>(R.id.dotView)
    private val indexTv = itemView.findViewById<TextView>(R.id.indexTv)
    private val anchorView = itemView.findViewById<View>(R.id.anchorView)
    private val substituteVehicleNameTv = itemView.findViewById<TextView>(R.id.substituteVehicleNameTv)

    /**
     * Must be called on every rebind. Each branch changes only some views, so the visibility reset
     * at the top keeps state from a recycled row out of the new one.
     */
    fun bind(destination: RideDestination, isSingle: Boolean, substituteVehicleName: String?) {
        val context = itemView.context
        val drawable = getDrawableCompat(context, R.drawable.oval_light_green)
        substituteVehicleNameTv.visibility = View.GONE
        addressTv.visibility = View.VISIBLE
        dotView.visibility = View.VISIBLE
        connectorLine.visibility = View.VISIBLE
        // For example, addressName "Main St" with detailedAddress "Gate 2" gives "Main St, (Gate
        // 2)". A null or empty detailedAddress leaves just "Main St".
        val addressName =
            if ((destination.detailedAddress?.length ?: 0) > 0) "${destination.addressName}, (${destination.detailedAddress})" else destination.addressName

        // Any addressType other than 1, 2 or 3 skips every branch. That row keeps the reset
        // visibility and gets an untinted badge drawable.
        when (destination.addressType) {
            // Type 1 shows the full address under the destination label, hides the dot and
            // enlarges the text. The substitute vehicle name is shown only when it is non-null and
            // non-empty.
            1 -> {
                addressTv.text = addressName
                val layoutParams = addressTv.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin =
                    itemView.context.resources.getDimensionPixelOffset(R.dimen._15_dp_x)
                addressTv.layoutParams = layoutParams
                statusTv.setText(R.string.destination)
                dotView.visibility = View.GONE
                addressTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                drawable?.let {
                    it.tintDrawable(context, R.color.balck)
                }
                substituteVehicleNameTv.visibility =
                    if (substituteVehicleName.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                substituteVehicleNameTv.text = substituteVehicleName
            }

            // Type 2 puts the address itself in statusTv, restyles it and hides addressTv. The
            // index badge shows the stoppage number.
            2 -> {
                statusTv.text = addressName
                statusTv.setTextColor(getColorCompat(context, R.color.lightGray))
                TextViewCompat.setTextAppearance(statusTv, R.style.baseTextPrimary)
                statusTv.isAllCaps = false
                statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                addressTv.visibility = View.GONE
                drawable?.let { it.tintDrawable(context, R.color.clay) }
                indexTv.text = destination.stoppageNumber.toString()
                val layoutParams = statusTv.layoutParams as RelativeLayout.LayoutParams
                layoutParams.bottomMargin =
                    context.dpToPxInt(16)
                statusTv.layoutParams = layoutParams
            }

            // Type 3 shows the address under the stoppage label and hides the connector line.
            3 -> {
                addressTv.text = addressName
                statusTv.setText(R.string.stoppage)
                connectorLine.visibility = View.GONE
                drawable?.let {
                    it.tintDrawable(context, R.color.onyx)
                }
            }
        }

        // The badge gets whichever tint its branch applied. If getDrawableCompat returned null,
        // the background is cleared.
        indexTv.background = drawable
        // The single-entry check runs last, so it overrides any dot or connector visibility set by
        // the branches.
        if (isSingle) {
            dotView.visibility = View.GONE
            connectorLine.visibility = View.GONE
        } else {
            // Deferred with post so anchorView has been laid out. Before layout its height can
            // read as zero.
            anchorView.post {
                adjustConnectorHeight(this, context)
            }
        }
    }

    companion object {
        /**
         * Example: an anchor height of 120 px with the _9_dp_x dimension at 27 px gives a
         * connector height of 120 - 27 + 6 = 99 px.
         */
        private fun adjustConnectorHeight(vh: RideAssignedStoppagesVh, context: Context) {
            val layoutParams = vh.connectorLine.layoutParams
            layoutParams.height =
                vh.anchorView.height - context.resources.getDimensionPixelOffset(R.dimen._9_dp_x) + 6
            vh.connectorLine.layoutParams = layoutParams
        }
    }
}
