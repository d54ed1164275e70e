/*
 * Shows one voice message in the chat list and tracks its playback. bind fills the static fields,
 * caches the duration in whole seconds and resets the progress bar, then passes the message state
 * to updateState, which switches between the play icon, pause icon and spinner. During playback
 * updateProgress receives milliseconds, moves the bar and rewrites the countdown. The countdown is
 * split across two views: a prefix chosen by whether the seconds are below ten, and the number
 * followed by a closing bracket.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageState
import com.ixdenix.pathaoconnect.utils.formatTimestamp

class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val durationLabel: TextView = itemView.findViewById(R.id.Y0)
    private val timestampText: TextView = itemView.findViewById(R.id.h1)
    private val doneCheck: TextView = itemView.findViewById(R.id.R0)
    private val unreadDot: TextView = itemView.findViewById(R.id.e1)
    private val progressLabel: TextView = itemView.findViewById(R.id.S0)
    private val durationText: TextView = itemView.findViewById(R.id.T0)
    private val playbackProgress: ProgressBar = itemView.findViewById(R.id.c)
    private val spinner: ProgressBar = itemView.findViewById(R.id.o0)
    private val pauseIcon: ImageView = itemView.findViewById(R.id.K)
    private val playIcon: ImageView = itemView.findViewById(R.id.L)

    /**
     * Whole seconds from the last bind, reused by updateState and updateProgress to rebuild the
     * countdown.
     */
    private var durationSeconds = 0

    fun bind(voiceMessage: VoiceMessage, isDelivered: Boolean) {
        durationLabel.text = itemView.context.getString(R.string.B)
        timestampText.text = formatTimestamp(voiceMessage.timestamp, "hh:mm a")
        doneCheck.visibility = if (isDelivered) View.VISIBLE else View.GONE
        unreadDot.visibility = if (voiceMessage.read) View.VISIBLE else View.GONE

        durationSeconds = voiceMessage.duration.toInt()
        // For 7 seconds this gives "( 0:0" and "7 )", which read together as "( 0:07 )"; for 25
        // seconds it gives "( 0:" and "25 )".
        progressLabel.text = if (durationSeconds < 10) "( 0:0" else "( 0:"
        durationText.text = "$durationSeconds )"
        // The bar counts milliseconds, so 25 seconds gives a max of 25000, on the same scale as
        // the values updateProgress receives.
        playbackProgress.max = durationSeconds * 1000
        playbackProgress.progress = 0

        updateState(voiceMessage.state)
    }

    /**
     * PLAYING leaves the countdown text unchanged, LOADING sets the number to 0, STOPPED restores
     * the full duration, and any other state changes nothing.
     */
    fun updateState(voiceMessageState: VoiceMessageState) {
        when (voiceMessageState) {
            VoiceMessageState.PLAYING -> {
                durationLabel.text = itemView.context.getString(R.string.k)
                playbackProgress.visibility = View.VISIBLE
                playIcon.visibility = View.INVISIBLE
                pauseIcon.visibility = View.VISIBLE
                spinner.visibility = View.INVISIBLE
            }
            VoiceMessageState.LOADING -> {
                durationLabel.text = itemView.context.getString(R.string.i)
                durationText.text = "0 )"
                playbackProgress.visibility = View.INVISIBLE
                playIcon.visibility = View.INVISIBLE
                pauseIcon.visibility = View.INVISIBLE
                spinner.visibility = View.VISIBLE
            }
            VoiceMessageState.STOPPED -> {
                durationLabel.text = itemView.context.getString(R.string.B)
                progressLabel.text = if (durationSeconds < 10) "( 0:0" else "( 0:"
                durationText.text = "$durationSeconds )"
                playbackProgress.visibility = View.INVISIBLE
                playIcon.visibility = View.VISIBLE
                pauseIcon.visibility = View.INVISIBLE
                spinner.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    fun updateProgress(progressMs: Int) {
        playbackProgress.progress = progressMs

        // Integer division drops the partial second: with 25 seconds and 18400 ms, 18400 / 1000 is
        // 18, leaving 7 and the text "( 0:0" plus "7 )".
        val remaining = durationSeconds - progressMs / 1000
        progressLabel.text = if (remaining < 10) "( 0:0" else "( 0:"
        durationText.text = "$remaining )"
    }

    /**
     * Toggles the same view that bind sets from the read flag, so whichever call runs last decides
     * its visibility.
     */
    fun setBadgeVisible(visible: Boolean) {
        unreadDot.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
