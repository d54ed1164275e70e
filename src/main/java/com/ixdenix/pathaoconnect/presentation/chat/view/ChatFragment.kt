/*
 * Runs a chat screen: it renders the message history, takes typed text, quick-reply presets,
 * suggestions, images and voice notes, and shows connection state. The fragment is the view half
 * of a presenter pair: user actions go out as presenter calls, and results come back through the
 * ChatContract.ChatView overrides, several of which move onto the UI thread with runOnUiThread.
 * The config bundle from newInstance must be present before onCreate reads it. The presenter is
 * created and attached in onCreateView, and history and presets are requested only after
 * setupViews has built the adapters. Shared state includes the preset list handed to
 * PresetMessageAdapter, the audio recorder and player, and a few flags that gate suggestions and
 * text matching.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.databinding.FragmentChatBinding
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageViewType
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetSuggestionItem
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageState
import com.ixdenix.pathaoconnect.presentation.chat.ChatContract
import com.ixdenix.pathaoconnect.presentation.chat.IncomingCallListener
import com.ixdenix.pathaoconnect.presentation.chat.IncomingCallReceiver
import com.ixdenix.pathaoconnect.presentation.imagepicker.ChatCameraActivity
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig
import com.ixdenix.pathaoconnect.presentation.widget.MessageBoxWidget
import com.ixdenix.pathaoconnect.utils.ChatDependencyInjector
import com.ixdenix.pathaoconnect.utils.OnActivityResultListener
import com.ixdenix.pathaoconnect.utils.PhotoUtils
import com.ixdenix.pathaoconnect.utils.TooltipPreferenceHelper
import com.ixdenix.pathaoconnect.utils.clearTempFiles
import com.ixdenix.pathaoconnect.utils.dpToPx
import com.ixdenix.pathaoconnect.utils.formatTimestamp
import com.ixdenix.pathaoconnect.utils.getReadMediaPermission
import com.ixdenix.pathaoconnect.utils.hasRecordAudioPermission
import com.ixdenix.pathaoconnect.utils.hasCameraPermission
import com.ixdenix.pathaoconnect.utils.hasPhoneStatePermission
import com.ixdenix.pathaoconnect.utils.hideView
import com.ixdenix.pathaoconnect.utils.loadImage
import com.ixdenix.pathaoconnect.utils.logMessage
import com.ixdenix.pathaoconnect.utils.registerForActivityResult2
import com.ixdenix.pathaoconnect.utils.showView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Besides the chat view contract, it receives incoming-call notices from IncomingCallReceiver and
 * activity results for the launchers created with registerForActivityResult2.
 */
