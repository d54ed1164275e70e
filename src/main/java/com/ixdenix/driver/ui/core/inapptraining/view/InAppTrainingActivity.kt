/*
 * Shows a list of training audio items, downloads an item through the presenter when its row is
 * tapped, and plays cached files through a media browser connected to MusicPlayBackService.
 * onCreate builds the presenter and asks it for the list, and showAudioList fills the adapter and
 * connects the media browser. Taps go through playAudioAt to presenter.downloadAudio, and the
 * presenter reports back through showDownloadProgress and showDownloadComplete, which starts
 * playback. playingPosition is the shared state that ties a list row to the player, and the media
 * controller callbacks repaint that row. Back navigation and clear-cache both check each item's
 * isPlaying flag, which is set while a download is running.
 */
package com.ixdenix.driver.ui.core.inapptraining.view

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityInAppTrainingBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.inapptraining.InAppTrainingContract
import com.ixdenix.driver.ui.core.inapptraining.OnAudioPlayClickListener
import com.ixdenix.driver.ui.core.inapptraining.di.DaggerInAppTrainingComponent
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudio
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.audioutils.AudioFileUtils
import com.ixdenix.driver.utility.audioutils.AudioModel
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.musicplayer.client.MediaBrowserHelper
import com.ixdenix.driver.utility.musicplayer.service.MusicPlayBackService

class InAppTrainingActivity : NotificationBaseActivity(), InAppTrainingContract.InAppTrainingView, OnAudioPlayClickListener {

  private lateinit var binding: ActivityInAppTrainingBinding
  private lateinit var presenter: InAppTrainingContract.InAppTrainingPresenter
  private var adapter: InAppRvAdapter? = null
  private val audioList = ArrayList<InAppAudio>()
  /**
   * Index into audioList of the row bound to the player, where -1 means none. It is set by a tap
   * on a cached item, by showDownloadComplete, and by a controller reconnect.
   */
  private var playingPosition = -1
  private lateinit var mediaBrowserHelper: MediaBrowserHelper


