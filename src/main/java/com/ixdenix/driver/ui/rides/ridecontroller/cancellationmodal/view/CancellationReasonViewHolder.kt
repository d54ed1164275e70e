/*
 * Holds one cancellation-reason row. It finds its text view once and fills it with the reason's
 * title on each bind.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason

class CancellationReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val reasonTv: TextView = itemView.findViewById(R.id.reasonTv)

    fun bind(cancellationReason: CancellationReason) {
        reasonTv.text = cancellationReason.title
    }
}
