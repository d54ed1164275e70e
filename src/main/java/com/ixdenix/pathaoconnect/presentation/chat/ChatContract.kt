package com.ixdenix.pathaoconnect.presentation.chat

import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.presentation.base.BasePresenter
import com.ixdenix.pathaoconnect.presentation.base.BaseView
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

/**
 * Contract between the chat screen and its presenter; the view only renders state and forwards
 * input, and the presenter decides what to show.
 */
interface ChatContract {


    /**
     * Every argument the view receives may be null except the title and message of showWarning and
     * showAlert.
     */
    interface ChatView : BaseView {
        /**
         * Nullable, so the presenter must cope with a view that supplies no chat config.
         */
        fun getChatConfig(): ChatConfig?
        fun showTitle(title: String?)
        fun showMessages(messages: ArrayList<*>?)
        fun addMessage(message: ChatMessage?)
        fun showError(title: String?, message: String?)
        fun showLoading()
        fun showRetry()
        fun hideProgress()
        fun hideKeyboard()
        fun isActive(): Boolean
        fun setSendEnabled(enabled: Boolean)
        fun clearInput()
        fun scrollToBottom()
        fun showToast(message: String?)
        fun setButtonsEnabled(textEnabled: Boolean, attachEnabled: Boolean)
        fun hideAttachments()
        fun showStatus(status: String?)
        fun requestPermissions()
        fun openGallery()
        fun showRecordingTime(milliseconds: Long)
        fun showEmptyState()
        fun setRefreshing(refreshing: Boolean)
        fun scrollToTop()
        /**
         * nextPage is nullable and is passed together with the loadMore flag.
         */
        fun showHistory(messages: ArrayList<*>?, nextPage: Long?, loadMore: Boolean)
        fun showServiceList(serviceList: MutableList<ServiceInfo>?)
        fun showPresetMessage(presetMessages: PresetMessageItem?)
        fun showConfirmDialog(title: String?, message: String?)
        fun showImage(imageMessage: ImageMessage?)
        /**
         * Defaults to false, so callers that omit the argument are treated as not refreshing.
         */
        fun onPresetMessageInvalidId(isRefresh: Boolean = false)
        fun showServiceInfo(serviceInfo: ServiceInfo?)
        fun showNetworkError()
        fun finishScreen()
        fun dismissDialog()
        fun showContent()
        fun showWarning(title: String, msg: String)
        fun showNotification(title: String?, message: String?)
        fun showAlert(title: String, msg: String)
    }

    /**
     * Bound to a ChatView through BasePresenter; onResume and onStop are called by the view.
     */
    interface ChatPresenter : BasePresenter<ChatView> {

        fun sendTextMessage(text: String)
        fun sendImageMessage(imageMessage: ImageMessage)

        fun loadMessages()
        fun refreshMessages()
        fun deleteAttachment(attachedImageResource: String)
        fun markAsRead()
        fun onResume()
        fun onStop()
        fun retryFailedMessages()
        fun setTyping(isTyping: Boolean)
        fun onAttachClicked()
        fun sendQuickReply(reply: String)
        fun getServiceInfo(): ServiceInfo?
        fun sendVoiceMessage(audio: VoiceMessage)

        fun deletePresetMessage(messageEntity: MessageEntity)
        /**
         * The entity may be null, but messageId is always given.
         */
        fun sendPresetMessage(messageEntity: MessageEntity?, messageId: Long)
        fun deleteMessage(id: Long)
    }
}
