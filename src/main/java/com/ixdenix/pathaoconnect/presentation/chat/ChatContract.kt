/*
 * Defines the contract between the chat screen's view and its presenter. User and lifecycle
 * actions come in through ChatPresenter, and results go back only through ChatView callbacks:
 * text, image and voice messages, history, socket and network state, and preset messages. ChatView
 * also supplies what the presenter reads from the screen, namely its ChatConfig, host Activity and
 * whether the chat has ended.
 */
package com.ixdenix.pathaoconnect.presentation.chat

import android.app.Activity
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageViewType
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.presentation.base.BasePresenter
import com.ixdenix.pathaoconnect.presentation.base.BaseView
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

interface ChatContract {


    /**
     * The getters return values the presenter reads; every other method returns Unit and is a
     * one-way notification.
     */
    interface ChatView {
        fun getChatConfig(): ChatConfig
        fun getHostActivity(): Activity
        fun isChatEnded(): Boolean
        fun onNewMessage(chatMessage: ChatMessage)
        fun addImageMessage(imageMessage: ImageMessage)
        /**
         * The whole history arrives as a mutable ArrayList; lastSeenAt is nullable, so the view
         * must handle a history with no seen timestamp, and the flag says whether to clear
         * notifications.
         */
        fun onChatHistoryLoaded(history: ArrayList<ChatMessage>, lastSeenAt: Long?, shouldClearNotifications: Boolean)
        fun onSuggestionsReceived(suggestions: List<String>)
        fun onMessageSeen(timestamp: Long)
        /**
         * Send and upload callbacks all carry tempId, but only the success forms also carry an id,
         * so on failure the item is known by tempId alone.
         */
        fun onMessageSent(tempId: String, id: String)
        fun onMessageSendFailed(errorMessage: String, tempId: String)
        fun onImageUploaded(tempId: String, id: String)
        fun onImageUploadFailed(tempId: String)
        fun playVoiceMessage(url: String, id: String)
        fun setMediaOptions(isVoiceEnabled: Boolean, isImageEnabled: Boolean)
        fun setServiceInfo(serviceInfo: ServiceInfo)
        fun setToolbarTitle(title: String, subtitle: String)
        fun setChatEnded(isEnded: Boolean)
        fun onSocketStatusChanged(isConnected: Boolean)
        fun enableChatInput()
        fun disableChatInput()
        fun showOfflineState()
        fun hideOfflineState()
        fun showNoticeBanner()
        fun showSendError()
        fun logEvent(eventName: String)
        fun onSessionExpired()
        fun onChatEnded()
        fun closeChat()
        fun onReconnect()
        fun onPresetMessagesLoaded(messageList: ArrayList<PresetMessageViewType>)
        fun onPresetMessageAdded(presetMessageItem: PresetMessageItem)
        fun onPresetMessageEdited(message: String)
        fun onPresetMessageUpdated(isSuccess: Boolean)
        fun onPresetMessageDeleted()
        fun hidePresetMessages()
        fun hidePresetViews()
        fun showPresetAddError()
        fun showPresetUpdateError()
    }

    interface ChatPresenter : BasePresenter<ChatView> {

        /**
         * Nullable, so readers must cope with no service info being available.
         */
        val serviceInfo: ServiceInfo?

        fun loadChat()
        fun reconnect()
        fun refreshMessages()
        fun onResume()
        fun onPause()
        fun onNetworkStateChanged(isConnected: Boolean)
        fun onImagePickerOpened()
        fun sendMessage(text: String)
        fun sendImage(filePath: String)
        fun retryImageUpload(imageMessage: ImageMessage)
        fun sendVoiceMessage(filePath: String)
        fun playVoiceMessage(voiceMessage: VoiceMessage)

        fun loadPresetMessages()
        fun savePresetMessage(messageEntity: MessageEntity)
        /**
         * Takes the preset's id separately from its entity; PresetMessageCallback passes the id it
         * was constructed with.
         */
        fun sendPresetMessage(messageEntity: MessageEntity, messageId: Long)
        fun deletePresetMessage(id: Long)
    }
}
