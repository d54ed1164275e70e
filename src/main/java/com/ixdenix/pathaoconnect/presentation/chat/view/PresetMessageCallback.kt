/*
 * Links the preset-message bottom sheet back to ChatFragment: a submitted entity goes to the
 * presenter with the stored messageId, and a discard calls showMessage(3).
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity

class PresetMessageCallback(
  private val fragment: ChatFragment,
  private val messageId: Long
) : PresetMessageInputBottomSheet.PresetBottomSheetCallbackListener {
  override fun onMessageSubmitted(messageEntity: MessageEntity) {
    fragment.presenter.sendPresetMessage(messageEntity, messageId)
  }

  override fun onDiscarded() {
    this.fragment.showMessage(3)
  }
}
