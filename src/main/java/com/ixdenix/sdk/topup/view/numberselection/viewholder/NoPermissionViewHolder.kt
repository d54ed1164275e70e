/*
 * Row holding a single button and no data to bind. create inflates the layout without attaching it
 * to the parent, and the button is public so that code holding the row can set its click listener.
 */
package com.ixdenix.sdk.topup.view.numberselection.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixdenix.sdk.R

class NoPermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button = itemView.findViewById<MaterialButton>(R.id.N0)

    companion object {
        fun create(parent: ViewGroup): NoPermissionViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.E, parent, false)

            return NoPermissionViewHolder(view)
        }
    }
}
