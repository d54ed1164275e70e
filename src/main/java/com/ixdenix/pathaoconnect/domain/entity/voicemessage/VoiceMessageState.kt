/*
 * The states a voice message can be in; VoiceMessage starts at STOPPED.
 */
package com.ixdenix.pathaoconnect.domain.entity.voicemessage

enum class VoiceMessageState{
    PLAYING,
    STOPPED,
    LOADING
}
