/*
 * Binds one training audio row: an ordinal label, the title, a circular progress and a status
 * icon. Progress and icon are chosen from whether the file is in the audio cache and from the
 * item's isPlaying, downloadProgress and isDownloaded fields.
 */
package com.ixdenix.driver.ui.core.inapptraining.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudio
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.audioutils.AudioFileUtils
import com.ixdenix.driver.utility.customview.CircularProgressView

class InAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val numberView: TextView = itemView.findViewById(R.id.title)
  private val titleView: TextView = itemView.findViewById(com.ixdenix.driver.R.id.tvTitle)
  private val progressView: CircularProgressView = itemView.findViewById(com.ixdenix.driver.R.id.progressView)
  private val statusImageView: ImageView = itemView.findViewById(com.ixdenix.driver.R.id.imgStatus)
  private val context: Context = itemView.context

  /**
   * Uses the same cache check as the activity, with an empty URL and size 0 when audio data is
   * missing.
   */
  private fun isAudioDownloaded(audio: InAppAudio): Boolean {
    val audioUrl = audio.audio?.url ?: ""
    val audioSize = audio.audio?.metadata?.fileSize ?: 0L
    return AudioFileUtils.isCached(audioUrl, audioSize, CommonTasks.getLocale())
  }

  fun bind(audio: InAppAudio) {
    // The label is one-based, so adapterPosition 0 shows 1.
    numberView.text =
      String.format(context.getString(2131953438), adapterPosition + 1)
    titleView.text = audio.title
    progressView.setProgressThumbEnabled(audio.isPlaying)

    // A cached file always shows full progress. Otherwise progress shows only while isPlaying, and
    // isDownloaded is cleared.
    if (isAudioDownloaded(audio)) {
      progressView.progress = 100f
    } else {
      progressView.progress = if (audio.isPlaying) audio.downloadProgress.toFloat() else 0f
      audio.isDownloaded = false
    }

    // isDownloaded takes priority for the icon, then cache presence, then the default.
    statusImageView.setImageResource(
      if (audio.isDownloaded) 2131231574
      else if (isAudioDownloaded(audio)) 2131231598
      else 2131231597
    )
  }
}
