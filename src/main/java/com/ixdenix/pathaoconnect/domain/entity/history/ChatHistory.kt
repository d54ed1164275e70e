/*
 * Models one chat history entry as Gson parses it. An entry has optional text, a timestamp, a
 * numeric user, a type string and an optional audio or picture attachment. Equality and hashing
 * cover all six fields, and they rely on the equals and hashCode of Audio and Picture for the
 * attachments.
 */
package com.ixdenix.pathaoconnect.domain.entity.history

import com.google.gson.annotations.SerializedName

class ChatHistory(@SerializedName("message") val message: String?,
                           @SerializedName("timestamp") val timestamp: Long,
                           @SerializedName("user") val user: Long,
                           @SerializedName("type") val type: String,
                           @SerializedName("audio") val audio: Audio?,
                           @SerializedName("picture") val picture: Picture?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatHistory) return false

        if (message != other.message) return false
        if (timestamp != other.timestamp) return false
        if (user != other.user) return false
        if (type != other.type) return false
        // The attachments are compared through their own equals. Two null attachments are equal,
        // and null never equals a present one.
        if (audio != other.audio) return false
        if (picture != other.picture) return false

        return true
    }

    override fun hashCode(): Int {
        // message is nullable. Kotlin's hashCode on a nullable receiver returns 0 for null, so
        // this line needs no elvis, unlike the attachment lines below.
        var result = message.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (audio?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatHistory(message=$message, timestamp=$timestamp, user=$user, type=$type, voiceMessage=$audio, pictureMessage=$picture)"
    }
}
