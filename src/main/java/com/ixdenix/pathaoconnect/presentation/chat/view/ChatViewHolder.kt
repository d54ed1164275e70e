/*
 * Binds a plain text message row, showing its body and time, optionally the sender name view, and
 * a status view that is hidden on each bind until `setStatusVisible` is called.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.annotation.SuppressLint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.utils.formatTimestamp

/**
 * The adapter passes true for `senderName` only on the row it auto-selected (`playingPosition`),
 * so only that row shows the name view.
 */
class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val messageText: TextView = itemView.findViewById(R.id.Y0)
    private val timeText: TextView = itemView.findViewById(R.id.h1)
    private val nameText: TextView = itemView.findViewById(R.id.R0)
    private val statusText: TextView = itemView.findViewById(R.id.e1)

    @SuppressLint("SetTextI18n")
    fun bindMessage(
        chatMessage: ChatMessage,

        senderName: Boolean
    ) {
        messageText.text = chatMessage.body
        timeText.text =
            formatTimestamp(chatMessage.timestamp, "hh:mm a")

        if (senderName) {
            nameText.visibility = VISIBLE
        } else {
            nameText.visibility = GONE
        }
        // Hidden on every bind so a recycled row does not keep a previous message's status; the
        // adapter re-shows it for read messages right after binding.
        statusText.visibility = GONE
    }

    /**
     * Gives the long-click callback the message text view rather than the whole row.
     */
    val messageView: View
        get() = messageText

    fun setStatusVisible(read: Boolean) {
        statusText.visibility = if (read) VISIBLE else GONE
    }
}
