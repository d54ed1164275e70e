/*
 * Inflates layout A and wraps it in a view holder that exposes one switch. The holder sets neither
 * the switch's checked state nor a listener, leaving both to the code that owns the holder.
 */
package com.ixdenix.sdk.topup.view.historylist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.sdk.R

internal class StatusSwitchViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val statusSwitch: SwitchCompat = itemView.findViewById(R.id.y1)

    companion object {
        fun create(parent: ViewGroup): StatusSwitchViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.A, parent, false)
            return StatusSwitchViewHolder(view)
        }
    }
}
