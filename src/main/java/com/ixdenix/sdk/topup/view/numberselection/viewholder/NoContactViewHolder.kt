/*
 * Placeholder row with no data to bind; create inflates its layout with the parent's context and
 * passes false for attaching, so RecyclerView attaches the view itself.
 */
package com.ixdenix.sdk.topup.view.numberselection.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R

class NoContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): NoContactViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.B, parent, false)

            return NoContactViewHolder(view)
        }
    }
}