class ChatFragment : Fragment(),
    ChatContract.ChatView,
    IncomingCallListener,
    OnActivityResultListener {

    companion object {
        /**
         * Stores the config under "chat_config", the only key onCreate reads; a fragment built any
         * other way leaves chatConfig unset, and the first access to it throws.
         */
        fun newInstance(chatConfig: ChatConfig): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle().apply {
                putParcelable("chat_config", chatConfig)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Tag for the logMessage calls in onPause and onDestroyView.
     */
    private val logTag = "SOCKET_STATUS"
    /**
     * How long the "Connected" status line stays up before connectionTimeoutRunnable hides it; a
     * connecting status cancels the pending hide, so "Connecting.." stays visible.
     */
    private val connectionTimeoutMs = 2000L

    /**
     * Non-null only between onCreateView and the end of onDestroyView; callbacks that can arrive
     * outside that window use binding?. or return early on null.
     */
    private var binding: FragmentChatBinding? = null
    /**
     * A new presenter is created and attached each time onCreateView runs, and detached again in
     * onDestroyView.
     */
    lateinit var presenter: ChatContract.ChatPresenter
    private var snackbar: Snackbar? = null

    // RecyclerView & Adapters
    private lateinit var chatListAdapter: ChatListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The same list object is handed to PresetMessageAdapter, so each change here must be followed
     * by a notify call on presetMessageAdapter for the list on screen to match.
     */
    private val presetMessages = arrayListOf<PresetMessageViewType>()
    private var presetMessageAdapter: PresetMessageAdapter? = null

    // Bottom Sheets & Popups
    private var presetMessageBottomSheet: PresetMessageInputBottomSheet? = null
    private var popupWindow: PopupWindow? = null
    private var popupMenu: PopupMenu? = null

    // Audio Recording
    private lateinit var mediaRecorder: MediaRecorder
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Every recording file made during this fragment's life, in order; onRecordSubmit sends only
     * the last one.
     */
    private val recordedFiles = arrayListOf<File>()
    /**
     * Numbers the recording files so each take gets a new name: 0AudioRecording.aac, then
     * 1AudioRecording.aac, and so on.
     */
    private var recordingIndex = 0
    /**
     * Set when onVoiceModeChanged begins a take and cleared in onRecordingStopped; guards the
     * recorder stop and keeps the image tooltip from appearing mid-recording.
     */
    private var isRecordingActive = false
    private var isPlayingVoice = false
    /**
     * fileId of the voice note being played or loaded; the progress loop finds its row by this id,
     * and stopVoiceUi clears it.
     */
    private var currentVoiceId: String? = null

    // Handlers & Receivers
    private val mainHandler = Handler()
    /**
     * Hides the socket status line; posted by setConnectedStatus and removed in onDestroyView and
     * when the socket is reported as not connected.
     */
    private val connectionTimeoutRunnable = Runnable {
        binding?.statusText?.visibility = View.GONE
    }
    private val incomingCallReceiver = IncomingCallReceiver(this)
    /**
     * Keeps registration to at most one, and makes unregisterCallReceiver act only after a
     * registration; unregistering a receiver that was never registered throws.
     */
    private var isCallReceiverRegistered = false
    /**
     * Set in setConnectedStatus just before the first registration and cleared in onDestroyView,
     * so each view registers its network callback once, on the first connected status.
     */
    private var isNetworkCallbackRegistered = false
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // Tooltip Management
    private var tooltipHelper: TooltipPreferenceHelper? = null
    /**
     * Copied from setMediaOptions; the image tooltip cannot appear until images are enabled.
     */
    private var isImageEnabled = false
    private val presetTooltipHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 5000 ms after the first-time preset tooltip appears: hides it, then gives the image
     * tooltip its chance, so the image tooltip follows the preset one instead of overlapping it.
     */
    private val hidePresetTooltipRunnable = Runnable {
        binding?.let {
            it.presetTooltip.visibility = View.GONE
            showImageTooltipIfNeeded()
        }
    }

    // Playback Progress
    private val playbackHandler = Handler(Looper.getMainLooper())

    // Data & State
    private lateinit var chatConfig: ChatConfig
    /**
     * Host callback for closing, service actions and analytics; while it is unset those actions
     * and every logEvent do nothing.
     */
    private var chatViewListener: IxdenixConnect.ChatViewListener? = null

    // Set when the input text is filled programmatically so the next text change is not matched against presets
    private var isSendingMessage = false
    /**
     * Cleared once the user sends anything (typed text, a suggestion, or a preset from the menu);
     * after that this fragment stops showing or hiding the message box suggestions.
     */
    private var canShowSuggestions = true

    /**
     * Resolved on the first copy, which needs the fragment attached to a context.
     */
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Read during construction, so IxdenixConnect must already be initialised when this fragment is
     * created.
     */
    private val errorListener = IxdenixConnect.instance.errorListener

    // Activity Result Launchers
    private val imageLauncher = registerForActivityResult2(2222, this)
    /**
     * Request codes 2222 for the gallery intent and 4444 for the camera screen are the values
     * onActivityResult switches on; 2222 is also the code given to PhotoUtils.compressPhoto for
     * photo-picker results.
     */
    private val cameraLauncher = registerForActivityResult2(4444, this)

    /**
     * Activity Result launchers must be registered while the fragment is being created, hence
     * field initialisers. A granted read permission goes straight to the picker; a denial does
     * nothing.
     */
    private val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) pickImageFromGallery()
        }

    /**
     * Photo-picker route. A cancelled pick gives a null uri and sends nothing. The uri goes
     * through PhotoUtils.compressPhoto with the same code as the ACTION_PICK fallback, and a null path
     * sends nothing.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            val path = PhotoUtils.compressPhoto(requireContext(), uri, 2222).path
            if (path != null) {
                presenter.sendImage(path)
            }
        }
    }

    /**
     * A granted camera permission opens the camera screen; a denial does nothing.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) launchCamera()
        }

    /**
     * The result is ignored: after granting, the user has to start recording again for
     * onVoiceModeChanged to find the permission.
     */
    private val multiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    /**
     * The read uses !!, so arguments without the "chat_config" entry throw here, while null
     * arguments skip the read and leave chatConfig unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chatConfig = it.getParcelable<ChatConfig>("chat_config")!!
        }
    }

    /**
     * The presenter is attached before the binding is inflated, so any view call it makes in
     * between finds binding null and is skipped by the null checks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initPresenter()
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    /**
     * setupViews must run first: loadChat and loadPresetMessages lead to callbacks that use
     * chatListAdapter and presetMessageAdapter, which setupViews creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        initRxErrorHandler()
        presenter.loadChat()
        presenter.loadPresetMessages()

        logEvent("ChatScreenVisit")
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Releases what should not outlive the visible screen: presenter hooks, the call receiver,
     * voice playback and its progress loop, an active recording, and preset popups. Any exception
     * is swallowed so the lifecycle call still completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            logMessage(logTag, "onPause")
            presenter.onPause()
            unregisterCallReceiver()

            playbackHandler.removeCallbacks(playbackProgressRunnable)

            // A playing player is stopped, and any player is released here.
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
            }
            mediaPlayer = null

            // The recording is stopped through the message box widget rather than the recorder
            // directly, so the widget's record UI is reset as well.
            if (isRecordingActive) {
                binding?.let {
                    it.messageBox.resetRecordTick()
                    it.messageBox.stopRecording()
                }
            }
            hidePresetViews()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Removes the pending tooltip hide so it cannot run after destruction; the context is still
     * available here for clearTempFiles.
     */
    override fun onDestroy() {
        presetTooltipHandler.removeCallbacks(hidePresetTooltipRunnable)
        clearTempFiles(requireContext())
        super.onDestroy()
    }

    /**
     * The presenter is detached first so no further view callbacks reach a view that is being torn
     * down.
     */
    override fun onDestroyView() {
        logMessage(logTag, "onDestroyView")
        presenter.detachView(this)
        dismissPopups()
        mainHandler.removeCallbacks(connectionTimeoutRunnable)
        // Unregistering pairs with the reset flag below, letting the next view register again on
        // its first connected status.
        networkCallback?.let {
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(it)
        }
        networkCallback = null
        isNetworkCallbackRegistered = false
        super.onDestroyView()
        // Cleared last; callbacks arriving afterwards see null and skip their view work.
        binding = null
    }

    /**
     * Only the hardware keyboard flag is checked: a hidden keyboard re-evaluates the empty state,
     * anything else hides it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.let {
            if (newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
                updateEmptyState()
            } else {
                it.emptyStateView.visibility = View.GONE
            }
        }
    }

    /**
     * With no context tooltipHelper stays null, and every tooltip path then skips showing.
     */
    private fun initPresenter() {
        presenter = ChatDependencyInjector.createChatPresenter()
        presenter.attachView(this)
        context?.let {
            tooltipHelper = TooltipPreferenceHelper(it)
        }
    }

    // ==================== Rx Error Handling ====================

    private fun initRxErrorHandler() {
        // Installs a process-wide RxJava handler that drops undeliverable errors instead of
        // passing them to the thread's uncaught-exception handler; it replaces any handler set
        // earlier in the process.
        RxJavaPlugins.setErrorHandler { }
    }

    // ==================== Setup Methods ====================

    private fun setupViews() {
        // Uses only inflated views, so it can run before the list has its adapter or layout
        // manager.
        refreshHeader()

        // reverseLayout puts adapter position 0 at the bottom; the scroll-down button scrolls back
        // to 0, and the scroll checks treat position 0 as the newest row.
        linearLayoutManager = LinearLayoutManager(activity).apply {
            reverseLayout = true
        }

        // Row callbacks. Before a voice note plays, any note still playing or loading is stopped
        // and the new id stored, so the progress loop and stopVoiceUi work on the right row.
        chatListAdapter = ChatListAdapter(chatConfig.orderId, object : ChatListAdapter.ChatMessageItemChangeListener {
            override fun onVoicePlay(voiceMessage: VoiceMessage) {
                stopActiveVoiceMessage()
                currentVoiceId = voiceMessage.fileId
                presenter.playVoiceMessage(voiceMessage)
            }

            override fun onImageClick(url: String) {
                showImagePreview(url)
            }

            override fun onImageRetry(imageMessage: ImageMessage) {
                presenter.retryImageUpload(imageMessage)
            }

            override fun onVoiceStop() {
                stopRecordingPlayback()
            }

            override fun onMessageLongClick(chatMessage: String, anchorView: View) {
                showMessageMenu(chatMessage, anchorView)
            }
        })

        binding?.let { viewBinding ->
            viewBinding.messageList.layoutManager = linearLayoutManager
            viewBinding.messageList.adapter = chatListAdapter
            viewBinding.presetTooltip.visibility = View.GONE
        }

        setupToolbar()
        setupPresetAdapter()
        setupButtons()
        updateEmptyState()
    }

    private fun setupToolbar() {
        val viewBinding = binding ?: return

        viewBinding.toolbar.navigationIcon = context?.let {
            ContextCompat.getDrawable(it, com.ixdenix.pathaoconnect.R.drawable.ic_back)
        }

        viewBinding.toolbar.setNavigationOnClickListener {
            dismissPopups()
            chatViewListener?.onChatClosed()
        }
    }

    private fun dismissPopups() {
        popupWindow?.dismiss()
        popupMenu?.dismiss()
    }

    /**
     * Fills the pinned note and its time (0L when no time is set), but the layout starts hidden;
     * the listener from setupScrollListener decides when it shows. Change animations are turned
     * off so notifyItemChanged redraws rows without the cross-fade.
     */
    private fun refreshHeader() {
        val viewBinding = binding ?: return
        if (!chatConfig.additionalNote.isNullOrEmpty()) {
            viewBinding.pinnedMessageText.text = chatConfig.additionalNote
            viewBinding.pinnedMessageTimeText.text = formatTimestamp(chatConfig.additionalNoteTime ?: 0L, "hh:mm a")
        }
        viewBinding.pinnedMessageLayout.visibility = View.GONE
        (viewBinding.messageList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Builds the preset adapter on the shared presetMessages list; option clicks open the
     * per-preset menu and the add entry opens the add sheet.
     */
    private fun setupPresetAdapter() {
        val adapter = PresetMessageAdapter(presetMessages, object : PresetMessageAdapter.PresetMessageClickListener {
            override fun onItemOptionsClick(anchorView: View, messageEntity: PresetMessageItem) {
                showPresetPopup(anchorView, messageEntity.id, messageEntity.message)
            }

            override fun onAddNewClick() {
                showAddPresetSheet()
            }

            // isSendingMessage is set first so the text watcher skips the change that fillInput
            // makes; the input itself is filled 250 ms later.
            override fun onSuggestionSelected(message: String) {
                isSendingMessage = true
                binding?.messageBox?.resetMicIcon()
                Handler(Looper.getMainLooper()).postDelayed({
                    fillInput(message)
                }, 250)
            }
        })
        presetMessageAdapter = adapter

        binding?.presetRecyclerView?.adapter = adapter
    }

    /**
     * The cursor goes to the end of the text, e.g. a 12-character preset leaves the selection at
     * 12.
     */
    private fun fillInput(message: String) {
        val viewBinding = binding ?: return
        viewBinding.messageBox.getInputField().setText(message)
        viewBinding.messageBox.focusInput()
        viewBinding.messageBox.getInputField().setSelection(message.length)
    }

    private fun setupButtons() {
        val viewBinding = binding ?: return

        viewBinding.scrollDownButton.setOnClickListener {
            viewBinding.messageList.scrollToPosition(0)
            viewBinding.scrollDownButton.visibility = View.GONE
        }
        viewBinding.headerLayout.setOnClickListener {
            chatViewListener?.onServiceSelected(presenter.serviceInfo)
        }
        viewBinding.closeButton.setOnClickListener {
            dismissPopups()
            chatViewListener?.onChatClosed()
        }
        // The empty listeners here and on recordingOverlay make those views clickable, so they
        // take taps instead of letting them reach views behind.
        viewBinding.rootLayout.setOnClickListener { }

        // Keyboard detection by layout height only feeds the empty state, which only the user app
        // shows.
        if (chatConfig.isUserApp) {
            viewBinding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
                onRootLayoutChanged(viewBinding)
            }
        }

        viewBinding.presetTooltip.setOnClickListener {
            viewBinding.presetTooltip.visibility = View.GONE
        }
        viewBinding.imageTooltip.setOnClickListener {
            viewBinding.imageTooltip.visibility = View.GONE
        }
        viewBinding.detailsButton.setOnClickListener {
            chatViewListener?.onServiceChanged(presenter.serviceInfo)
        }
        viewBinding.callButton.setOnClickListener {
            onCallClicked()
        }
        viewBinding.recordingOverlay.setOnClickListener { }

        setupMessageBox()

        // Without a pinned note there is nothing for the scroll listener to show.
        if (!chatConfig.additionalNote.isNullOrEmpty()) {
            setupScrollListener()
        }

        viewBinding.addPresetButton.setOnClickListener {
            showAddPresetSheet()
        }
        viewBinding.filteredTextTv.setOnClickListener {
            onFilteredTextClicked(viewBinding)
        }

        // Waits a shorter time for an emptied input than for typed text before matching presets
        RxTextView.textChangeEvents(viewBinding.messageBox.getInputField()).debounce { event ->
            if (event.text().isEmpty()) {
                // Example: clearing the field is matched 100 ms after the last change, while
                // typing waits 300 ms after the last keystroke; every new change restarts the
                // wait.
                Observable.empty<Any>().delay(100, TimeUnit.MILLISECONDS)
            } else {
                Observable.empty<Any>().delay(300, TimeUnit.MILLISECONDS)
            }
        }.skip(1)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TextViewTextChangeEvent> {
                override fun onSubscribe(d: Disposable) {}

                // skip(1) drops the first debounced event, normally the current text that
                // RxTextView emits on subscribe. A set isSendingMessage consumes one event so
                // programmatic fills are not matched; otherwise the trimmed text picks the preset
                // with the earliest match, and a match swaps the suggestions for the filtered-text
                // chip.
                override fun onNext(event: TextViewTextChangeEvent) {
                    if (isSendingMessage) {
                        isSendingMessage = false
                    } else {
                        val match = findPresetMatch(event.text().toString().trim())
                        if (match != null) {
                            if (canShowSuggestions) {
                                viewBinding.messageBox.hideSuggestions()
                            }
                            showFilteredText(match.second)
                        } else {
                            hideFilteredText()
                        }
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Copies the chip text into the input with isSendingMessage set, so the resulting change is
     * not matched again, and puts the cursor at its end.
     */
    private fun onFilteredTextClicked(viewBinding: FragmentChatBinding) {
        isSendingMessage = true
        hideFilteredText()
        viewBinding.messageBox.getInputField().setText(viewBinding.filteredTextTv.text)
        viewBinding.messageBox.focusInput()
        viewBinding.messageBox.getInputField().setSelection(viewBinding.filteredTextTv.text.length)
        logEvent("RV2_FilteredreplyClicked")
    }

    /**
     * ACTION_DIAL opens the dialler with the number filled in and places no call itself; the
     * number is read from presenter.serviceInfo at click time.
     */
    private fun onCallClicked() {
        logEvent("ChatCallButtonClicked")
        val intent = Intent("android.intent.action.DIAL")
        val serviceInfo = presenter.serviceInfo
        intent.data = Uri.parse("tel:${serviceInfo?.phoneNumber}")
        context?.startActivity(intent)
    }

    private fun setupScrollListener() {
        val viewBinding = binding ?: return
        viewBinding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once the newest row (position 0) is in view, the scroll-down button is no longer
                // needed.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    viewBinding.scrollDownButton.visibility = View.GONE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With reverseLayout the highest index is the oldest row, at the top. Example: 10
                // rows with index 6 last visible gives 6 < 9, so the pinned note and the adapter
                // footer show; once index 9 is visible both hide.
                val lastIndex = linearLayoutManager.itemCount - 1
                val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
                setPinnedMessageVisible(lastVisible < lastIndex)
            }
        })
    }

    // ==================== UI State Methods ====================

    private fun setPinnedMessageVisible(visible: Boolean) {
        binding?.pinnedMessageLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        chatListAdapter.setFooterVisible(visible)
    }

    /**
     * Stops without releasing; the player is released in onPause or when playVoiceMessage replaces
     * it. Errors from a player in a bad state are ignored.
     */
    private fun stopRecordingPlayback() {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * A gap above 200 dp between the window root and this layout counts as an open soft keyboard.
     * For example, if dpToPx gives 600 px, a 2400 px root over a 1500 px layout leaves 900 px, so
     * the empty state is hidden.
     */
    private fun onRootLayoutChanged(viewBinding: FragmentChatBinding) {
        val rootLayout = viewBinding.rootLayout
        val heightDiff = rootLayout.rootView.height - viewBinding.rootLayout.height
        updateEmptyState(heightDiff > dpToPx(200f, context))
    }

    private fun updateEmptyState(keyboardVisible: Boolean = false) {
        val viewBinding = binding ?: return
        // Shown only with no rows, in the user app, and with no keyboard; callers that have no
        // keyboard reading pass the default false.
        val shouldShow = chatListAdapter.itemCount <= 0 && chatConfig.isUserApp && !keyboardVisible
        viewBinding.emptyStateView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun hideTooltips() {
        val viewBinding = binding ?: return
        if (viewBinding.presetTooltip.visibility == View.VISIBLE) {
            viewBinding.presetTooltip.visibility = View.GONE
        }
        if (viewBinding.imageTooltip.visibility == View.VISIBLE) {
            viewBinding.imageTooltip.visibility = View.GONE
        }
    }

    private fun hideImageTooltip() {
        val viewBinding = binding ?: return
        if (viewBinding.imageTooltip.visibility == View.VISIBLE) {
            viewBinding.imageTooltip.visibility = View.GONE
        }
    }

    /**
     * Needs all of: no recording, images enabled, the caller's report that the preset tooltip is
     * not showing, a tooltip helper, and helper.shouldShowTooltip for this order id.
     */
    private fun showImageTooltipIfNeeded(isPresetTooltipVisible: Boolean = false) {
        if (!isRecordingActive && isImageEnabled && !isPresetTooltipVisible) {
            val helper = tooltipHelper
            if (helper != null && helper.shouldShowTooltip(chatConfig.orderId)) {
                binding?.imageTooltip?.visibility = View.VISIBLE
            }
        }
    }

    private fun showFilteredText(message: String) {
        val viewBinding = binding ?: return
        viewBinding.filteredTextTv.showView()
        viewBinding.filteredTextTv.text = message
    }

    /**
     * Hiding the chip brings the message box suggestions back, unless the user has already sent
     * something.
     */
    private fun hideFilteredText() {
        val viewBinding = binding ?: return
        viewBinding.filteredTextTv.hideView()
        if (canShowSuggestions) {
            viewBinding.messageBox.showSuggestions()
        }
    }

    /**
     * A 100 ms pulse; API 26 and above take a VibrationEffect, older versions the plain duration
     * call.
     */
    private fun vibrate() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(100L)
        }
    }

    /**
     * Wires message box events: sending text and suggestions, image sources, the quick-reply
     * layout, and voice recording start, stop and submit.
     */
    private fun setupMessageBox() {
        val viewBinding = binding ?: return
        viewBinding.messageBox.setListener(object : MessageBoxWidget.MessageBoxWidgetListener {
            override fun onFirstInput() {
                hideTooltips()
            }

            override fun onMicStopped() {
                viewBinding.presetChatLayout.visibility = View.GONE
            }

            override fun onSuggestionSelected(suggestion: String) {
                logEvent("ChatSuggestionClicked")
                canShowSuggestions = false
                presenter.sendMessage(suggestion)
            }

            // onClose starts the gallery flow and onCancel the camera flow.
            override fun onClose() {
                openGallery()
            }

            override fun onCancel() {
                openCamera()
            }

            override fun onMessageSent(message: String) {
                canShowSuggestions = false
                logEvent("ChatSendMessageClicked")
                presenter.sendMessage(message)
            }

            // This event hides the preset tooltip and opens the quick-reply layout, logging the
            // quick-reply event.
            override fun onRecordStart() {
                viewBinding.presetTooltip.visibility = View.GONE
                logEvent("RV2_OpenquickReply")
                viewBinding.presetChatLayout.visibility = View.VISIBLE
            }

            override fun onPresetClick() {
                hideImageTooltip()
                showImageSourceDialog()
            }

            // With the audio permission held, starts a take: playback stops, each take gets a new
            // file and a new MediaRecorder, and the overlay is shown before prepare. Failures of
            // prepare or start go to errorListener; isRecordingActive is already true, so
            // onRecordingStopped still tears the recorder down.
            override fun onVoiceModeChanged(showSlideText: Boolean) {
                stopRecordingPlayback()
                if (!isRecordingActive) {
                    hideTooltips()
                    if (hasRecordAudioPermission(getHostActivity())) {
                        vibrate()
                        isRecordingActive = true
                        if (canShowSuggestions) {
                            viewBinding.messageBox.hideSuggestions()
                        }
                        viewBinding.messageBox.startRecording(showSlideText)
                        // Path is filesDir plus "/" and the index, e.g. index 2 gives
                        // 2AudioRecording.aac; the index is bumped at once so this fragment never
                        // reuses a name.
                        val outputFile = File(activity?.filesDir?.path, "/" + recordingIndex + "AudioRecording.aac")
                        recordingIndex += 1
                        recordedFiles.add(outputFile)
                        prepareRecorder(outputFile)
                        viewBinding.recordingOverlay.visibility = View.VISIBLE
                        try {
                            mediaRecorder.prepare()
                            mediaRecorder.start()
                        } catch (e: IllegalStateException) {
                            errorListener.onError(e)
                        } catch (e: IOException) {
                            errorListener.onError(e)
                        }
                    } else if (shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                        // Shown after an earlier denial when the system suggests explaining; no
                        // request is made on this path.
                        showPermissionRationale(
                            com.ixdenix.pathaoconnect.R.string.audio_permission_title,
                            com.ixdenix.pathaoconnect.R.string.audio_permission_message
                        )
                    } else {
                        // READ_PHONE_STATE is requested alongside only when the config enables it,
                        // the same flag registerCallReceiver checks.
                        val permissions = if (chatConfig.isPhoneStatePermissionEnabled) {
                            arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE")
                        } else {
                            arrayOf("android.permission.RECORD_AUDIO")
                        }
                        multiplePermissionsLauncher.launch(permissions)
                    }
                }
            }

            // Does nothing without an active take. stop throws a RuntimeException when the take
            // holds no usable audio, such as one released almost at once; the recorder is still
            // reset and released, so the next take builds a new one.
            override fun onRecordingStopped() {
                if (isRecordingActive) {
                    if (canShowSuggestions) {
                        viewBinding.messageBox.showSuggestions()
                    }
                    try {
                        mediaRecorder.stop()
                    } catch (e: RuntimeException) {
                        errorListener.onError(e)
                    }
                    vibrate()
                    mediaRecorder.reset()
                    mediaRecorder.release()
                    isRecordingActive = false
                    viewBinding.recordingOverlay.visibility = View.GONE
                }
            }

            // Sends the latest file; with no recordings yet nothing is sent.
            override fun onRecordSubmit() {
                if (recordedFiles.size > 0) {
                    presenter.sendVoiceMessage(recordedFiles[recordedFiles.lastIndex].path)
                }
            }

            override fun onAttachmentClicked(event: String) {
                logEvent(event)
            }
        })
    }

    private fun showPermissionRationale(titleRes: Int, descRes: Int) {
        val dialog = PermissionRationaleDialog.newInstance(titleRes, descRes)
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Source, then format, then encoder, then output file is the order MediaRecorder accepts
     * before prepare; the audio is AAC in an MPEG-4 container.
     */
    private fun prepareRecorder(f: File) {
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(f.path)
        }
    }

    // ==================== Popup/Bottom Sheet Methods ====================

    private fun showPresetPopup(anchorView: View, id: Long, message: String) {
        // The menu is kept in popupMenu so dismissPopups can close it.
        val ppm = PopupMenu(ContextThemeWrapper(requireContext(), com.ixdenix.pathaoconnect.R.style.PopupMenuStyle), anchorView)
        popupMenu = ppm
        ppm.gravity = Gravity.END
        ppm.menuInflater?.inflate(com.ixdenix.pathaoconnect.R.menu.menu_preset_message, ppm.menu)
        ppm.setOnMenuItemClickListener { item -> onPresetMenuItemClicked(message, id, item) }
        ppm.show()
    }

    /**
     * Send also turns suggestions off; Edit opens the sheet in edit mode with a callback bound to
     * this preset id; Delete goes to the presenter. Every item click is reported as handled.
     */
    private fun onPresetMenuItemClicked(message: String, id: Long, item: MenuItem): Boolean {
        when (item.itemId) {
            com.ixdenix.pathaoconnect.R.id.actionSend -> {
                canShowSuggestions = false
                binding?.messageBox?.hideSuggestions()
                presenter.sendMessage(message)
            }

            com.ixdenix.pathaoconnect.R.id.actionEdit -> {
                presetMessageBottomSheet = PresetMessageInputBottomSheet.newInstance(
                    true,
                    message,
                    chatConfig.isUserApp,
                    PresetMessageCallback(this, id)
                )
                presetMessageBottomSheet?.show(
                    requireActivity().supportFragmentManager,
                    "preset_input_bottom_sheet"
                )
            }

            com.ixdenix.pathaoconnect.R.id.actionDelete -> {
                presenter.deletePresetMessage(id)
            }
        }
        return true
    }

    /**
     * Long-press popup with a copy card. It is not focusable, so the input keeps focus, and a
     * touch outside dismisses it.
     */
    private fun showMessageMenu(message: String, anchorView: View) {
        val view = LayoutInflater.from(context).inflate(com.ixdenix.pathaoconnect.R.layout.popup_copy_message, null)

        popupWindow = PopupWindow(
            view,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val copyLayout = view.findViewById<CardView>(com.ixdenix.pathaoconnect.R.id.copyCard)
        copyLayout.setOnClickListener { copyMessage(message) }

        popupWindow?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isOutsideTouchable = true
            it.isFocusable = false
            it.isTouchable = true
            it.showAsDropDown(anchorView)
        }
    }

    /**
     * The popup is dismissed before copying; the clip label is "message", and the haptic tick
     * ignores the global haptic setting.
     */
    private fun copyMessage(message: String) {
        popupWindow?.dismiss()
        val clipData = ClipData.newPlainText("message", message)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(requireContext(), getString(com.ixdenix.pathaoconnect.R.string.message_copied), Toast.LENGTH_SHORT).show()
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    /**
     * Opens the sheet in add mode; a submitted entry goes to the presenter, and a discard shows
     * the invalid-message bar (type 2).
     */
    private fun showAddPresetSheet() {
        logEvent("RV2_AddnewQuickreply")
        presetMessageBottomSheet = PresetMessageInputBottomSheet.newInstance(
            false,
            null,
            chatConfig.isUserApp,
            object : PresetMessageInputBottomSheet.PresetBottomSheetCallbackListener {
                override fun onMessageSubmitted(messageEntity: MessageEntity) {
                    presenter.savePresetMessage(messageEntity)
                }

                override fun onDiscarded() {
                    showMessage(2)
                }
            }
        )
        presetMessageBottomSheet?.show(requireActivity().supportFragmentManager, "preset_input_bottom_sheet")
    }

    /**
     * Bottom-anchored, full-width chooser; each option closes the dialog before its flow starts.
     */
    private fun showImageSourceDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(com.ixdenix.pathaoconnect.R.layout.dialog_image_source)
        dialog.window?.attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.findViewById<View>(com.ixdenix.pathaoconnect.R.id.cameraOption).setOnClickListener {
            dialog.dismiss()
            logEvent("RV2_TakeFromCameraClicked")
            openCamera()
        }
        dialog.findViewById<View>(com.ixdenix.pathaoconnect.R.id.galleryOption).setOnClickListener {
            dialog.dismiss()
            logEvent("RV2_SelectFromGalleryClicked")
            openGallery()
        }
        dialog.show()
    }

    // ==================== Snackbar / Messages ====================

    fun showMessage(snackbarType: Int) {
        // Types 2, 3 and 4 map to the invalid, error and deleted texts; any other value shows
        // nothing.
        when (snackbarType) {
            2 -> showMessageBar(getString(com.ixdenix.pathaoconnect.R.string.preset_message_invalid))
            3 -> showMessageBar(getString(com.ixdenix.pathaoconnect.R.string.preset_message_error))
            4 -> showMessageBar(getString(com.ixdenix.pathaoconnect.R.string.preset_message_deleted))
        }
    }

    /**
     * Builds a short snackbar with empty text, clears its background and adds the inflated
     * snackbar_message layout, so the look comes from that layout.
     */
    private fun showMessageBar(message: String) {
        createSnackbar(needIndefiniteDuration = false)
        val snackbarContent = layoutInflater.inflate(com.ixdenix.pathaoconnect.R.layout.snackbar_message, null)
        snackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
        val snackbarView = snackbar?.view as Snackbar.SnackbarLayout
        (snackbarContent.findViewById<TextView>(com.ixdenix.pathaoconnect.R.id.snackbarText)).text = message
        snackbarView.addView(snackbarContent)
        snackbar?.show()
    }

    /**
     * Replaces the stored snackbar; with no binding the previous one is kept.
     */
    private fun createSnackbar(needIndefiniteDuration: Boolean) {
        val viewBinding = binding ?: return
        snackbar = Snackbar.make(
            viewBinding.rootLayout, "",
            if (needIndefiniteDuration) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT
        )
    }

    // ==================== Audio Playback ====================

    private val playbackProgressRunnable = object : Runnable {
        // Progress loop for the current voice note: while the player runs, it reposts itself with
        // no delay and feeds the row's AudioViewHolder the position in milliseconds. Once the
        // player stops, that row is reset to 0 and the note marked STOPPED. A row off screen just
        // misses updates, and any exception, a null currentVoiceId included, ends the loop.
        override fun run() {
            try {
                val position = chatListAdapter.indexOfVoiceMessage(currentVoiceId!!)
                if (position >= 0 && mediaPlayer != null) {
                    val holder = binding?.messageList?.findViewHolderForAdapterPosition(position)
                    if (holder is AudioViewHolder) {
                        holder.updateProgress(mediaPlayer?.currentPosition!!)
                    }
                    if (mediaPlayer!!.isPlaying) {
                        playbackHandler.postDelayed(this, 0)
                    } else {
                        isPlayingVoice = false
                        (holder as? AudioViewHolder)?.updateProgress(0)
                        stopVoiceUi(currentVoiceId)
                        playbackHandler.removeCallbacks(this)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Only a note still PLAYING or LOADING is stopped; any other state is left as it is.
     */
    private fun stopActiveVoiceMessage() {
        if (currentVoiceId != null) {
            if (chatListAdapter.getVoiceMessage(currentVoiceId!!)?.state != VoiceMessageState.PLAYING &&
                chatListAdapter.getVoiceMessage(currentVoiceId!!)?.state != VoiceMessageState.LOADING
            ) {
                return
            }
            stopRecordingPlayback()
            stopVoiceUi(currentVoiceId!!)
        }
    }

    /**
     * currentVoiceId is cleared before the row update, so the progress loop no longer has a
     * current note.
     */
    fun stopVoiceUi(voiceId: String?) {
        if (voiceId == null) return
        currentVoiceId = null
        chatListAdapter.updateVoiceState(voiceId, VoiceMessageState.STOPPED)
    }

    /**
     * A failed start is ignored and the loop is posted anyway; it ends by itself once it finds the
     * player not playing.
     */
    private fun startPlayback() {
        try {
            mediaPlayer!!.start()
        } catch (ignored: Exception) {
        }
        playbackHandler.postDelayed(playbackProgressRunnable, 0)
        isPlayingVoice = true
    }

    // ==================== Network ====================

    private fun registerNetworkCallback() {
        // On API 24 and above, default-network callbacks report changes for the life of the view
        // and are forwarded to the presenter on the UI thread; older versions get a single check
        // at registration time.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    activity?.runOnUiThread {
                        presenter.onNetworkStateChanged(true)
                    }
                }

                override fun onLost(network: Network) {
                    activity?.runOnUiThread {
                        presenter.onNetworkStateChanged(false)
                    }
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                }
            }
            manager.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } else {
            presenter.onNetworkStateChanged(checkNetwork(manager))
        }
    }

    /**
     * Connected only when an active network exists and reports itself connected.
     */
    private fun checkNetwork(cm: ConnectivityManager): Boolean {
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    /**
     * Registers for PHONE_STATE broadcasts only when voice is on, the config enables phone state,
     * the permission is held and no registration is active.
     */
    private fun registerCallReceiver(isVoiceEnabled: Boolean) {
        if (isVoiceEnabled) {
            if (chatConfig.isPhoneStatePermissionEnabled && hasPhoneStatePermission(getHostActivity()) && !isCallReceiverRegistered) {
                activity?.registerReceiver(incomingCallReceiver, IntentFilter("android.intent.action.PHONE_STATE"))
                isCallReceiverRegistered = true
            }
        }
    }

    private fun unregisterCallReceiver() {
        if (isCallReceiverRegistered) {
            activity?.unregisterReceiver(incomingCallReceiver)
            isCallReceiverRegistered = false
        }
    }

    // ==================== Preset Matching ====================

    private fun findPresetMatch(query: String): Pair<Int, String>? {
        if (query.isEmpty()) return null
        return presetMessages
            .filter { it.viewType == 2 && (it as PresetMessageItem).message.indexOf(query) > -1 }
            .map {
                val presetItem = it as PresetMessageItem
                Pair(presetItem.message.indexOf(query), presetItem.message)
            }
            .minByOrNull { it.first }
    }

    // ==================== View Callbacks ====================

    override fun onMessageSendFailed(errorMessage: String, tempId: String) {
        // The failed message's temporary row is removed before the error bar appears.
        chatListAdapter.removeImageMessage(tempId)
        showMessageBar(errorMessage)
    }

    /**
     * Analytics events go to the host through onLinkClicked.
     */
    override fun logEvent(eventName: String) {
        chatViewListener?.onLinkClicked(eventName)
    }

    override fun onSessionExpired() {
        IxdenixConnect.instance.errorListener.onTokenExpired()
    }

    /**
     * A non-empty list replaces the presets; an empty one fills in placeholder suggestions. The
     * first time ever (pref unset) the preset tooltip shows for 5000 ms and the pref is set so it
     * stays off; otherwise the image tooltip may show at once.
     */
    override fun onPresetMessagesLoaded(messageList: ArrayList<PresetMessageViewType>) {
        if (messageList.isNotEmpty()) {
            presetMessages.clear()
            presetMessages.addAll(messageList)
            presetMessageAdapter?.notifyDataSetChanged()
        } else {
            populatePresetSuggestions()
        }

        binding?.messageBox?.showPresetMessage()

        val helper = tooltipHelper
        if (helper != null && !helper.getBooleanPref("key_preset_msg_tooltip")) {
            tooltipHelper?.setBooleanPref("key_preset_msg_tooltip", true)
            binding?.presetTooltip?.visibility = View.VISIBLE
            presetTooltipHandler.postDelayed(hidePresetTooltipRunnable, 5000)
        } else {
            showImageTooltipIfNeeded()
        }
    }

    /**
     * Hides the input and quick replies and gives the list a 16 dp bottom padding in place of the
     * input.
     */
    override fun disableChatInput() {
        val viewBinding = binding ?: return
        viewBinding.messageBox.visibility = View.GONE
        viewBinding.messageBox.clearInputFocus()
        viewBinding.filteredTextTv.hideView()
        hidePresetViews()
        viewBinding.messageList.setPadding(
            viewBinding.messageList.paddingLeft,
            viewBinding.messageList.paddingTop,
            viewBinding.messageList.paddingRight,
            dpToPx(16f, context)
        )
    }

    /**
     * Placeholder entries: two strings for the user app, one otherwise.
     */
    private fun populatePresetSuggestions() {
        presetMessages.clear()
        if (chatConfig.isUserApp) {
            presetMessages.add(PresetSuggestionItem(requireContext().getString(com.ixdenix.pathaoconnect.R.string.preset_suggestion_first)))
            presetMessages.add(PresetSuggestionItem(requireContext().getString(com.ixdenix.pathaoconnect.R.string.preset_suggestion_second)))
        } else {
            presetMessages.add(PresetSuggestionItem(getString(com.ixdenix.pathaoconnect.R.string.preset_suggestion_default)))
        }
        presetMessageAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the preset controls and empties the shared list.
     */
    override fun hidePresetMessages() {
        binding?.let {
            it.messageBox.hidePresetMessage()
            it.presetChatLayout.visibility = View.GONE
        }
        presetMessages.clear()
    }

    /**
     * Replaces any previous player, prepares the url synchronously on the calling thread and
     * starts playback; on failure the error is reported and the row goes back to STOPPED.
     */
    override fun playVoiceMessage(url: String, id: String) {
        if (id != currentVoiceId) {
            currentVoiceId = id
        }
        mediaPlayer?.release()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(url)
            mediaPlayer!!.prepare()
            startPlayback()
            chatListAdapter.updateVoiceState(id, VoiceMessageState.PLAYING)
        } catch (e: Exception) {
            errorListener.onError(e)
            stopVoiceUi(id)
        }
    }

    /**
     * Stores the image flag, then re-checks the image tooltip, passing whether the preset tooltip
     * is up so they don't overlap, before configuring the message box. The call receiver
     * registration is tried even without a binding.
     */
    override fun setMediaOptions(isVoiceEnabled: Boolean, isImageEnabled: Boolean) {
        binding?.let {
            this.isImageEnabled = isImageEnabled
            showImageTooltipIfNeeded(it.presetTooltip.visibility == View.VISIBLE)
            it.imageTooltip.applyEndMargin(isVoiceEnabled, isImageEnabled)
            it.messageBox.setOptions(isVoiceEnabled, isImageEnabled)
        }
        registerCallReceiver(isVoiceEnabled)
    }

    override fun onImageUploaded(tempId: String, id: String) {
        logEvent("RV2_ImageUploaded")
        chatListAdapter.updateImageMessageId(tempId, id)
    }

    /**
     * Replaces the rows and the read marker, then re-evaluates the empty state; temp files are
     * cleared only when the caller asks.
     */
    override fun onChatHistoryLoaded(history: ArrayList<ChatMessage>, lastSeenAt: Long?, shouldClearNotifications: Boolean) {
        chatListAdapter.setMessages(history, lastSeenAt)
        updateEmptyState()
        if (shouldClearNotifications) {
            clearTempFiles(requireContext())
        }
    }

    override fun closeChat() {
        dismissPopups()
        chatViewListener?.onChatClosed()
    }

    /**
     * Ignored once the user has sent something; the suggestion row shows only while no
     * filtered-text chip is visible.
     */
    override fun onSuggestionsReceived(suggestions: List<String>) {
        if (canShowSuggestions) {
            canShowSuggestions = true
            binding?.let { viewBinding ->
                viewBinding.messageBox.setSuggestions(suggestions, chatConfig.isUserApp)
                if (viewBinding.filteredTextTv.visibility == View.GONE) {
                    viewBinding.messageBox.showSuggestions()
                }
            }
        }
    }

    /**
     * Updates the read marker on the UI thread; an adapter failure goes to errorListener.
     */
    override fun onMessageSeen(timestamp: Long) {
        activity?.runOnUiThread {
            try {
                chatListAdapter.setLastReadTime(timestamp)
            } catch (e: Exception) {
                errorListener.onError(e)
            }
        }
    }

    override fun onImageUploadFailed(tempId: String) {
        chatListAdapter.markImageFailed(tempId)
    }

    override fun showPresetAddError() {
        presetMessageBottomSheet?.showError(getString(com.ixdenix.pathaoconnect.R.string.preset_message_add_failed))
    }

    /**
     * Casts the activity, so it throws when the fragment is not attached.
     */
    override fun getHostActivity(): Activity {
        return activity as Activity
    }

    /**
     * Closes the add sheet and appends the new preset. If the list starts with a view-type-1
     * entry, all entries are removed first with a range-removed notify; the list then scrolls to
     * the new last index before the insert is announced.
     */
    override fun onPresetMessageAdded(presetMessageItem: PresetMessageItem) {
        logEvent("RV2_QuickreplysAdded")
        presetMessageBottomSheet?.dismiss()

        presetMessageAdapter?.let { adapter ->
            if (presetMessages[0].viewType == 1) {
                val oldSize = presetMessages.size
                presetMessages.clear()
                adapter.notifyItemRangeRemoved(0, oldSize)
            }
            presetMessages.add(presetMessageItem)
            binding?.presetRecyclerView?.scrollToPosition(presetMessages.size - 1)
            adapter.notifyItemInserted(presetMessages.size - 1)
        }
    }

    override fun addImageMessage(imageMessage: ImageMessage) {
        chatListAdapter.addImageMessage(imageMessage)
    }

    /**
     * Resets the mic icon, hides quick replies, closes the preset sheet and any popup.
     */
    override fun hidePresetViews() {
        binding?.let {
            it.messageBox.resetMicIcon()
            it.presetChatLayout.hideView()
        }
        presetMessageBottomSheet?.dismiss()
        dismissPopups()
    }

    override fun onMessageSent(tempId: String, id: String) {
        chatListAdapter.resolveVoiceMessage(tempId, id)
    }

    /**
     * Applied on the UI thread: an ended chat swaps the input and actions for the ended layout and
     * footer, and the notice banner is hidden either way.
     */
    override fun setChatEnded(isEnded: Boolean) {
        activity?.runOnUiThread {
            setChatEndedState(isEnded)
        }
    }

    private fun setChatEndedState(isEnded: Boolean) {
        try {
            binding?.let {
                it.footerText.visibility = if (isEnded) View.VISIBLE else View.GONE
                it.chatEndedLayout.visibility = if (isEnded) View.VISIBLE else View.GONE
                it.inputContainer.visibility = if (isEnded) View.GONE else View.VISIBLE
                it.actionsLayout.visibility = if (isEnded) View.GONE else View.VISIBLE
                it.noticeBanner.visibility = View.GONE
            }
        } catch (e: Exception) {
            errorListener.onError(e)
        }
    }

    /**
     * Presets are reloaded whether or not the update worked, so the list follows the stored state.
     */
    override fun onPresetMessageUpdated(isSuccess: Boolean) {
        if (!isSuccess) {
            presetMessageBottomSheet?.showError(getString(com.ixdenix.pathaoconnect.R.string.preset_message_update_failed))
        }
        presenter.loadPresetMessages()
    }

    override fun showSendError() {
        showMessageBar(getString(com.ixdenix.pathaoconnect.R.string.something_went_wrong))
    }

    override fun onNewMessage(chatMessage: ChatMessage) {
        activity?.runOnUiThread {
            addChatMessage(chatMessage)
        }
    }

    /**
     * For the user's own messages, the scroll-down button is decided before the row is added, by
     * whether the newest row was in view.
     */
    private fun addChatMessage(message: ChatMessage) {
        try {
            if (message.sentByMe) {
                updateScrollVisibility()
            }
            chatListAdapter.addMessage(message)
            updateEmptyState()
        } catch (e: Exception) {
            errorListener.onError(e)
        }
    }

    private fun updateScrollVisibility() {
        val viewBinding = binding ?: return
        // Position 0 is the newest row, so any other first-visible position means the user has
        // scrolled away from the bottom.
        if (chatListAdapter.messages.size > 0 && linearLayoutManager.findFirstVisibleItemPosition() != 0) {
            viewBinding.scrollDownButton.visibility = View.VISIBLE
            return
        }
        viewBinding.scrollDownButton.visibility = View.GONE
    }

    /**
     * Messages for another order are ignored; for this one the presenter reloads instead of the
     * message being appended.
     */
    fun onMessageReceived(message: ChatMessage, orderId: String) {
        if (chatConfig.orderId == orderId) {
            presenter.refreshMessages()
        }
    }

    /**
     * Indefinite snackbar with the offline layout; it stays until hideOfflineState dismisses it.
     */
    override fun showOfflineState() {
        binding?.offlineView?.visibility = View.VISIBLE
        createSnackbar(needIndefiniteDuration = true)
        val view = layoutInflater.inflate(com.ixdenix.pathaoconnect.R.layout.snackbar_offline, null)
        view.findViewById<TextView>(com.ixdenix.pathaoconnect.R.id.snackbarText).text =
            getString(com.ixdenix.pathaoconnect.R.string.no_internet_connection)
        snackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
        val snackbarView = snackbar?.let { it.view as Snackbar.SnackbarLayout }
        snackbarView?.addView(view)
        snackbar?.show()
    }

    /**
     * Moves onto the UI thread; an exception raised while posting goes to errorListener.
     */
    override fun onSocketStatusChanged(isConnected: Boolean) {
        try {
            activity?.runOnUiThread {
                setConnectedStatus(isConnected)
            }
        } catch (e: Exception) {
            errorListener.onError(e)
        }
    }

    /**
     * Shows the status line in the connected or connecting style. Connected schedules the hide
     * after connectionTimeoutMs, registers the network callback once per view and closes preset
     * views; connecting cancels any pending hide so the line stays visible.
     */
    private fun setConnectedStatus(isConnected: Boolean) {
        try {
            binding?.let { viewBinding ->
                viewBinding.statusText.visibility = View.VISIBLE
                viewBinding.statusText.setBackgroundColor(Color.parseColor(if (isConnected) "#152934" else "#E6E8EB"))
                viewBinding.statusText.setTextColor(Color.parseColor(if (isConnected) "#FFFFFF" else "#152934"))
                viewBinding.statusText.text = if (isConnected) "Connected" else "Connecting.."
            }

            if (isConnected) {
                mainHandler.postDelayed(connectionTimeoutRunnable, connectionTimeoutMs)
                if (!isNetworkCallbackRegistered) {
                    isNetworkCallbackRegistered = true
                    registerNetworkCallback()
                }
                hidePresetViews()
            } else {
                mainHandler.removeCallbacks(connectionTimeoutRunnable)
            }
        } catch (e: Exception) {
            errorListener.onError(e)
        }
    }

    // ==================== Header ====================

    override fun showNoticeBanner() {
        binding?.noticeBanner?.visibility = View.VISIBLE
    }

    override fun setToolbarTitle(title: String, subtitle: String) {
        binding?.let {
            it.title.text = title
            it.subtitle.text = subtitle
        }
    }

    /**
     * On an incoming call, any recording is ended through the message box and voice playback
     * stops.
     */
    override fun onIncomingCall() {
        binding?.let {
            it.messageBox.resetRecordTick()
            it.messageBox.stopRecording()
        }
        stopRecordingPlayback()
    }

    // ==================== Camera/Gallery ====================

    private fun openCamera() {
        // Granted opens the camera; a rationale case shows the explanation dialog; otherwise the
        // permission is requested.
        if (hasCameraPermission(requireContext())) {
            launchCamera()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA")) {
            showPermissionRationale(
                com.ixdenix.pathaoconnect.R.string.camera_permission_title,
                com.ixdenix.pathaoconnect.R.string.camera_permission_message
            )
        } else {
            cameraPermissionLauncher.launch("android.permission.CAMERA")
        }
    }

    private fun openGallery() {
        // The permission name comes from getReadMediaPermission, so the check, the rationale test
        // and the request use the same one.
        val permission = getReadMediaPermission()
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            pickImageFromGallery()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
            showPermissionRationale(
                com.ixdenix.pathaoconnect.R.string.storage_permission_title,
                com.ixdenix.pathaoconnect.R.string.storage_permission_message
            )
        } else {
            galleryPermissionLauncher.launch(permission)
        }
    }

    private fun pickImageFromGallery() {
        try {
            presenter.onImagePickerOpened()
            val hasPhotoPicker = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()
            if (hasPhotoPicker) {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                val pickIntent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                imageLauncher.launch(pickIntent)
            }
        } catch (ex: Exception) {
            IxdenixConnect.instance.errorListener.onError(ex)
        }
    }

    /**
     * presenter.onImagePickerOpened is called before leaving the screen, as for the gallery.
     */
    private fun launchCamera() {
        presenter.onImagePickerOpened()
        cameraLauncher.launch(ChatCameraActivity.createIntent(requireContext()))
    }

    /**
     * Handles only successful results with data. Gallery results carry the image uri in data,
     * camera results a uri string under "key_uri"; both are compressed and the path sent, and a
     * null at any step sends nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when (requestCode) {
                2222 -> {
                    val fileUri = intent.data
                    fileUri?.let {
                        val path = PhotoUtils.compressPhoto(requireContext(), it, requestCode).path
                        path?.let { imagePath -> presenter.sendImage(imagePath) }
                    }
                }
                4444 -> {
                    intent.extras?.let { extras ->
                        val uriString = extras.getString("key_uri")
                        uriString?.let { uriStr ->
                            val path = PhotoUtils.compressPhoto(requireContext(), Uri.parse(uriStr), requestCode).path
                            path?.let { imagePath -> presenter.sendImage(imagePath) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-screen dialog with a transparent background; the spinner hides when loadImage runs its
     * callback.
     */
    private fun showImagePreview(imagePath: String) {
        val dialog = Dialog(requireContext())
        val view = View.inflate(requireContext(), com.ixdenix.pathaoconnect.R.layout.dialog_image_preview, null)
        val imageView = view.findViewById<ImageView>(com.ixdenix.pathaoconnect.R.id.previewImage)
        val progressBar = view.findViewById<ProgressBar>(com.ixdenix.pathaoconnect.R.id.progressBar)

        loadImage(
            requireContext(),
            imagePath,
            imageView
        ) {
            progressBar.visibility = View.GONE
        }

        view.findViewById<ImageView>(com.ixdenix.pathaoconnect.R.id.closeButton).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.show()
    }

    // ==================== Interface Implementation ====================

    override fun getChatConfig(): ChatConfig {
        return chatConfig
    }

    /**
     * Must be set for closing, service actions and analytics to reach the host.
     */
    fun setChatViewListener(listener: IxdenixConnect.ChatViewListener) {
        this.chatViewListener = listener
    }

    /**
     * Closes popups and reports the ended session to the global error listener.
     */
    override fun onChatEnded() {
        dismissPopups()
        IxdenixConnect.instance.errorListener.onSessionEnded()
    }

    /**
     * Edits the row at the adapter's selectedPosition in place; -1 means no selection, and then
     * only the sheet is closed.
     */
    override fun onPresetMessageEdited(message: String) {
        presetMessageAdapter?.let { adapter ->
            val selectedIndex = adapter.selectedPosition
            if (selectedIndex > -1) {
                try {
                    val item = presetMessages[selectedIndex] as PresetMessageItem
                    item.message = message
                    adapter.notifyItemChanged(selectedIndex)
                } catch (ignored: Exception) {
                }
            }
        }
        presetMessageBottomSheet?.dismiss()
    }

    /**
     * Tells the host the chat is loaded, then asks the presenter to reconnect, both on the UI
     * thread.
     */
    override fun onReconnect() {
        activity?.runOnUiThread {
            try {
                chatViewListener?.onChatLoaded()
                presenter.reconnect()
            } catch (e: Exception) {
                IxdenixConnect.instance.errorListener.onError(e)
            }
        }
    }

    /**
     * The ended state is read from the ended layout's visibility; false when there is no view.
     */
    override fun isChatEnded(): Boolean {
        val viewBinding = binding ?: return false
        return viewBinding.chatEndedLayout.visibility == View.VISIBLE
    }

    override fun enableChatInput() {
        binding?.let {
            it.messageBox.visibility = View.VISIBLE
            it.messageBox.focusInput()
        }
    }

    /**
     * Removes the selected row, and an emptied list is refilled with placeholder suggestions. The
     * deleted bar (type 4) shows even when nothing was selected.
     */
    override fun onPresetMessageDeleted() {
        presetMessageAdapter?.let { adapter ->
            val selectedIndex = adapter.selectedPosition
            if (selectedIndex > -1) {
                try {
                    presetMessages.removeAt(selectedIndex)
                    adapter.notifyItemRemoved(selectedIndex)
                    if (presetMessages.isEmpty()) {
                        populatePresetSuggestions()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        showMessage(4)
    }

    /**
     * The service row shows only in the user app. The avatar loads only with a URL, and the call
     * button follows the phone number in presenter.serviceInfo, not the argument.
     */
    override fun setServiceInfo(serviceInfo: ServiceInfo) {
        val viewBinding = binding ?: return

        if (chatConfig.isUserApp) {
            viewBinding.serviceNameText.text = serviceInfo.serviceName
            viewBinding.serviceIcon.setImageResource(serviceInfo.serviceIcon)
            viewBinding.serviceLayout.visibility = View.VISIBLE
            if (!serviceInfo.vaccinationStatusIconUrl.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(serviceInfo.vaccinationStatusIconUrl)
                    .into(viewBinding.serviceImage)
            } else {
                viewBinding.serviceImage.setBackgroundResource(com.ixdenix.pathaoconnect.R.drawable.bg_service_placeholder)
            }
        }

        val avatarUrl = serviceInfo.riderProfileImage
        if (avatarUrl != null) {
            Glide.with(requireContext())
                .load(avatarUrl)
                .placeholder(com.ixdenix.pathaoconnect.R.drawable.ic_avatar_placeholder)
                .into(viewBinding.avatarImage)
        }

        viewBinding.displayNameText.text = serviceInfo.riderName

        val currentServiceInfo = presenter.serviceInfo
        viewBinding.callButton.visibility = if (currentServiceInfo?.phoneNumber == null) View.GONE else View.VISIBLE
    }

    /**
     * Hides the offline view and dismisses the current snackbar, ending the indefinite offline
     * bar.
     */
    override fun hideOfflineState() {
        binding?.offlineView?.visibility = View.GONE
        snackbar?.dismiss()
    }

    override fun showPresetUpdateError() {
        presetMessageBottomSheet?.showError(getString(com.ixdenix.pathaoconnect.R.string.preset_message_update_failed))
    }
}
