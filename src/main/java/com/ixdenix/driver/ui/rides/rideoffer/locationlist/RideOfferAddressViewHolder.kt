/*
 * Fills one address row. It first builds the address line, then styles the row by the
 * destination's address type. Type 1 is a pickup, type 2 a stop and type 3 a delivery. Each type
 * sets the status label, the icon tint, the address colour and font, and whether the detail,
 * divider and extra views show. The icon background is a drawable fetched on each bind, tinted
 * inside the matching branch, and assigned only after the branch.
 */
package com.ixdenix.driver.ui.rides.rideoffer.locationlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintDrawable

import java.util.Locale

class RideOfferAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val icon: ImageView = itemView.findViewById(R.id.icon_location_point)
    private val addressText: TextView = itemView.findViewById(R.id.txt_location_address)
    private val statusText: TextView = itemView.findViewById(R.id.txt_location_status)
    private val detailText: TextView = itemView.findViewById(R.id.txt_location_details)
    /**
     * Shown only on delivery rows, and only when the adapter's showExtra flag is set.
     */
    private val extraText: TextView = itemView.findViewById(R.id.btn_see_more)
    /**
     * Visible only on pickup rows, where it sits alongside the ETA detail.
     */
    private val divider: View = itemView.findViewById(R.id.view_dash_divider)

    fun bind(rideDestination: RideDestination, etaText: String, showExtra: Boolean, expandAddress: Boolean) {
        val context = itemView.context
        // May be null, so each tint call checks for null first; it is set as the icon background
        // after the branch.
        var backgroundDrawable = getDrawableCompat(context, R.drawable.shape_background_clickable_gradient_corner_8)

        val fontBold = ResourcesCompat.getFont(context, R.font.font_bold)
        val fontNormal = ResourcesCompat.getFont(context, R.font.font_normal)
        // This only raises the line limit and never lowers it. The adapter passes the same flag to
        // every row, so all rows in one list agree.
        if (expandAddress)
            addressText.maxLines = Integer.MAX_VALUE;

        // Show address name, detailed address
        val address = StringBuilder()
        address.append(rideDestination.addressName)
        // For example, name "Main St" with detail "Gate 2" gives "Main St (Gate 2)"; a null or
        // empty detail leaves just the name.
        if (!rideDestination.detailedAddress.isNullOrEmpty()) {
            address.append(" (")
                .append(rideDestination.detailedAddress)
                .append(")")
        }
        addressText.text = address.toString()

        //show icon and status UI for each of the destination types

        when (rideDestination.addressType) {
            // PICKUP POINT
            1 -> {
                // For pickup(moves from home to from address) show eta
                statusText.setText(R.string.pulse_pickup_location_text)
                if (backgroundDrawable != null)
                    tintDrawable(backgroundDrawable, context, R.color.shapeViewDarkGreen)

                addressText.setTextColor(getColorCompat(context, 2131099690))
                addressText.typeface = fontBold

                // Only pickup rows show the ETA text; the other branches hide this view.
                detailText.text = etaText
                // Every branch sets the visibility of the detail, divider and extra views both
                // ways, so a recycled row keeps nothing from a row of another type.
                showView(detailText)
                showView(divider)
                hideView(extraText)
            }
            // STOP POINT
            2 -> {
                // show stoppage number
                statusText.text = String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.pulse_stoppage_location_text, "${rideDestination.stoppageNumber}")
                )

                // hide eta for others
                if (backgroundDrawable != null)
                    // Stop rows use a grey tint to set them apart from the green pickup and
                    // delivery icons.
                    tintDrawable(backgroundDrawable, context, R.color.shapeGrayLight)

                addressText.setTextColor(getColorCompat(context, R.color.colorPrimaryDark))
                addressText.typeface = fontNormal
                hideView(detailText)
                hideView(divider)
                hideView(extraText)
            }
            // DELIVERY POINT
            3 -> {
                // For destination(moves from from address to destination address) show detail extra
                statusText.setText(R.string.pulse_destination_location_text)
                if (backgroundDrawable != null)
                    tintDrawable(backgroundDrawable, context, R.color.shapeGreenDark)

                addressText.setTextColor(getColorCompat(context, R.color.colorPrimaryDark))
                addressText.typeface = fontNormal
                hideView(detailText)
                hideView(divider)
                // This is set both ways rather than only shown, so a recycled row does not keep
                // the button visible when showExtra is false.
                extraText.visibility = if (showExtra) View.VISIBLE else View.GONE
            }
        }
        // For an address type other than 1, 2 or 3, no branch runs: the drawable is applied
        // untinted, and the texts and visibilities keep their previous values.
        icon.background = backgroundDrawable
    }
}
