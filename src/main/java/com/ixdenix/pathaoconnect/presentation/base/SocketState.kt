/*
 * States passed to SignallingCallback.onStateChanged by the socket manager.
 */
package com.ixdenix.pathaoconnect.presentation.base

enum class SocketState {
    CONNECTED, DISCONNECTED, CONNECTION_ERROR
}
