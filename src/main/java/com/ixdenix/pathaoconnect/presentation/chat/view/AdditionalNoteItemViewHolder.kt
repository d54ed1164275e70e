/*
 * Binds a note message's body and time to a list row.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.utils.formatTimestamp

class AdditionalNoteItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val noteText: TextView = itemView.findViewById(R.id.Y0)
    private val timeText: TextView = itemView.findViewById(R.id.h1)

    init {
        // Every holder of this type is tagged "sticky" at creation, whatever bind later receives.
        itemView.tag = "sticky"
    }

    fun bind(chatMessage: ChatMessage, isSticky: Boolean) {
        noteText.text = chatMessage.body
        timeText.text = formatTimestamp(chatMessage.timestamp, "hh:mm a")

        // INVISIBLE rather than GONE, so a sticky row keeps its space in the layout while hidden.
        itemView.visibility = if (isSticky) View.INVISIBLE else View.VISIBLE
    }
}
