/*
 * Shows a list of cancellation reasons, one row per reason. A tap on a row passes that reason to
 * the supplied listener. The list and listener are fixed when the adapter is built.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason

class CancellationReasonAdapter(
    private val cancellationReasons: List<CancellationReason>,
    private val userClickListener: UserClickListener
) : RecyclerView.Adapter<CancellationReasonViewHolder>() {

    /**
     * Called with the tapped reason. The sheet uses it to dismiss itself and report the choice.
     */
    interface UserClickListener {
        fun onReasonClicked(cancellationReason: CancellationReason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationReasonViewHolder {
        return CancellationReasonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cancel_reason_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CancellationReasonViewHolder, position: Int) {
        cancellationReasons[position].let { reason ->
            holder.bind(reason)
            // The click listener is reset on every bind. A recycled row therefore always reports
            // the reason it currently shows, not a stale one.
            holder.itemView.setOnClickListener {
                userClickListener.onReasonClicked(reason)
            }
        }
    }

    override fun getItemCount(): Int {
        return cancellationReasons.size
    }
}
