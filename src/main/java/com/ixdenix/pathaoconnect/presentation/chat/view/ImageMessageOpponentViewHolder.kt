/*
 * Binds an image row: it shows a progress bar, loads the thumbnail without animation, and reports
 * the full image URL to the listener when the image is tapped.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.utils.loadImageUnanimated

class ImageMessageOpponentViewHolder(
    itemView: View,
    private val listener: ChatListAdapter.ChatMessageItemChangeListener
) : RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView
    private val progressBar: ProgressBar

    init {
        imageView = itemView.findViewById(R.id.J)
        progressBar = itemView.findViewById(R.id.e0)
    }

    fun bindMessage(message: ImageMessage) {
        progressBar.visibility = View.VISIBLE
        // The progress bar is set visible before the load and hidden only in the load's completion
        // callback.
        loadImageUnanimated(itemView.context, message.thumbUrl, imageView) {
            progressBar.visibility = View.GONE
        }
        // The click listener is replaced on each bind so a recycled row reports the URL of the
        // message it now shows.
        imageView.setOnClickListener {
            listener.onImageClick(message.imageUrl)
        }
    }
}
