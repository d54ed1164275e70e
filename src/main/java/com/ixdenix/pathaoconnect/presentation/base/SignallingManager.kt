/*
 * Declares the contract of the chat socket session: callers connect, disconnect, send, and read
 * queued messages. A SignallingCallback receives parsed messages, last-read times, state changes,
 * session close, queue flush and pong timeout events.
 */
package com.ixdenix.pathaoconnect.presentation.base

import com.ixdenix.pathaoconnect.domain.entity.ChatMessage

interface SignallingManager {
    interface SignallingCallback {
        fun onMessage(message: ChatMessage)
        /**
         * Receives the value produced by toMillis.
         */
        fun onLastRead(chatLastRead: Long)
        fun onStateChanged(state: SocketState)
        fun onSessionClosed()
        fun onQueueFlushed()
        fun onPongTimeout()
    }

    fun reconnect()

    fun disconnect()

    fun reconnectIfDisconnected()

    fun connect()

    fun isConnected(): Boolean

    fun sendLastRead()

    fun getPendingMessages(): ArrayList<ChatMessage>

    fun sendMessage(message: ChatMessage): Boolean
}
