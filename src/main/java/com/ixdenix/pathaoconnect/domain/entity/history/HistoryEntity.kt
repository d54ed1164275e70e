/*
 * Holds one chat session snapshot as Gson parses it. The snapshot covers the session status,
 * service and ride type, session and user ids, the message list, the peer, two timing values,
 * suggestions, a food order id and two feature flags. Every property is a val set only through the
 * constructor. equals and hashCode fold in all fourteen properties, and they call into
 * ChatHistory, PeerUser and Suggestion for the nested objects, so those classes must keep
 * consistent equality for this class to stay correct.
 */
package com.ixdenix.pathaoconnect.domain.entity.history

import com.google.gson.annotations.SerializedName

class HistoryEntity(@SerializedName("status") val status: String,
                             @SerializedName("service_type") val serviceType: String,
                             @SerializedName("ride_type") val rideType: Int?,
                             @SerializedName("session_id") val sessionId: String,
                             @SerializedName("user_id") val userId: Long,
                             @SerializedName("chat_history") val chatHistory: ArrayList<ChatHistory>?,
                             @SerializedName("last_seen") val lastSeen: Long?,
                             @SerializedName("peer_user") val peerUser: PeerUser?,
                             @SerializedName("ping_interval") val pingInterval: Long,
                             @SerializedName("pong_wait") val pongWait: Long,
                             @SerializedName("suggestion") val suggestion: Suggestion?,
                             @SerializedName("food_order_id") val foodOrderId: String?,
                             @SerializedName("voice_message_enabled") val voiceMessageEnabled: Boolean,
                             @SerializedName("picture_message_enabled") val pictureMessageEnabled: Boolean?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryEntity) return false

        if (status != other.status) return false
        if (serviceType != other.serviceType) return false
        if (rideType != other.rideType) return false
        if (sessionId != other.sessionId) return false
        if (userId != other.userId) return false
        if (chatHistory != other.chatHistory) return false
        if (lastSeen != other.lastSeen) return false
        if (peerUser != other.peerUser) return false
        if (pingInterval != other.pingInterval) return false
        if (pongWait != other.pongWait) return false
        if (suggestion != other.suggestion) return false
        if (foodOrderId != other.foodOrderId) return false
        if (voiceMessageEnabled != other.voiceMessageEnabled) return false
        if (pictureMessageEnabled != other.pictureMessageEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (rideType?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + userId.hashCode()
        // The list hash is built from each element's hashCode in order, so it costs more for
        // longer histories and changes if the messages are reordered.
        result = 31 * result + (chatHistory?.hashCode() ?: 0)
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        // A null peer or suggestion adds 0, the same as any other absent optional field.
        result = 31 * result + (peerUser?.hashCode() ?: 0)
        result = 31 * result + pingInterval.hashCode()
        result = 31 * result + pongWait.hashCode()
        result = 31 * result + (suggestion?.hashCode() ?: 0)
        result = 31 * result + (foodOrderId?.hashCode() ?: 0)
        result = 31 * result + voiceMessageEnabled.hashCode()
        result = 31 * result + (pictureMessageEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the whole chat history through ChatHistory.toString, so the output can be long.
        // Some labels differ from the property names: pingIntervalInSeconds, pongWaitInSeconds and
        // imageMessageEnabled.
        return "HistoryEntity(status=$status, serviceType=$serviceType, rideType=$rideType, sessionId=$sessionId, userId=$userId, chatHistory=$chatHistory, lastSeen=$lastSeen, peerUser=$peerUser, pingIntervalInSeconds=$pingInterval, pongWaitInSeconds=$pongWait, suggestion=$suggestion, foodOrderId=$foodOrderId, voiceMessageEnabled=$voiceMessageEnabled, imageMessageEnabled=$pictureMessageEnabled)"
    }
}
