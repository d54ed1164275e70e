/*
 * View holder for one cancellation-reason row; the title view is looked up once at creation, so
 * each bind only sets the reason's title text.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason

class ParcelCancellationViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView

    init {
        titleView = itemView.findViewById(R.id.tv_reason_name)
    }

    fun bind(cancellationReason: CancellationReason) {
        titleView.setText(cancellationReason.title)
    }
}
