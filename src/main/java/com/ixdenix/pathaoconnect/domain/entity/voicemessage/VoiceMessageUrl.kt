package com.ixdenix.pathaoconnect.domain.entity.voicemessage

import com.google.gson.annotations.SerializedName

/**
 * Where a stored voice message can be fetched from.
 */
class VoiceMessageUrl(@SerializedName("url") val url: String)
