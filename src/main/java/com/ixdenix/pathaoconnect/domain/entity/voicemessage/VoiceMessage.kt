/*
 * Audio chat message that forwards the shared fields to ChatMessage, with type defaulting to
 * "audio", and adds a file id, a duration and a state that starts at STOPPED.
 */
package com.ixdenix.pathaoconnect.domain.entity.voicemessage

import com.ixdenix.pathaoconnect.domain.entity.ChatMessage

class VoiceMessage(sentByMe: Boolean = false, body: String?, timestamp: Long, type: String = "audio", read: Boolean = false,
                   var fileId : String, val duration : Long,
                   var state: VoiceMessageState = VoiceMessageState.STOPPED,
                   private var position: Long = 0) : ChatMessage(sentByMe, body, timestamp, type, read)
