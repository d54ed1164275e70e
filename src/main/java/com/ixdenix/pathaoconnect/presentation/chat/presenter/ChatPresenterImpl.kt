/*
 * Presenter for a chat screen. It fetches chat history through GetHistoryUseCase and applies it to
 * the attached view. For an active session it opens or reuses a SignallingManager socket, whose
 * callbacks push new messages, read receipts, state changes and session closure back to the view.
 * Text goes out over the socket, while voice and image files are uploaded through their use cases;
 * failed or offline uploads stay in pending collections and are merged into the next history load.
 * Preset messages go through PresetApiHelper with shared HTTP status handling, and a Handler polls
 * connectivity with a doubling delay while offline.
 */
package com.ixdenix.pathaoconnect.presentation.chat.presenter

import android.os.Handler
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.data.error.ErrorModel
import com.ixdenix.pathaoconnect.data.error.RestApiError
import com.ixdenix.pathaoconnect.data.network.ApiCallBack
import com.ixdenix.pathaoconnect.data.network.apihelper.PresetApiHelper
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.domain.entity.history.HistoryEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.MediaFileResponse
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageUrl
import com.ixdenix.pathaoconnect.domain.usecases.DefaultObserver
import com.ixdenix.pathaoconnect.domain.usecases.GetHistoryUseCase
import com.ixdenix.pathaoconnect.domain.usecases.GetVoiceMessageUrlUseCase
import com.ixdenix.pathaoconnect.domain.usecases.SendImageMessageUseCase
import com.ixdenix.pathaoconnect.domain.usecases.SendVoiceMessageUseCase
import com.ixdenix.pathaoconnect.presentation.base.SignallingManager
import com.ixdenix.pathaoconnect.presentation.base.SignallingManagerImpl
import com.ixdenix.pathaoconnect.presentation.base.SocketState
import com.ixdenix.pathaoconnect.presentation.base.buildSocketUrl
import com.ixdenix.pathaoconnect.presentation.base.pongTimeoutSeconds
import com.ixdenix.pathaoconnect.presentation.base.retryIntervalSeconds
import com.ixdenix.pathaoconnect.presentation.chat.ChatContract
import com.ixdenix.pathaoconnect.utils.getAudioDurationSeconds
import com.ixdenix.pathaoconnect.utils.isNetworkAvailable
import com.ixdenix.pathaoconnect.utils.logMessage
import com.ixdenix.pathaoconnect.utils.showSettingsSnackbar
import com.ixdenix.pathaoconnect.utils.toChatMessages
import com.ixdenix.pathaoconnect.utils.toServiceInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import okhttp3.ResponseBody
import java.io.File
import java.util.LinkedList
import java.util.Queue

/**
 * Each use case is given its arguments through setParameters and then run by execute with none, so
 * every caller here sets parameters right before executing.
 */
