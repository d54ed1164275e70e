package com.ixdenix.pathaoconnect.presentation.base

internal val retryIntervalSeconds: Long = 3

internal val pongTimeoutSeconds: Long = 10

/**
 * Both ids are placed into the path and query exactly as given.
 */
internal fun buildSocketUrl(sessionId: String, deviceId: String): String{
    // The back-end setting (the stand-in on this machine) also points the socket there.
    val host = System.getProperty("driver.backend.url")?.trimEnd('/')?.replaceFirst("http", "ws") ?: "wss://chat-socket.example"
    return "$host/v1/connect/$sessionId?device=$deviceId&platform=android"
}
