/*
 * Parses each raw socket text frame as JSON and chooses a case from its "category" and "type"
 * fields. The result goes to the given SignallingCallback. Chat, audio, picture and status frames
 * become message objects passed to onMessage. Last_read frames go to onLastRead after toMillis,
 * and session close frames call onSessionClosed. Anything else is only logged. The only state is
 * the userId fixed at construction, which each user-sent frame's user_id is compared against to
 * set the sender flag.
 */
package com.ixdenix.pathaoconnect.presentation.base

import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.utils.logMessage
import com.ixdenix.pathaoconnect.utils.toMillis

import org.json.JSONObject

/**
 * Holds no mutable state, so one instance can parse any number of frames in turn.
 */
class MessageParser(private val userId: String) {

    //region BOOLEAN CHECKERS
    private fun isChatMessage(json: JSONObject) : Boolean {
        // Each checker needs both keys present; the has() guard keeps getString from throwing on a
        // missing key. The category/type pairs differ, so at most one checker matches a frame.
        return (json.has("category") && json.getString("category") == "chat")
                && (json.has("type") && json.getString("type") == "message")
    }

    private fun isPictureMessage(json: JSONObject) : Boolean {
        return (json.has("category") && json.getString("category") == "chat")
                && (json.has("type") && json.getString("type") == "picture")
    }

    private fun isLastReadMessage(json: JSONObject) : Boolean {
        return (json.has("category") && json.getString("category") == "chat")
                && (json.has("type") && json.getString("type") == "last_read")
    }


    private fun isSessionCloseMessage(json: JSONObject) : Boolean {
        return (json.has("category") && json.getString("category") == "session")
                && (json.has("type") && json.getString("type") == "close")
    }

    private fun isStatusMessage(json: JSONObject) : Boolean {
        return (json.has("category") && json.getString("category") == "chat")
                && (json.has("type") && json.getString("type") == "status")
    }

    private fun isAudioMessage(json: JSONObject) : Boolean {
        return (json.has("category") && json.getString("category") == "chat")
                && (json.has("type") && json.getString("type") == "audio")
    }
    //endregion

    fun parseMessage(message: String, callback: SignallingManager.SignallingCallback){
        // The JSONObject constructor throws JSONException on malformed text, and nothing here
        // catches it, so the exception reaches the caller.
        val json = JSONObject(message);

        when {
            isChatMessage(json) -> {
                // The getString and getLong calls below throw if a field is missing, so a chat
                // frame without user_id, server_time or chat.message never reaches the callback.
                val slug = json.getString("user_id")
                val type = json.getString("type")
                val serverTime = json.getLong("server_time")
                val text = json.getJSONObject("chat").getString("message")

                // The flag is true when the frame's user_id differs from this parser's userId. For
                // example, with userId "a", a frame from "b" gives true and a frame from "a" gives
                // false.
                val isSender = userId != slug

                callback.onMessage(ChatMessage(isSender, text, serverTime, type))
            }
            isAudioMessage(json) -> {
                val slug = json.getString("user_id")
                val type = json.getString("type")
                // server_time is passed on as read, with no toMillis conversion, unlike the
                // last_read case below.
                val serverTime = json.getLong("server_time")
                val audio = json.getJSONObject("chat").getJSONObject("audio")
                val audioId = audio.getString("id")
                val duration = audio.getLong("duration")

                val isSender = userId != slug

                // The body is the fixed text "Voice message". The audio id and duration travel in
                // named arguments, and duration is not converted.
                callback.onMessage(VoiceMessage(isSender, "Voice message", serverTime, type, fileId = audioId, duration = duration))
            }
            isPictureMessage(json) -> {
                val slug = json.getString("user_id")
                val type = json.getString("type")
                val serverTime = json.getLong("server_time")
                val image = json.getJSONObject("chat").getJSONObject("picture")
                val imageId = image.getString("id")
                val thumbUrl = image.getString("thumb_url")
                val url = image.getString("url")

                val isSender = userId != slug
                // The picture id comes first and the body is the fixed text "Image message". Both
                // the full url and thumb_url are required.
                callback.onMessage(ImageMessage(imageId, isSender, "Image message", url, thumbUrl, serverTime, type))
            }
            isStatusMessage(json) -> {
                val orderStatus = json.getJSONObject("chat").getJSONObject("order_status")
                val text = orderStatus.getString("message")
                val timestamp = orderStatus.getLong("timestamp")
                // Status frames have no user_id, so the flag is always false. The time comes from
                // order_status.timestamp rather than server_time, and the type is set to
                // "order_status" instead of the frame's own type.
                callback.onMessage(ChatMessage(false, text, timestamp, "order_status"))
            }
            isLastReadMessage(json) -> {
                val lastReadTime = json.getJSONObject("chat").getLong("last_read")

                // Only this timestamp is converted with toMillis before it is handed on.
                callback.onLastRead(lastReadTime.toMillis())
            }
            isSessionCloseMessage(json) -> {
                callback.onSessionClosed()
            }
            else -> {
                // Unknown frames are logged in full and dropped without any callback.
                logMessage("SOCKET_MESSAGE", message)
            }
        }
    }
}
