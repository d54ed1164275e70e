/*
 * Declares two contracts: a listener for parsed socket messages and drops, and connection
 * controls.
 */
package com.ixdenix.driver.utility.socket

interface SocketHelper {

    interface SocketListener {
        fun onMessageReceived(entity: SocketEntity?)
        fun onDisconnected()
    }

    interface SocketInteractor {
        fun connect()
        fun reconnect()
        fun disconnect()
    }
}
