package com.ixdenix.pathaoconnect.presentation.base

internal val retryIntervalSeconds: Long = 3

internal val pongTimeoutSeconds: Long = 10

/**
 * Both ids are placed into the path and query exactly as given.
 */
internal fun buildSocketUrl(sessionId: String, deviceId: String): String{
    // The chat socket's setting (the stand-in's socket on this machine) points it there.
    val host = System.getProperty("driver.chat.socket.url") ?: "wss://chat-socket.example"
    return "$host/v1/connect/$sessionId?device=$deviceId&platform=android"
}
