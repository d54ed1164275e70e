package com.ixdenix.pathaoconnect.domain.entity.voicemessage

import com.google.gson.annotations.SerializedName

/**
 * The upload endpoint's answer: the id under which the sent file is stored.
 */
class MediaFileResponse(@SerializedName("file_id") val fileId: String)
