/*
 * RecyclerView adapter that lists forwarded dispatch rides, one card per RideInfo, from a list the
 * caller owns. Each view holder looks up its child views once, and bind fills them from a RideInfo
 * and stores it in selectedRideInfo; clicks read that field, so they act on whatever ride the
 * holder last bound. Tapping the details area sends the ride id and rider number to onCallRider,
 * and tapping the accept area sends the ride id and ride type to onRideAction. The list reference
 * is kept, not copied, so the caller must notify the adapter after changing it.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.CircularImageView
import com.ixdenix.driver.utility.customview.RideSingleLineAddressWidget
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.loadImage

class ForwardDispatchAdapter(private val dispatchRideInfos: ArrayList<RideInfo>,
                             private val callback: ForwardDispatcherAdapterCallback)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForwardDispatchViewHolder {
        return ForwardDispatchViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_forward_item, parent, false))
    }

    /**
     * Returns the list size; the empty check gives 0 either way.
     */
    override fun getItemCount(): Int {
        return if (dispatchRideInfos.isNotEmpty()) dispatchRideInfos.size else 0
    }

    /**
     * The cast holds because onCreateViewHolder always builds a ForwardDispatchViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ForwardDispatchViewHolder).bind(dispatchRideInfos[position])
    }

    /**
     * Implemented by the host; onRideAction receives the ride type as its action, and onCallRider
     * gets nulls if no ride has been bound.
     */
    interface ForwardDispatcherAdapterCallback {
        fun onRideAction(rideId: String, action: Int)

        fun onCallRider(rideId: String?, riderPhone: String?)
    }

    inner class ForwardDispatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val detailsLayout: RelativeLayout = itemView.findViewById(R.id.rl_forward_item)
        private val actionLayout: RelativeLayout = itemView.findViewById(R.id.rl_forward_accept_root)
        private val riderAvatar: CircularImageView = itemView.findViewById(R.id.iv_forward_rider_avater)
        private val riderNameText: TextView = itemView.findViewById(R.id.tv_forward_name)
        private val secondaryText: TextView = itemView.findViewById(R.id.tv_forward_secondary_text)
        private val secondaryIcon: ImageView = itemView.findViewById(R.id.iv_forward_secondary)
        private val statusText: TextView = itemView.findViewById(R.id.tv_forward_status_text)
        private val noteText: TextView = itemView.findViewById(R.id.tv_note_text)
        private val context: Context = itemView.context
        private val pickupAddressWidget: RideSingleLineAddressWidget = itemView.findViewById(R.id.widget_forward_pickup_address)
        private val dropoffAddressWidget: RideSingleLineAddressWidget = itemView.findViewById(R.id.widget_forward_dropoff_address)
        /**
         * Set on each bind and read by onClick; null only before the first bind.
         */
        private var selectedRideInfo: RideInfo? = null

        /**
         * Both areas share this holder as listener, and onClick tells them apart by view id.
         */
        init {
            detailsLayout.setOnClickListener(this)
            actionLayout.setOnClickListener(this)
        }

        fun bind(rideInfo: RideInfo) {
            selectedRideInfo = rideInfo
            // When getInAppUrl gives null, the default user drawable is set directly instead of
            // loading an image.
            val thumbUrl = CommonTasks.getInAppUrl(rideInfo.rider.profilePic)

            if (thumbUrl != null) {
                loadImage(riderAvatar, thumbUrl, R.drawable.ic_default_user)
            } else {
                riderAvatar.setImageDrawable(getDrawableCompat(context, R.drawable.ic_default_user))
            }

            // The rating text and its icon are shown or hidden together; both branches set
            // visibility because holders are recycled across rows.
            val userRating = rideInfo.rider.userRating
            if (userRating != null) {
                secondaryText.text = userRating
                secondaryText.visibility = View.VISIBLE
                secondaryIcon.visibility = View.VISIBLE
            } else {
                secondaryText.visibility = View.GONE
                secondaryIcon.visibility = View.GONE
            }

            val riderName = rideInfo.rider.name
            // Setting an empty string, rather than skipping, keeps a recycled holder from showing
            // the previous rider's name.
            if (riderName != null) riderNameText.text = riderName
            else riderNameText.text = ""

            pickupAddressWidget.setTextColor(R.color.secondary_text_color)
            pickupAddressWidget.setAddress(rideInfo.pickupAddress, rideInfo.pickupShortAddress)
            dropoffAddressWidget.setAddress(rideInfo.dropOffAddress, rideInfo.dropoffShortAddress)
            CommonTasks.showPickupFee(statusText, rideInfo)

            // Shown only for a non-null, non-empty name; a null name makes the safe call yield
            // null, which is not false, so the note is GONE.
            noteText.visibility = if (rideInfo.substituteVehicleName?.isNullOrEmpty() == false) {
                View.VISIBLE
            } else {
                View.GONE
            }

            noteText.text = rideInfo.substituteVehicleName
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.rl_forward_item -> {
                    callback.onCallRider(selectedRideInfo?.rideId, selectedRideInfo?.rider?.number)
                }

                R.id.rl_forward_accept_root -> {
                    // Does nothing before the first bind, whereas the call-rider branch passes
                    // nulls on.
                    val info = selectedRideInfo ?: return

                    callback.onRideAction(info.rideId, info.rideType)
                }
            }
        }
    }
}
