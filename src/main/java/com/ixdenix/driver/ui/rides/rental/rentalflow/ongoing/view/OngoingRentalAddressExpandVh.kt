/*
 * Draws one step of an expanded rental timeline: the address, a type-specific icon and label,
 * dashed connector lines, an optional note and time, and a status indicator. The indicator is a
 * pulsing ripple, a static black dot, or left as it was. bind first resets what a recycled holder
 * may carry, then branches on addressType and checks the status against three status sets to
 * choose the indicator. One lazily created BallScaleIndicator is reused, and startRipple and
 * showDotIndicator both call resetRipple first. The bottom line's height is set by a call posted
 * after layout.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideAddress
import com.ixdenix.driver.utility.BallScaleIndicator
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat

class OngoingRentalAddressExpandVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val addressText: TextView = itemView.findViewById(R.id.address_text)
    private val statusText: TextView = itemView.findViewById(R.id.status_text)
    private val bottomDashedLine: View = itemView.findViewById(R.id.bottom_dashed_line)
    private val topDashedLine: View = itemView.findViewById(R.id.top_dashed_line)
    private val iconBackground: View = itemView.findViewById(R.id.circle_image)
    private val itemContent: View = itemView.findViewById(R.id.item_content)
    private val rippleView: View = itemView.findViewById(R.id.ripple_view)
    private val rippleDotView: ImageView = itemView.findViewById(R.id.ripple_dot_view)
    private val dateTimeText: TextView = itemView.findViewById(R.id.status_date_time)
    private val additionalText: TextView = itemView.findViewById(R.id.additional_text)
    /**
     * Captured once from the inflated layout so each bind can restore the margin that pickup rows
     * enlarge.
     */
    private val defaultAddressTopMargin =
        (addressText.layoutParams as ConstraintLayout.LayoutParams).topMargin

    private var rippleIndicator: BallScaleIndicator? = null

    /**
     * In these statuses the drop, waiting and layover rows skip their indicator.
     */
    private fun isPickupStatus(status: String): Boolean {
        return status in listOf(
            "ACCEPTED",
            "PICKINGUP",
            "WAITING"
        )
    }

    /**
     * LAYOVER, RPICKINGUP and RWAITING also appear in the ongoing set, so these statuses both dim
     * pickup and drop rows and start the waiting row's ripple.
     */
    private fun isWaitingStatus(status: String): Boolean {
        return status in listOf(
            "LAYOVER",
            "RPICKINGUP",
            "RWAITING"
        )
    }

    private fun isOngoingRentalStatus(status: String): Boolean {
        return status in listOf(
            "LAYOVER",
            "RPICKINGUP",
            "RWAITING",
            "RSTARTED"
        )
    }

    /**
     * Only pickup and drop rows call this; with RSTARTED, for example, they drop to half opacity.
     */
    private fun updateTimelineAlpha(status: String) {
        itemContent.alpha = if (isOngoingRentalStatus(status)) 0.5f else 1f
    }

    /**
     * A 10 dp black dot with a 4 dp start margin, shown without the ripple background.
     */
    private fun showDotIndicator() {
        resetRipple()
        rippleDotView.visibility = View.VISIBLE
        applyDotLayout(dotSizeDp = 10, marginStartDp = 4)
        rippleDotView.setImageResource(R.drawable.ic_circle_black)
    }

    /**
     * Converts both sizes from dp to pixels and reassigns the same params object so the view is
     * laid out again with them.
     */
    private fun applyDotLayout(dotSizeDp: Int, marginStartDp: Int) {
        val context = itemView.context
        (rippleDotView.layoutParams as ConstraintLayout.LayoutParams).run {
            width = context.dpToPxInt(dotSizeDp)
            height = context.dpToPxInt(dotSizeDp)
            marginStart = context.dpToPxInt(marginStartDp)
            rippleDotView.layoutParams = this
        }
    }

    /**
     * The height is the measured content height less the margin_20 offset: content of 200 px with
     * a 40 px offset gives a 160 px line.
     */
    private fun updateBottomDashedLineHeight(context: Context) {
        bottomDashedLine.layoutParams = bottomDashedLine.layoutParams.apply {
            height = itemContent.height - context.resources.getDimensionPixelOffset(R.dimen.margin_20)
        }
    }

    /**
     * The dot view shrinks to 5 dp at a 10 dp start margin behind the animated ripple.
     */
    private fun startRipple() {
        resetRipple()
        if (rippleIndicator == null) {
            rippleIndicator = BallScaleIndicator()
        }
        rippleView.visibility = View.VISIBLE
        rippleDotView.visibility = View.VISIBLE
        applyDotLayout(dotSizeDp = 5, marginStartDp = 10)
        rippleIndicator?.setPaintColor(itemView.context.getColorCompat(R.color.blue_005))
        rippleView.background = rippleIndicator
        rippleIndicator?.start()
    }

    fun bind(
        rentalRideAddress: RentalRideAddress,
        status: String,
        showBottomDashedLine: Boolean
    ) {
        val context = itemView.context
        // Alpha, line and date visibility and the address margin are reset because a reused
        // holder may carry values from a previous row.
        itemContent.alpha = 1f
        dateTimeText.visibility = View.GONE
        topDashedLine.visibility = View.VISIBLE
        bottomDashedLine.visibility = View.VISIBLE
        (addressText.layoutParams as ConstraintLayout.LayoutParams)
            .also { it.topMargin = defaultAddressTopMargin }
            .also { addressText.layoutParams = it }
        val extra = rentalRideAddress.extra
        addressText.text =
            if (extra.isNullOrEmpty()) rentalRideAddress.addressName else "${rentalRideAddress.addressName}, (${rentalRideAddress.extra})"
        var background = context.getDrawableCompat(R.drawable.bg_location_icon_pickup)

        // address types: 1 pickup, 2 drop, 3 waiting stop, 4 layover
        when (rentalRideAddress.addressType) {
            // First step: a larger top margin, no line above, and the time. ACCEPTED, PICKINGUP or
            // WAITING starts the ripple. RWAITING dims the row to 0.5 and shows the dot, while
            // STARTED shows the dot at full opacity.
            1 -> {
                (addressText.layoutParams as ConstraintLayout.LayoutParams)
                    .also {
                        it.topMargin = itemView
                            .context
                            .resources
                            .getDimensionPixelOffset(R.dimen.margin_35)
                    }
                    .also { addressText.layoutParams = it }
                statusText.setText(R.string.pickup)
                topDashedLine.visibility = View.GONE
                background = context.getDrawableCompat(R.drawable.bg_location_icon_pickup)
                dateTimeText.visibility = View.VISIBLE
                dateTimeText.text =
                    CommonTasks.formatDateLong(rentalRideAddress.journeyDateTimeInSec * 1000)
                updateTimelineAlpha(status)
                if (isPickupStatus(status)) {
                    startRipple()
                } else {
                    showDotIndicator()
                }
            }

            // The ripple runs only for STARTED. Pickup statuses leave the indicator as it is, and
            // every other status shows the dot. Only this branch uses the caller's bottom-line
            // flag.
            2 -> {
                statusText.setText(R.string.drop)
                bottomDashedLine.visibility = if (showBottomDashedLine) View.VISIBLE else View.GONE
                background = context.getDrawableCompat(R.drawable.bg_location_icon_drop)
                updateTimelineAlpha(status)
                if (status == "STARTED") {
                    startRipple()
                } else if (!isPickupStatus(status)) {
                    showDotIndicator()
                }
            }

            // Waiting stops never change alpha. A waiting-set status starts the ripple, pickup
            // statuses and STARTED leave the indicator alone, and the rest, such as RSTARTED, show
            // the dot.
            3 -> {
                statusText.setText(R.string.waiting)
                background = context.getDrawableCompat(R.drawable.bg_location_icon_waiting)
                dateTimeText.visibility = View.VISIBLE
                dateTimeText.text =
                    CommonTasks.formatDateLong(rentalRideAddress.journeyDateTimeInSec * 1000)
                if (isWaitingStatus(status)) {
                    startRipple()
                } else if (!isPickupStatus(status) && status != "STARTED") {
                    showDotIndicator()
                }
            }

            // There is no line below this step. RSTARTED starts the ripple; pickup, waiting and
            // STARTED statuses leave the indicator alone; any other value shows the dot.
            4 -> {
                statusText.setText(R.string.journey_started)
                bottomDashedLine.visibility = View.GONE
                background = context.getDrawableCompat(R.drawable.bg_location_icon_layover)
                if (status == "RSTARTED") {
                    startRipple()
                } else if (!isPickupStatus(status) && !isWaitingStatus(status) && status != "STARTED") {
                    showDotIndicator()
                }
            }
        }

        // An addressType outside 1 to 4 matches no branch and keeps the reset defaults with the
        // pickup icon.
        iconBackground.background = background
        additionalText.text = "(${rentalRideAddress.extra})"
        additionalText.visibility = if (extra.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Posted so the height is read after the new content is laid out; a synchronous read could
        // still give a previous row's height or zero.
        itemContent.post { updateBottomDashedLineHeight(context) }
    }

    /**
     * Also called by the adapter on detach, so an off-screen row stops animating and hides both
     * ripple views.
     */
    fun resetRipple() {
        rippleIndicator?.stop()
        rippleView.visibility = View.GONE
        rippleDotView.visibility = View.GONE
    }
}
