/*
 * Binds an ImageMessage into a chat row: it loads the thumbnail, sets the overlay, retry, cancel,
 * header and status views from the message's read and flagged flags and the showHeader argument,
 * and reports image taps and retries to the ChatListAdapter listener. Each view's visibility is
 * set again on every bind because RecyclerView reuses holders, and a previous message's state
 * would otherwise stay on screen. setStatusVisible lets the adapter change only the status line
 * between binds.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.utils.isNetworkAvailable
import com.ixdenix.pathaoconnect.utils.loadImageUnanimated

class ImageMessageViewHolder(
    itemView: View,
    private val changeListener: ChatListAdapter.ChatMessageItemChangeListener
) :
    RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.J)
    private val overlayIcon: ImageView = itemView.findViewById(R.id.w)
    private val headerText: TextView = itemView.findViewById(R.id.R0)
    private val statusText: TextView = itemView.findViewById(R.id.e1)
    private val retryButton: TextView = itemView.findViewById(R.id.b1)
    private val cancelText: TextView = itemView.findViewById(R.id.d1)
    private val overlayProgress: ProgressBar = itemView.findViewById(R.id.f0)
    private val loadingProgress: ProgressBar = itemView.findViewById(R.id.e0)

    fun bindChatMessage(message: ImageMessage, showHeader: Boolean) {
        // The spinner is shown before the load starts and is hidden again by the callback passed
        // to loadImageUnanimated.
        loadingProgress.visibility = View.VISIBLE
        loadImageUnanimated(itemView.context, message.thumbUrl, imageView) {
            loadingProgress.visibility = View.GONE
        }

        if (message.read) {
            overlayIcon.visibility = View.VISIBLE
            overlayProgress.visibility = View.VISIBLE
        } else {
            overlayIcon.visibility = View.GONE
            overlayProgress.visibility = View.GONE
        }

        // A tap opens the full-size imageUrl, not the thumbUrl loaded above.
        imageView.setOnClickListener {
            changeListener.onImageClick(message.imageUrl)
        }

        // This check runs after the read branch, so a flagged message keeps overlayIcon visible
        // even when read is false.
        if (message.flagged) {
            overlayIcon.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE
            retryButton.setOnClickListener {
                // With no network the tap does nothing and the retry controls stay as they are.
                // Otherwise the row switches to its in-progress look before onImageRetry is
                // called, without waiting for a rebind.
                if (isNetworkAvailable(itemView.context)) {
                    statusText.visibility = View.VISIBLE
                    cancelText.visibility = View.GONE
                    overlayIcon.visibility = View.VISIBLE
                    overlayProgress.visibility = View.VISIBLE
                    retryButton.visibility = View.GONE
                    changeListener.onImageRetry(message)
                }
            }
            cancelText.visibility = View.VISIBLE
        } else {
            retryButton.visibility = View.GONE
            // Clearing the listener stops a reused holder from retrying an earlier flagged
            // message.
            retryButton.setOnClickListener(null)
            cancelText.visibility = View.GONE
        }

        headerText.visibility = if (showHeader) View.VISIBLE else View.GONE
        // Status follows read on each bind, which overrides any change made by a retry tap or by
        // setStatusVisible since the last bind.
        statusText.visibility = if (message.read) View.VISIBLE else View.GONE
    }

    fun setStatusVisible(isVisible: Boolean) {
        statusText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
