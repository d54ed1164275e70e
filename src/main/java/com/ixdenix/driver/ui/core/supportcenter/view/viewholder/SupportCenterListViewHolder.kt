/*
 * Binds one support center row. It fills the name, address and a distance text, picks an icon from
 * the center type, and wires the directions button to open external navigation at the center's
 * coordinates. Child views are looked up once when the holder is created and are reused on every
 * bind.
 */
package com.ixdenix.driver.ui.core.supportcenter.view.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.supportcenter.model.SupportCenter
import com.ixdenix.driver.utility.GoogleNavigationUtil
import com.ixdenix.driver.utility.getDrawableCompat

class SupportCenterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iconView = itemView.findViewById<ImageView>(R.id.iconView)
    private val nameText = itemView.findViewById<TextView>(R.id.nameText)
    private val addressText = itemView.findViewById<TextView>(R.id.addressText)
    private val directionsButton = itemView.findViewById<TextView>(R.id.directionsButton)
    private val hoursText = itemView.findViewById<TextView>(R.id.hoursText)
    private val context: Context = itemView.context

    fun bind(centerType: String, centerData: SupportCenter) {
        nameText.text = centerData.name
        addressText.text = centerData.address
        hoursText.text = centerData.distance

        // Only the exact lowercase type "wis" gets the colored icon; any other value, including
        // "WIS", falls back to the circle shape.
        iconView.setImageDrawable(
            context.getDrawableCompat(
                if (centerType == "wis") R.drawable.icon_wis_color_palate else R.drawable.custom_circle_shape
            )
        )

        // The listener is replaced on every bind, so a recycled row navigates to the center it was
        // most recently bound to.
        directionsButton.setOnClickListener { view ->
            navigateToCenter(centerData, view)
        }
    }

    /**
     * The clicked view is unused; the destination is built only from the bound center's lat and
     * lon.
     */
    private fun navigateToCenter(destination: SupportCenter, view: View) {
        GoogleNavigationUtil.openNavigation(context, LatLng(destination.lat, destination.lon))
    }
}