  /**
   * Replayed after permission request 1000 is granted. Action 1 plays pendingPosition, action 2
   * opens the clear-cache dialog, and any other value does nothing.
   */
  private var pendingPosition = -1
  private var pendingAction = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityInAppTrainingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbarTitleRes(binding.toolbar, 2131953547)
    setupPresenter()
    (binding.recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    setupRecyclerView()
    // This must follow setupPresenter because presenter is lateinit. The result comes back through
    // showAudioList.
    presenter.loadAudioList()
    // The back press and toolbar up (handleNavigateUp) both go through onBackRequested.
    onBackPressedDispatcher.addCallback(
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onBackRequested()
        }
      }
    )
  }

  private fun setupPresenter() {
    presenter = DaggerInAppTrainingComponent.builder()
      .driverAppComponent(CommonTasks.getAppComponent())
      .build().getPresenter()
    presenter.attachView(this)
    // Only created here. connect happens in showAudioList, and only for a non-empty list.
    mediaBrowserHelper = MediaBrowserConnectionHelper(this)
  }

  /**
   * Linear search by audioId that returns -1 when nothing matches, for example a session item not
   * in the current list.
   */
  private fun indexOfAudio(id: Long): Int {
    for (i in audioList.indices) if (audioList[i].audioId == id) return i
    return -1
  }

  override fun onAudioPlayClick(pos: Int) {
    playAudioAt(pos)
  }

  private fun onBackRequested() {
    // Any item with isPlaying true, which showDownloadProgress sets while progress is 1..99, makes
    // leaving ask for confirmation.
    if (hasDownloadingAudio()) showExitDialog() else finish()
  }

  private fun setupRecyclerView() {
    adapter = InAppRvAdapter(audioList)
    adapter?.setOnAudioPlayClickListener(this)
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
  }

  override fun showAudioList(inAppAudiosList: ArrayList<InAppAudio>) {
    // An empty list reveals contentLayout and leaves audioList and the adapter untouched, and the
    // media browser is never connected.
    if (inAppAudiosList.size == 0) {
      binding.contentLayout.visibility = View.VISIBLE
    } else {
      audioList.clear()
      // Items with null audio are removed from the passed list itself before it is copied. Later
      // code reads audio?.url and audio?.metadata from these items.
      val iterator = inAppAudiosList.iterator()
      while (iterator.hasNext()) {
        if (iterator.next().audio == null)
          iterator.remove()
      }
      audioList.addAll(inAppAudiosList)
      // This adapter replaces the one made in setupRecyclerView, so row clicks must be wired
      // again.
      adapter = InAppRvAdapter(audioList)
      adapter?.setOnAudioPlayClickListener(this)
      binding.recyclerView.layoutManager = LinearLayoutManager(this)
      binding.recyclerView.adapter = adapter
      // The callback registered here repaints the playingPosition row on each playback state
      // change.
      mediaBrowserHelper.connect()
      mediaBrowserHelper.registerCallback(MediaBrowserListener())
    }
  }

  override fun handleNavigateUp() {
    onBackRequested()
  }

  /**
   * False whenever no media controller is connected.
   */
  private val isPlaying: Boolean get() {
    val mediaController = mediaBrowserHelper.getMediaController()
    return mediaController != null && mediaController.playbackState.state == PlaybackStateCompat.STATE_PLAYING
  }

  /**
   * False whenever no media controller is connected.
   */
  private val isPaused: Boolean get() {
    val mediaController = mediaBrowserHelper.getMediaController()
    return mediaController != null && mediaController.playbackState.state == PlaybackStateCompat.STATE_PAUSED
  }

  @Synchronized
  override fun showDownloadProgress(index: Int, progress: Int) {
    // The item is removed and reinserted at the same index, so positions never shift. For example,
    // progress 50 sets isPlaying true, while 0 or 100 set it false, so hasDownloadingAudio clears
    // once the download finishes.
    val item = audioList.removeAt(index)
    // A progress strictly between 0 and 100 means the download is still running
    item.isPlaying = progress in 1..99
    item.downloadProgress = progress
    audioList.add(index, item)
    adapter?.notifyItemChanged(index)
  }

  @Synchronized
  override fun showDownloadComplete(audioModel: AudioModel, position: Int) {
    // An IllegalStateException from this block is recorded through the presenter's event tracker
    // instead of propagating.
    try {
      // If the file is not cached, only the row is refreshed and playback is left alone.
      if (audioModel.cached) {
        val audio = audioList[position]
        // Clears the previous row's state only when a different row takes over playback.
        if (playingPosition != -1 && playingPosition != position) adapter?.updateDownloadState(playingPosition, false)
        playingPosition = position
        val extras = Bundle()
        extras.putString("title", audio.title)
        extras.putString("music_id", audio.audioId.toString())

        // The file path is played with the title and id extras, then play is sent as well.
        mediaBrowserHelper.getTransportControls()?.playFromUri(Uri.parse(audioModel.filePath), extras)
        mediaBrowserHelper.getTransportControls()?.play()
        adapter?.updateDownloadState(position, true)
      }
      adapter?.notifyItemChanged(position)
    } catch (e: IllegalStateException) {
      presenter.eventTracker.recordException(e)
    }
  }

  private fun playAudioAt(position: Int) {
    val audio = audioList[position]
    val progress = audioList[position].downloadProgress

    // Taps are ignored while this row's download is partway, at progress 1..99.
    if (progress in 1..99)
      return

    // A tap on the current row toggles playback: playing pauses and paused resumes. In any other
    // state the item is downloaded again, and showDownloadComplete then starts it.
    if (position == playingPosition) {
      try {
        if (isPlaying) {
          mediaBrowserHelper.getTransportControls()?.pause()
        } else if (isPaused) {
          mediaBrowserHelper.getTransportControls()?.play()
        } else {
          presenter.downloadAudio(audio, position)
          playingPosition = position
        }
      } catch (e: IllegalStateException) {
        presenter.eventTracker.recordException(e)
      }
    } else {
      // A missing URL or size falls back to an empty string and 0 for the cache check.
      val audioUrl = audio.audio?.url ?: ""
      val audioSize = audio.audio?.metadata?.fileSize ?: 0L
      val alreadyCached =
        AudioFileUtils.isCached(audioUrl, audioSize, CommonTasks.getLocale())

      // Only a cached file switches playback at once: the old row is reset and playback stops.
      // Otherwise showDownloadComplete switches it once the download has finished.
      if (alreadyCached) {
        if (playingPosition != -1) adapter?.updateDownloadState(playingPosition, false)
        stopMediaPlayback()
        playingPosition = position
      }
      // The download is requested in both cases. For a cached file, showDownloadComplete is what
      // starts playback.
      presenter.downloadAudio(audio, position)
    }
  }

  private fun hasDownloadingAudio(): Boolean {
    // Linear scan that returns true at the first item still downloading.
    for (item in audioList) if (item.isPlaying) return true
    return false
  }

  private fun showClearCacheDialog() {
    val dialog = AppDialog.IxdenixDialogBuilder(this)
      .setTitleTextRes(2131951745)
      .setDescriptionRes(2131951744)
      .setNegativeTextRes(2131951896)
      .setNegativeTextColor(2131951834)
      .setTitleBackgroundColor(2131099716)
      .setPositiveListener(object : AppDialog.DialogClickListener {
        override fun onClick() {
          // Playback stops before the files are deleted. A full refresh then lets each row's bind
          // check the cache again.
          stopMediaPlayback()
          AudioFileUtils.deleteAllAudio()
          adapter?.notifyDataSetChanged()
        }
      })
      .build()
    dialog.show()
  }

  private fun showExitDialog() {
    val dialog = AppDialog.IxdenixDialogBuilder(this)
      .setTitleTextRes(2131953204)
      .setDescriptionRes(2131953888)
      .setNegativeTextRes(2131953203)
      .setNegativeTextColor(2131951834)
      .setTitleBackgroundColor(2131099716)
      .setPositiveListener(object : AppDialog.DialogClickListener {
        override fun onClick() {
          finish()
        }
      })
      .build()
    dialog.show()
  }

  /**
   * Informational only, with no positive action attached.
   */
  private fun showDownloadInProgressDialog() {
    val dialog = AppDialog.IxdenixDialogBuilder(this)
      .setTitleTextRes(2131952222)
      .setDescriptionRes(2131951847)
      .setNegativeTextRes(2131952706)
      .setTitleBackgroundColor(2131099716)
      .build()
    dialog.show()
  }

  private fun stopMediaPlayback() {
    try {
      mediaBrowserHelper.getTransportControls()?.stop()
    } catch (e: Exception) {
      presenter.eventTracker.recordException(e)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(2131689472, menu)
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    // The media browser is disconnected before the view is detached from the presenter.
    mediaBrowserHelper.disconnect()
    presenter.detachView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Clearing the cache is blocked while any download runs, and the item is reported as not
    // handled in that case.
    if (item.itemId == R.id.menu_clear_cache) {
      if (hasDownloadingAudio()) {
        showDownloadInProgressDialog()
        return false
      }
      showClearCacheDialog()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the first permission is checked. When no rationale is due, a granted permission replays
    // the pending action and a denied one opens the settings dialog. When a rationale is due,
    // nothing happens.
    if (requestCode == 1000) {
      if (permissions.isEmpty()) return
      val showRationale =
        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
      if (!showRationale) {
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
          when (pendingAction) {
            1 -> playAudioAt(pendingPosition)
            2 -> showClearCacheDialog()
          }
        } else CommonDialog.showStoragePermissionSettings(this)
      }
    }
  }

  companion object

  /**
   * When it connects to a session that already has metadata, restores playingPosition from the
   * numeric media id and marks that row as playing or not. If the id is not in the list,
   * playingPosition becomes -1 and no row is touched.
   */
  private inner class MediaBrowserConnectionHelper(context: Context) :
    MediaBrowserHelper(context, MusicPlayBackService::class.java) {
    override fun onMediaControllerConnected(mediaController: MediaControllerCompat) {
      super.onMediaControllerConnected(mediaController)
      if (mediaController.metadata != null) {
        val mediaId = mediaController.metadata.description.mediaId
        val playbackState = mediaController.playbackState
        playingPosition = indexOfAudio(mediaId!!.toLong())
        if (playingPosition >= 0)
          adapter?.updateDownloadState(
            playingPosition,
            playbackState.state == PlaybackStateCompat.STATE_PLAYING
          )
      }
    }
  }

  /**
   * Maps controller states onto the playingPosition row: playing sets true, paused and stopped set
   * false, and other states are ignored.
   */
  private inner class MediaBrowserListener : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
      super.onPlaybackStateChanged(playbackState)
      when (playbackState.state) {
        PlaybackStateCompat.STATE_PLAYING ->
          adapter?.updateDownloadState(
            playingPosition, true
          )
        PlaybackStateCompat.STATE_PAUSED ->
          adapter?.updateDownloadState(
            playingPosition, false
          )
        PlaybackStateCompat.STATE_STOPPED ->
          adapter?.updateDownloadState(
            playingPosition, false
          )
      }
    }
  }
}
