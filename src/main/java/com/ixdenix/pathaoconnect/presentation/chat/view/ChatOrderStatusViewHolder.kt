/*
 * Shows an order-status message as one text line made of its body followed by its time.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.utils.formatTimestamp

class ChatOrderStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val statusText: TextView = itemView.findViewById(R.id.f1)

    @SuppressLint("SetTextI18n")
    fun bindMessage(chatMessage: ChatMessage) {
        // The time is formatted with the pattern "hh:mm a".
        statusText.text =
            chatMessage.body + " " + formatTimestamp(chatMessage.timestamp, "hh:mm a")
    }
}
