/*
 * Binds the filter row at the top of the ride history list: it shows the row's label and reports
 * switch toggles to the adapter callback. The listener is set again on every bind, replacing the
 * earlier one, and bind leaves the switch's checked state as the view already holds it.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity

internal class RideCancelledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cancelSwitch: SwitchCompat = itemView.findViewById(R.id.cancelSwitch)
    private val reasonText: TextView = itemView.findViewById(R.id.reasonText)

    fun bind(rideCancelledModel: RideCancelledModel, historyAdapterCallBack: HistoryAdapterCallBack<*>) {
        reasonText.text = rideCancelledModel.cancelledText

        cancelSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            // Only react to changes made by the user, not programmatic ones
            if (compoundButton.isPressed) {
                historyAdapterCallBack.onLoadingChanged(isChecked)
            }
        }
    }

    companion object {
        /**
         * Layout the adapter inflates for any view type other than 2.
         */
        val layoutRes: Int
            get() = R.layout.view_holder_cancelled_history
    }
}
