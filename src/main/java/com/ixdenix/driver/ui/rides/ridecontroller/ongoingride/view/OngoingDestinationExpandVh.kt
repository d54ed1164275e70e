/*
 * Binds one expanded destination row, setting the address text, a status label, a tinted path
 * background, an edited marker, and the layout of the extra and expandable groups according to the
 * destination's address type. At construction the holder captures the inflated layout's default
 * top margin and visibilities, so a stoppage bind can restore them after the row was reused for
 * another type. When there are several destinations, the expandable group's height is matched to
 * the container after layout through a posted call to adjustHeight.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ongoingride.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.tintDrawable
import java.util.Locale

class OngoingDestinationExpandVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val addressView: TextView = itemView.findViewById(R.id.address)
    private val statusView: TextView = itemView.findViewById(R.id.status)
    private val editedView: TextView = itemView.findViewById(R.id.edited)
    private val expandableView: View = itemView.findViewById(R.id.expandable_group)
    private val extraView: View = itemView.findViewById(R.id.extra)
    private val backgroundView: View = itemView.findViewById(R.id.background)
    private val containerView: View = itemView.findViewById(R.id.delivery_container)
    /**
     * This is read from the inflated layout before any bind changes it, and the cast assumes the
     * address view sits in a RelativeLayout.
     */
    private val defaultAddressTopMargin = (addressView.layoutParams as RelativeLayout.LayoutParams).topMargin
    private val defaultExtraVisibility = extraView.visibility
    private val defaultExpandableVisibility = expandableView.visibility

    /**
     * Sets the expandable group's height to the container's measured height minus the container
     * padding dimension. For example, a 300 px container with 16 px padding gives 284 px.
     * Reassigning layoutParams makes the view request a new layout.
     */
    private fun adjustHeight(holder: OngoingDestinationExpandVh, context: Context) {
        val layoutParams = holder.expandableView.layoutParams
        layoutParams.height = holder.containerView.height -
                context.resources.getDimensionPixelOffset(R.dimen.delivery_container_padding)
        holder.expandableView.layoutParams = layoutParams
    }

    fun bind(rideDestination: RideDestination, isSingle: Boolean) {
        val context = itemView.context
        if (rideDestination.detailedAddress?.isNotEmpty() == true) {
            addressView.text =
                "${rideDestination.addressName}, (${rideDestination.detailedAddress})"
        } else {
            addressView.text = rideDestination.addressName
        }

        val backgroundDrawable = context.getDrawableCompat(R.drawable.ic_path)

        when (rideDestination.addressType) {

            // stoppage
            2 -> {
                backgroundDrawable?.tintDrawable(context, R.color.white)
                val stoppageParams = addressView.layoutParams as RelativeLayout.LayoutParams
                stoppageParams.topMargin = defaultAddressTopMargin
                addressView.layoutParams = stoppageParams
                extraView.visibility = defaultExtraVisibility
                expandableView.visibility = defaultExpandableVisibility
                statusView.text = String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.title_stoppage, rideDestination.stoppageNumber.toString())
                )
            }

            // pick-up
            1 -> {
                val params = addressView.layoutParams as RelativeLayout.LayoutParams
                // Pick-up uses the spacing_large_medium margin in place of the captured default.
                params.topMargin =
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.spacing_large_medium)
                addressView.layoutParams = params
                statusView.setText(R.string.pick_up)

                extraView.visibility = View.GONE
                backgroundDrawable?.tintDrawable(context, R.color.malachite_green)
            }

            // drop-off
            3 -> {
                statusView.setText(R.string.title_drop)
                expandableView.visibility = View.GONE
                backgroundDrawable?.tintDrawable(context, R.color.brick_red)
            }

            else -> {}
        }

        backgroundView.background = backgroundDrawable

        if (rideDestination.isEdited) {
            editedView.visibility = View.VISIBLE
        } else {
            editedView.visibility = View.GONE
        }

        // The post runs after the container is laid out, so its height is measured rather than
        // zero. A single destination skips this and hides both groups instead.
        if (!isSingle) {
            //to set height of expandable group same as the main container
            containerView.post {
                adjustHeight(this, context)
            }
        } else {
            extraView.visibility = View.GONE
            expandableView.visibility = View.GONE
        }
    }
}
