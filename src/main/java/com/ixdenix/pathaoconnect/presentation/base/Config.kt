package com.ixdenix.pathaoconnect.presentation.base

internal val retryIntervalSeconds: Long = 3

internal val pongTimeoutSeconds: Long = 10

/**
 * Both ids are placed into the path and query exactly as given.
 */
internal fun buildSocketUrl(sessionId: String, deviceId: String): String{
    val host = System.getProperty("pathaoconnect.socket.url", "wss://chat-socket.example")
    return "$host/v1/connect/$sessionId?device=$deviceId&platform=android"
}