class ChatPresenterImpl(
    private val getHistoryUseCase: GetHistoryUseCase,
    private val getVoiceMessageUrlUseCase: GetVoiceMessageUrlUseCase,
    private val sendVoiceMessageUseCase: SendVoiceMessageUseCase,
    private val sendImageMessageUseCase: SendImageMessageUseCase,
    private val presetApiHelper: PresetApiHelper,
    private val accessTokenResolver: IxdenixConnect.AccessTokenResolver
) : ChatContract.ChatPresenter {

    /**
     * Null before attachView and after detachView; async callbacks read this field again when they
     * finish, so a detached screen receives nothing.
     */
    private var view: ChatContract.ChatView? = null
    /**
     * Taken from history.sessionId in applyHistory; uploads made before the first applied history
     * pass "" as the chat id.
     */
    private var chatId: String? = null
    /**
     * Built in connectSignalling and cleared in detachView. While it is null, sendMessage drops
     * the text and collectPendingMessages skips socket and voice pending items.
     */
    private var signallingManager: SignallingManager? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, and is
     * used only to post connectivityCheckTask.
     */
    private val handler = Handler()

    /**
     * Assigned only when a history response has a peerUser; otherwise the previous value is kept.
     */
    override var serviceInfo: ServiceInfo? = null
        private set
    /**
     * True after onPause disconnected the socket. onResume clears it and refetches, and
     * handleSocketState ignores CONNECTION_ERROR while it is set.
     */
    private var stopped = false
    private var skipNextResume = false
    private var hasPendingHistory = false  // set when a refresh is requested while the view is active
    /**
     * Counts history refetches; applyHistory runs only once this is at or above maxHistoryRetries
     * or no refresh is pending, and the count resets to 0 when history is applied.
     */
    private var historyRetryCount = 0
    private val maxHistoryRetries = 3
    /**
     * FIFO of voice messages whose upload failed or was never tried while offline; each active
     * history load takes one from the head to upload.
     */
    private val pendingVoiceMessages: Queue<VoiceMessage> = LinkedList()
    /**
     * Maps the local fileId to the recorded file path. An entry is removed after a successful
     * upload, and while the map is not empty applyHistory does not ask the view to scroll.
     */
    private val voiceFilePathsById = HashMap<String, String>()
    /**
     * Images still awaiting upload. They are removed on success or on a final error code, and are
     * appended to every history list built meanwhile.
     */
    private val pendingImageMessages = ArrayList<ImageMessage>()
    /**
     * Holds only the preset API calls; detachView disposes it together with the two use cases.
     */
    private val disposables = CompositeDisposable()
    /**
     * Delay for the next connectivity check. checkConnection doubles it and a successful history
     * response resets it to 2000 ms.
     */
    private var retryDelayMillis = 2000L
    private val logTag = "SOCKET_STATUS"

    /**
     * Kept as a single Runnable instance so that removeCallbacks in onPause, onNetworkStateChanged
     * and requestHistory can cancel any posted check.
     */
    private val connectivityCheckTask = Runnable { checkConnection() }

    override fun attachView(view: ChatContract.ChatView) {
        this.view = view
    }

    /**
     * The socket is disconnected before the manager is cleared, so no live connection is left
     * behind, and the next connectSignalling builds a new manager.
     */
    override fun detachView(view: ChatContract.ChatView) {
        signallingManager?.disconnect()
        this.view = null
        this.signallingManager = null
        getHistoryUseCase.dispose()
        getVoiceMessageUrlUseCase.dispose()
        disposables.dispose()
    }

    /**
     * Messages with read set are played from the local path stored in voiceFilePathsById; if that
     * entry is missing, such as after a successful upload, nothing plays.
     */
    override fun playVoiceMessage(voiceMessage: VoiceMessage) {
        if (voiceMessage.read) {
            if (!voiceFilePathsById.containsKey(voiceMessage.fileId)) return
            view?.playVoiceMessage(voiceFilePathsById[voiceMessage.fileId]!!, voiceMessage.fileId)
            return
        }
        // Other messages need a chat config and are played from a URL fetched with chatId and
        // fileId; a fetch error is only logged.
        if (view?.getChatConfig() == null) return
        getVoiceMessageUrlUseCase.setParameters(chatId ?: "", voiceMessage.fileId)
        getVoiceMessageUrlUseCase.execute(object : DisposableSingleObserver<VoiceMessageUrl>() {
            override fun onSuccess(messageUrl: VoiceMessageUrl) {
                view?.playVoiceMessage(messageUrl.url, voiceMessage.fileId)
            }
            override fun onError(e: Throwable) {
                logMessage("ERROR", e.localizedMessage.toString())
            }
        })
    }

    override fun onPause() {
        // skipNextResume, set by onImagePickerOpened, keeps the socket alive. Otherwise the socket is
        // dropped and stopped makes the next onResume refetch history.
        if (!skipNextResume) {
            signallingManager?.disconnect()
            stopped = true
            handler.removeCallbacks(connectivityCheckTask)
        }
    }

    /**
     * Preset views are hidden at once and again when the call ends. An HTTP status handled by
     * handleErrorStatus wins; otherwise error code 6001 goes to onPresetMessageUpdated(true) and
     * anything else shows the update error.
     */
    override fun deletePresetMessage(messageId: Long) {
        view?.hidePresetViews()
        disposables.add(presetApiHelper.deletePreset(messageId, object : ApiCallBack<ResponseBody>() {
            override fun onSuccess(responseBody: ResponseBody) {
                val currentView = view ?: return
                currentView.hidePresetViews()
                currentView.onPresetMessageDeleted()
            }
            override fun onError(error: Throwable) {
                val currentView = view ?: return
                currentView.hidePresetViews()
                if (error is ErrorModel) {
                    if (handleErrorStatus(error.httpCode, currentView)) return
                    if (error.code == 6001) {
                        currentView.onPresetMessageUpdated(true)
                    } else {
                        currentView.showPresetUpdateError()
                    }
                } else {
                    currentView.showPresetUpdateError()
                }
            }
        }))
    }

    /**
     * After handleErrorStatus, error code 6002 shows the send error and every other code, or a
     * non-ErrorModel failure, shows the preset add error.
     */
    override fun savePresetMessage(messageEntity: MessageEntity) {
        disposables.add(presetApiHelper.createPreset(messageEntity, object : ApiCallBack<PresetMessageItem>() {
            override fun onSuccess(presetMessageItem: PresetMessageItem) {
                view?.onPresetMessageAdded(presetMessageItem)
            }
            override fun onError(error: Throwable) {
                val currentView = view ?: return
                if (error is ErrorModel) {
                    if (handleErrorStatus(error.httpCode, currentView)) return
                    when (error.code) {
                        6002 -> currentView.showSendError()
                        1103 -> currentView.showPresetAddError()
                        else -> currentView.showPresetAddError()
                    }
                } else {
                    currentView.showPresetAddError()
                }
            }
        }))
    }

    override fun onImagePickerOpened() {
        skipNextResume = true
    }

    /**
     * Parameters are set only when the view has a config; the message is shown at once and
     * uploaded if online, else queued. On success the server fileId replaces the local one through
     * onMessageSent.
     */
    override fun sendVoiceMessage(filePath: String) {
        view?.getChatConfig()?.let {
            sendVoiceMessageUseCase.setParameters(chatId ?: "", it.deviceId, filePath)
        }

        // The local fileId is the current time in milliseconds as a string, read separately from
        // the timestamp, so the two can differ by a millisecond.
        val voiceMessage = VoiceMessage(
            body = "Voice Message",
            timestamp = System.currentTimeMillis(),
            read = true,
            fileId = System.currentTimeMillis().toString(),
            duration = getAudioDurationSeconds(File(filePath))
        )
        view?.onNewMessage(voiceMessage)
        // Stored before the upload starts, so a queued message can later be uploaded by
        // uploadVoiceMessage and played locally.
        voiceFilePathsById[voiceMessage.fileId] = filePath

        if (isNetworkAvailable(view?.getHostActivity())) {
            sendVoiceMessageUseCase.execute(object : DisposableSingleObserver<MediaFileResponse>() {
                override fun onSuccess(messageUrl: MediaFileResponse) {
                    logMessage("CHAT RESPONSE", "audio uploaded ${messageUrl.fileId}")
                    if (voiceFilePathsById.containsKey(voiceMessage.fileId))
                        voiceFilePathsById.remove(voiceMessage.fileId)
                    view?.onMessageSent(voiceMessage.fileId, messageUrl.fileId)
                }
                override fun onError(e: Throwable) {
                    pendingVoiceMessages.add(voiceMessage)
                }
            })
        } else {
            pendingVoiceMessages.add(voiceMessage)
        }
    }

    /**
     * The view receives a copy of the loaded list, and any load error hides the preset messages
     * before status handling.
     */
    override fun loadPresetMessages() {
        disposables.add(presetApiHelper.getPresets(object : ApiCallBack<ArrayList<PresetMessageItem>>() {
            override fun onSuccess(messageList: ArrayList<PresetMessageItem>) {
                view?.onPresetMessagesLoaded(ArrayList(messageList))
            }
            override fun onError(error: Throwable) {
                val currentView = view ?: return
                currentView.hidePresetMessages()
                if (error is ErrorModel) handleErrorStatus(error.httpCode, currentView)
            }
        }))
    }

    override fun loadChat() {
        requestHistory(force = false)
    }

    /**
     * Nothing is shown or sent without a chat config. The local path serves as both image and
     * thumbnail URL until the upload finishes.
     */
    override fun sendImage(filePath: String) {
        view?.getChatConfig()?.let { config ->
            sendImageMessageUseCase.setParameters(chatId ?: "", config.deviceId, filePath)
            val message = ImageMessage(
                id = System.currentTimeMillis().toString(),
                body = "Image Message",
                imageUrl = filePath,
                thumbUrl = filePath,
                timestamp = System.currentTimeMillis(),
                type = "picture",
                read = true
            )
            view?.addImageMessage(message)
            // Added to pending before the upload starts, so a history load during the upload still
            // includes it.
            pendingImageMessages.add(message)
            uploadImageMessage(message)
        }
    }

    /**
     * When the view reports the chat as ended, the refresh is only flagged in hasPendingHistory,
     * which makes the next successful history response fetch again instead of applying. Otherwise
     * it fetches now and counts toward the retry limit.
     */
    override fun refreshMessages() {
        val view = view ?: return
        if (view.isChatEnded()) {
            hasPendingHistory = true
        } else {
            hasPendingHistory = false
            historyRetryCount++
            requestHistory(force = false)
        }
    }

    override fun reconnect() {
        requestHistory(force = false)
    }

    /**
     * Reuses the same ImageMessage and id, which stays in pendingImageMessages after a non-final
     * failure or an offline attempt.
     */
    override fun retryImageUpload(imageMessage: ImageMessage) {
        view?.getChatConfig()?.let {
            sendImageMessageUseCase.setParameters(chatId ?: "", it.deviceId, imageMessage.imageUrl)
            uploadImageMessage(imageMessage)
        }
    }

    override fun onResume() {
        // Consumes exactly one resume after onImagePickerOpened, then resumes normal handling.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // Only onPause sets stopped, so a plain resume with a live socket does not refetch.
        if (stopped) {
            stopped = false
            requestHistory(force = false)
        }
    }

    /**
     * Without a manager the text is neither sent nor shown. When the socket rejects it, the view
     * is told the socket is down and the presenter either reconnects when the network is up or
     * schedules a connectivity check; the message is shown in both cases.
     */
    override fun sendMessage(message: String) {
        val manager = signallingManager ?: return
        val chatMessage = ChatMessage(
            sentByMe = false,
            body = message,
            timestamp = System.currentTimeMillis()
        )
        val currentView = view
        val sent = manager.sendMessage(chatMessage)
        if (!sent && currentView != null) {
            chatMessage.read = true
            currentView.onSocketStatusChanged(false)
            if (isNetworkAvailable(currentView.getHostActivity())) {
                manager.reconnectIfDisconnected()
            } else {
                scheduleInternetCheck()
            }
        }
        view?.onNewMessage(chatMessage)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        val manager = signallingManager
        val connected = manager != null && manager.isConnected()
        // While the socket is connected, network changes need no refetch. While it is
        // disconnected, isConnected = true refetches history, which reconnects an active chat.
        if (connected) {
            // nothing to do while connected
        } else if (isConnected) {
            handler.removeCallbacks(connectivityCheckTask)
            requestHistory(force = false)
        }
        // A lost network always schedules a connectivity check, whether or not the socket is
        // connected.
        if (!isConnected) scheduleInternetCheck()
    }

    /**
     * Edits the preset with presetId; on success the view gets the new text. Error code 6001 goes
     * to onPresetMessageUpdated(false), unlike delete, which passes true.
     */
    override fun sendPresetMessage(messageEntity: MessageEntity, presetId: Long) {
        disposables.add(presetApiHelper.updatePreset(presetId, messageEntity, object : ApiCallBack<ResponseBody>() {
            override fun onSuccess(responseBody: ResponseBody) {
                view?.onPresetMessageEdited(messageEntity.message)
            }
            override fun onError(error: Throwable) {
                val currentView = view ?: return
                if (error is ErrorModel) {
                    if (handleErrorStatus(error.httpCode, currentView)) return
                    when (error.code) {
                        6001 -> currentView.onPresetMessageUpdated(false)
                        1103 -> currentView.showPresetAddError()
                        else -> currentView.showPresetAddError()
                    }
                } else {
                    currentView.showPresetAddError()
                }
            }
        }))
    }

    // ─── Private helpers ──────────────────────────────────────────────────────

    private fun collectPendingMessages(chatList: ArrayList<ChatMessage>) {
        // Appends to chatList in this order: the socket's pending messages, queued voice messages
        // and pending images, then inserts the additional note at index 0. Example: history [a,
        // b], one pending image i and note n give [n, a, b, i].
        val manager = signallingManager
        if (manager != null) {
            if (manager.getPendingMessages().size > 0) {
                chatList.addAll(manager.getPendingMessages())
            }
            if (pendingVoiceMessages.isNotEmpty()) {
                for (vm in pendingVoiceMessages) {
                    chatList.add(vm)
                }
            }
        }
        if (pendingImageMessages.isNotEmpty()) {
            chatList.addAll(pendingImageMessages)
        }
        // Without a view the additional note is skipped; the pending items are already added.
        val currentView = view ?: return
        val note = currentView.getChatConfig().additionalNote
        if (!note.isNullOrEmpty()) {
            // A missing note time becomes 0, so the note's timestamp does not depend on when the
            // list is built.
            chatList.add(0, ChatMessage(
                sentByMe = true,
                body = note!!,
                timestamp = currentView.getChatConfig().additionalNoteTime ?: 0L,
                type = "additional_notes"
            ))
        }
    }

    /**
     * There are three paths. If the manager is connected and force is false, the connection is
     * kept. If a manager exists otherwise, it reconnects. With no manager, a new one is built and
     * connected. onSocketStatusChanged(true) marks a live connection, as in handleSocketState.
     */
    private fun connectSignalling(sessionId: String, userId: Long, pingInterval: Long, pongWait: Long, force: Boolean) {
        // Returns before any manager is built when no view is attached.
        val currentView = view ?: return
        val manager = signallingManager

        if (manager != null) {
            if (manager.isConnected() && !force) {
                currentView.onSocketStatusChanged(true)
            } else {
                currentView.onSocketStatusChanged(false)
                manager.reconnect()
            }
        } else {
            // The URL combines the session id with the config deviceId; the ping and pong values
            // come from applyHistory after the resolve functions.
            val url = buildSocketUrl(sessionId, currentView.getChatConfig().deviceId)
            currentView.onSocketStatusChanged(false)
            signallingManager = SignallingManagerImpl(url, userId.toString(), pingInterval, pongWait, accessTokenResolver,
                object : SignallingManager.SignallingCallback {
                    override fun onMessage(chatMessage: ChatMessage) {
                        // A last-read update is sent for each incoming message before the view
                        // shows it.
                        signallingManager?.sendLastRead()
                        view?.onNewMessage(chatMessage)
                    }

                    override fun onLastRead(chatLastRead: Long) {
                        view?.onMessageSeen(chatLastRead)
                    }

                    override fun onStateChanged(connectionStatus: SocketState) {
                        handleSocketState(connectionStatus)
                    }

                    override fun onSessionClosed() {
                        view?.onChatEnded()
                    }

                    // After the socket's queued messages are flushed, history is refetched 1000 ms
                    // later, posted from the UI thread so the new Handler uses the main Looper,
                    // and only if a view is still attached.
                    override fun onQueueFlushed() {
                        val v = view ?: return
                        logMessage(logTag, "Message cleared. Fetching Updated data")
                        v.getHostActivity().runOnUiThread {
                            Handler().postDelayed({
                                if (view != null) {
                                    requestHistory(force = false)
                                }
                            }, 1000L)
                        }
                    }

                    // force set to true makes connectSignalling reconnect even if the manager
                    // still reports a connection, and makes requestHistory hide the offline state
                    // first.
                    override fun onPongTimeout() {
                        view?.let { requestHistory(force = true) }
                    }
                })
            // connect is called only on a newly built manager; an existing one goes through
            // reconnect.
            signallingManager?.connect()
        }
    }

    /**
     * A zero or negative server value falls back to the default: pingInterval 0 gives
     * retryIntervalSeconds, while 30 stays 30. resolveWriteTimeout applies the same rule to
     * pongWait.
     */
    private fun resolveReadTimeout(pingInterval: Long): Long =
        if (pingInterval <= 0L) retryIntervalSeconds else pingInterval

    private fun resolveWriteTimeout(pongWait: Long): Long =
        if (pongWait <= 0L) pongTimeoutSeconds else pongWait

    /**
     * States other than the three checked here are ignored.
     */
    private fun handleSocketState(connectionStatus: SocketState) {
        // Connection errors are not reported once stopped is set by onPause, because that
        // disconnect was deliberate.
        if (connectionStatus === SocketState.CONNECTION_ERROR && !stopped) {
            logMessage(logTag, "Could not connect Socket")
            view?.onSocketStatusChanged(false)
        } else if (connectionStatus === SocketState.CONNECTED) {
            view?.onSocketStatusChanged(true)
        } else if (connectionStatus === SocketState.DISCONNECTED) {
            view?.logEvent("ChatSocketFailed")
            view?.onSocketStatusChanged(false)
        }
    }

    /**
     * Returns true when the HTTP status was handled here: 401 expires the session, 406 closes the
     * chat and 418 shows the notice banner. Any other status returns false, so the caller goes on
     * to handle the error code.
     */
    private fun handleErrorStatus(statusCode: Int, currentView: ChatContract.ChatView): Boolean {
        return when (statusCode) {
            UNAUTHORIZED_ERROR -> { currentView.onSessionExpired(); true }
            NOT_ACCEPTABLE_ERROR -> { currentView.closeChat(); true }
            SERVER_ERROR -> { currentView.showNoticeBanner(); true }
            else -> false
        }
    }

    /**
     * Runs from the Handler; stops for good when the view is gone, and when online hands over to
     * requestHistory, which cancels further checks.
     */
    private fun checkConnection() {
        val v = view ?: run {
            logMessage(logTag, "View null. Stoping checking")
            return
        }
        if (isNetworkAvailable(v.getHostActivity())) {
            logMessage(logTag, "Connection OK. Calling history")
            requestHistory(force = false)
        } else {
            logMessage(logTag, "No internet. Check again")
            // The delay doubles on every offline check: 2000, 4000, 8000 ms and so on. The grown
            // value also applies to checks scheduled later from onNetworkStateChanged and sendMessage
            // until a history request succeeds.
            retryDelayMillis *= 2
            scheduleInternetCheck()
        }
    }

    /**
     * Suggestions are shown only when every message has sentByMe set.
     */
    private fun hasUnsentMessage(chatList: ArrayList<ChatMessage>): Boolean =
        chatList.any { !it.sentByMe }

    /**
     * Used by every refetch path: loadChat, reconnect, refreshMessages, onResume, network changes,
     * connectivity checks, queue flush and pong timeout. It cancels any pending check, marks the
     * chat as ended while the request runs, and builds parameters from the current config.
     */
    private fun requestHistory(force: Boolean) {
        val v = view ?: return
        if (force) {
            v.hideOfflineState()
        }
        handler.removeCallbacks(connectivityCheckTask)
        // Reverted by applyHistory and by onError, so it marks the view only while a request is in
        // flight.
        v.setChatEnded(true)
        getHistoryUseCase.setParameters(
            v.getChatConfig().orderId, v.getChatConfig().language,
            v.getChatConfig().serviceType, v.getChatConfig().driverId
        )
        getHistoryUseCase.execute(object : DefaultObserver<HistoryEntity>() {
            override fun onSuccess(history: HistoryEntity) {
                logMessage("CHAT RESPONSE", history.chatHistory.toString())
                // Example of a pending refresh: with the count at 0 and hasPendingHistory set, the
                // response triggers another fetch and the count becomes 1. If another refresh is
                // deferred each time, the count climbs to 3 and the next response is applied.
                retryDelayMillis = 2000L
                // A refresh was requested meanwhile: fetch again, up to the retry limit.
                if (hasPendingHistory && historyRetryCount < maxHistoryRetries) {
                    hasPendingHistory = false
                    historyRetryCount++
                    requestHistory(force)
                } else {
                    historyRetryCount = 0
                    applyHistory(history, force)
                }
            }

            override fun onError(error: Throwable) {
                val currentView = view ?: return
                // Non-REST failures show the offline state. REST failures map 401, 406 and 418 as
                // in handleErrorStatus, and 404 and any other status show the offline state.
                currentView.setChatEnded(false)
                currentView.hideOfflineState()
                if (error !is RestApiError) {
                    v.showOfflineState()
                    return
                }
                when (error.statusCode) {
                    UNAUTHORIZED_ERROR -> currentView.onSessionExpired()
                    NOT_ACCEPTABLE_ERROR -> currentView.closeChat()
                    SERVER_ERROR -> currentView.showNoticeBanner()
                    NOT_FOUND_ERROR -> currentView.showOfflineState()
                    else -> currentView.showOfflineState()
                }
            }
        })
    }

    /**
     * The session status decides the flow. "active" enables input and later connects the socket;
     * "close" ends the chat and returns before any messages are shown; any other value disables
     * input, reports the socket as up and disconnects it.
     */
    private fun applyHistory(history: HistoryEntity, force: Boolean) {
        val currentView = view ?: return
        chatId = history.sessionId
        currentView.setChatEnded(false)
        val config = currentView.getChatConfig()

        if (history.peerUser != null) {
            serviceInfo = toServiceInfo(history, config.orderId, config.countryId)
            currentView.setServiceInfo(serviceInfo!!)
        }

        if (history.status == "active") {
            currentView.enableChatInput()
        } else if (history.status == "close") {
            currentView.onChatEnded()
            return
        } else {
            currentView.disableChatInput()
            currentView.onSocketStatusChanged(true)
            signallingManager?.disconnect()
        }

        // Computed before collectPendingMessages; it is false whenever an image or voice upload is
        // still pending.
        val shouldScroll = pendingImageMessages.isEmpty() && voiceFilePathsById.isEmpty()

        // Three cases: history present, no history but an additional note, or neither. In the
        // first two, pending items are merged in and suggestions are shown only if
        // hasUnsentMessage finds none.
        if (!history.chatHistory.isNullOrEmpty()) {
            val chatList = toChatMessages(history.userId, history.chatHistory)
            collectPendingMessages(chatList)
            currentView.onChatHistoryLoaded(chatList, history.lastSeen, shouldScroll)
            history.suggestion?.message?.let {
                if (!hasUnsentMessage(chatList)) currentView.onSuggestionsReceived(it)
            }
        } else if (!config.additionalNote.isNullOrEmpty()) {
            val chatList = ArrayList<ChatMessage>()
            collectPendingMessages(chatList)
            currentView.onChatHistoryLoaded(chatList, history.lastSeen, shouldScroll)
            val suggestion = history.suggestion
            val messages = suggestion?.message
            if (suggestion != null && !hasUnsentMessage(chatList) && messages != null) {
                currentView.onSuggestionsReceived(messages)
            }
        } else {
            // At least two empty-view messages are needed: the first and last become the toolbar
            // title, and with fewer nothing is set or suggested.
            val messages = history.suggestion?.emptyViewMessage
            if (!messages.isNullOrEmpty() && messages.size > 1) {
                currentView.setToolbarTitle(messages.first(), messages.last())
                history.suggestion?.message?.let { currentView.onSuggestionsReceived(it) }
            }
        }

        // Only an active session connects; then one queued voice message is taken for upload, and
        // uploadVoiceMessage chains the rest on success.
        if (history.status == "active") {
            connectSignalling(
                history.sessionId.toString(), history.userId,
                resolveReadTimeout(history.pingInterval),
                resolveWriteTimeout(history.pongWait),
                force
            )
            if (pendingVoiceMessages.isNotEmpty()) {
                uploadVoiceMessage(pendingVoiceMessages.remove())
            }
        }

        // A missing picture flag counts as disabled.
        currentView.setMediaOptions(history.voiceMessageEnabled, history.pictureMessageEnabled ?: false)
    }

    private fun uploadVoiceMessage(voiceMessage: VoiceMessage) {
        // A message without a stored path returns here, after it was already taken off the queue.
        val filePath = voiceFilePathsById[voiceMessage.fileId] ?: return
        view?.getChatConfig()?.let {
            sendVoiceMessageUseCase.setParameters(chatId ?: "", it.deviceId, filePath)
        }
        sendVoiceMessageUseCase.execute(object : DisposableSingleObserver<MediaFileResponse>() {
            override fun onSuccess(messageUrl: MediaFileResponse) {
                logMessage("CHAT RESPONSE", "audio uploaded ${messageUrl.fileId}")
                if (voiceFilePathsById.containsKey(voiceMessage.fileId))
                    voiceFilePathsById.remove(voiceMessage.fileId)
                view?.onMessageSent(voiceMessage.fileId, messageUrl.fileId)
                // A failed upload ends the chain, and the failed message is put back on the
                // queue.
                if (isNetworkAvailable(view?.getHostActivity()) && pendingVoiceMessages.isNotEmpty()) {
                    uploadVoiceMessage(pendingVoiceMessages.remove())
                }
            }
            override fun onError(e: Throwable) {
                logMessage("CHAT RESPONSE_ERROR", e.localizedMessage.toString())
                pendingVoiceMessages.add(voiceMessage)
            }
        })
    }

    /**
     * Relies on sendImageMessageUseCase parameters set by sendImage or retryImageUpload just
     * before this call.
     */
    private fun uploadImageMessage(imageMessage: ImageMessage) {
        val currentView = view
        if (isNetworkAvailable(currentView?.getHostActivity())) {
            sendImageMessageUseCase.execute(object : DisposableSingleObserver<MediaFileResponse>() {
                override fun onSuccess(response: MediaFileResponse) {
                    pendingImageMessages.remove(imageMessage)
                    view?.onImageUploaded(imageMessage.id, response.fileId)
                }
                override fun onError(e: Throwable) {
                    // Codes 1104 and 1105 are final: the message is dropped from pending and an error
                    // is shown. Any other failure leaves it pending and marks the upload as failed.
                    if (e is ErrorModel && (e.code == 1105 || e.code == 1104)) {
                        pendingImageMessages.remove(imageMessage)
                        view?.onMessageSendFailed(e.errorMessage ?: "Image Upload Failed", imageMessage.id)
                    } else {
                        view?.onImageUploadFailed(imageMessage.id)
                    }
                }
            })
        } else {
            // Offline, the image stays in pendingImageMessages and is retried only through
            // retryImageUpload.
            showSettingsSnackbar(currentView?.getHostActivity())
        }
    }

    /**
     * Posts the shared task with the current retryDelayMillis.
     */
    private fun scheduleInternetCheck() {
        logMessage(logTag, "Start internet checking")
        handler.postDelayed(connectivityCheckTask, retryDelayMillis)
    }

    /**
     * HTTP status codes compared with ErrorModel.httpCode and RestApiError.statusCode;
     * NOT_FOUND_ERROR appears only in requestHistory, where it has the same effect as the default
     * case.
     */
    companion object {
        const val UNAUTHORIZED_ERROR = 401
        const val NOT_ACCEPTABLE_ERROR = 406
        const val NOT_FOUND_ERROR = 404
        const val SERVER_ERROR = 418
    }
}
