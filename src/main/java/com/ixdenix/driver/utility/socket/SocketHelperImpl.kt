/*
 * Keeps one WebSocket to socketUrl and turns its events into SocketListener calls. connect opens
 * or renews the socket through reconnectIfNeeded, and every network step is handed to a SocketTask
 * on the AsyncTask thread pool as a command string, so the public methods return before the socket
 * acts. Each text message is parsed into a SocketEntity and passed to the listener, then
 * acknowledged to the API when its meta_data carries socket_ack. The disconnecting flag links the
 * logout path with onDisconnected, so a close caused by a logout is not reported to the listener.
 */
package com.ixdenix.driver.utility.socket

import android.os.AsyncTask

import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.service.notification.AcknowledgementResponse
import com.ixdenix.driver.utility.CommonTasks

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.json.JSONObject

class SocketHelperImpl(
    private val socketListener: SocketHelper.SocketListener,
    private val socketUrl: String,
    private val coreApiHelper: CoreApiHelper
) : SocketHelper.SocketInteractor {

    /**
     * The socket that new commands target. recreate() replaces it, and tasks already queued keep
     * the object they were given.
     */
    private var webSocket: WebSocket? = null
    /**
     * Set true only when a message arrives without a login session. openSocket clears it.
     */
    private var disconnecting: Boolean = false
    private var lastCommand: String? = null

    /**
     * Reached from connect only when the socket is missing or not open. Any exception is logged
     * and swallowed, leaving webSocket as it was.
     */
    private fun reconnectIfNeeded() {
        try {
            // A missing or closed socket gets a new one. A connected socket is replaced by a fresh
            // copy, which connects and registers. Any other state does nothing.
            if (webSocket == null || webSocket!!.socket.isClosed) {
                openSocket()
            } else {
                if (webSocket!!.socket.isConnected) {
                    reconnect()
                }
            }
        } catch (ex: Exception) {
            CommonTasks.logDebug("SOCKET-PAYLOAD", ex.message)
        }
    }

    /**
     * Builds a new socket with a 5000 ms connection timeout and wires the listener. It then queues
     * CONNECT, which connects and registers on a background thread.
     */
    private fun openSocket() {
        try {
            // Cleared so that drops on this new socket reach the listener again.
            disconnecting = false
            webSocket = WebSocketFactory()
                .setConnectionTimeout(5000)
                .createSocket(socketUrl, 5000)


            // While the socket is open, the library sends a ping and a pong frame every 30 * 1000
            // = 30000 ms.
            webSocket?.setPingInterval(30 * 1000L)
            webSocket?.setPongInterval(30 * 1000L)
            webSocket?.addListener(object : WebSocketAdapter() {
                override fun onTextMessage(websocket: WebSocket, message: String) {
                    CommonTasks.logDebug("SOCKET-PAYLOAD", "onTextMessage : $message")

                    // Messages that arrive after logout close the socket instead of being parsed.
                    // The flag is set before the close is queued, so the later onDisconnected
                    // stays silent.
                    if (!CommonTasks.getSession().isLoggedIn()) {

                        disconnecting = true

                        disconnect()

                        return
                    }
                    try {
                        val entity =
                            Gson().fromJson(message, SocketEntity::class.java)
                        // The listener runs before the ack. If parsing or the listener throws, no
                        // ack is sent.
                        socketListener.onMessageReceived(entity)
                        sendSocketAckToServer(message)
                    } catch (e: Exception) {
                        CommonTasks.logDebug("SOCKET-PAYLOAD", e.message)
                    }
                }

                override fun onStateChanged(websocket: WebSocket, newState: WebSocketState) {
                    CommonTasks.logDebug(
                        "SOCKET-PAYLOAD",
                        "Socket Connection Status: onStateChanged : " + newState.name
                    )

                }

                override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
                    CommonTasks.logDebug(
                        "SOCKET-PAYLOAD",
                        "Socket Connection Status: onConnectError"
                    )

                    // On this callback CONNECT is queued again on a fresh copy of the socket.
                    webSocket = websocket.recreate()
                    lastCommand = "CONNECT"
                    sendCommand("CONNECT")
                }

                override fun onDisconnected(
                    websocket: WebSocket,
                    serverCloseFrame: WebSocketFrame,
                    clientCloseFrame: WebSocketFrame,
                    closedByServer: Boolean
                ) {
                    CommonTasks.logDebug(
                        "SOCKET-PAYLOAD",
                        "Socket Connection Status: onDisconnected"
                    )

                    // Only the logout path skips the listener. Closes from disconnect(), from the
                    // server or from errors all report onDisconnected.
                    if (!disconnecting) {
                        socketListener.onDisconnected()
                    }
                }

                // Each pong received queues another ping, in addition to the 30 s timer.
                override fun onPongFrame(websocket: WebSocket, frame: WebSocketFrame) {
                    lastCommand = "PING"
                    sendCommand("PING")
                }

                override fun onConnected(websocket: WebSocket, headers: Map<String?, List<String>>) {
                    CommonTasks.logDebug(
                        "SOCKET-PAYLOAD",
                        "Socket Connection Status: onConnected"
                    )
                }
            })

            lastCommand = "CONNECT"
            sendCommand("CONNECT")
        } catch (ex: Exception) {
            CommonTasks.logDebug("SOCKET-PAYLOAD", ex.message)
        }
    }

    /**
     * Reads socket_ack from the raw JSON, because MetaData has no such field. Any JSON type is
     * accepted and sent in string form, so 42 becomes "42".
     */
    private fun sendSocketAckToServer(message: String) {
        try {
            val json = JSONObject(message)
            if (json.has("meta_data")) {
                val metaData = json.getJSONObject("meta_data")
                if (metaData.has("socket_ack")) {
                    val ackId: Any = metaData.get("socket_ack")

                    // A local CompositeDisposable holds the request and is disposed in either
                    // callback, so nothing is kept once the response arrives.
                    val disp = CompositeDisposable()
                    disp.add(
                        coreApiHelper.acknowledgeMessage(
                            ackId.toString(),
                            object : ApiCallBack<AcknowledgementResponse> {


                                override fun onSuccess(response: AcknowledgementResponse) {
                                    disp.dispose()
                                }

                                override fun onError(errorBody: Throwable) {

                                    disp.dispose()
                                }
                            })
                    )
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or a failure while starting the request goes to the event tracker,
            // not the debug log.
            CommonTasks.getEventTracker().logException(e)
        }
    }

    /**
     * Drops the command without notice when there is no socket, no application instance or no
     * device id. The current webSocket is captured at call time, and tasks run on the shared pool,
     * so consecutive commands may overlap.
     */
    private fun sendCommand(command: String) {
        if (webSocket != null) {

            val applicationInstance =
                DriverApplication.getInstance() ?: return

            val deviceId = CommonTasks.getDeviceId(applicationInstance) ?: return

            SocketTask(
                command,
                webSocket!!,
                CommonTasks.getSessionKey(),
                deviceId
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOfNulls<Void>(0))
        }
    }

    override fun reconnect() {
        // The fresh copy is kept here, so later commands reach the socket that connects.
        webSocket = webSocket?.recreate()
        lastCommand = "RE-CONNECT"
        // When webSocket was null, recreate is skipped and sendCommand drops RE-CONNECT.
        sendCommand("RE-CONNECT")
    }

    /**
     * Leaves disconnecting unchanged, so unless a logout has set it, the close is still reported
     * through onDisconnected.
     */
    override fun disconnect() {
        CommonTasks.logDebug("SOCKET-PAYLOAD", "WS Disconnecting....")
        lastCommand = "DISCONNECT"
        sendCommand("DISCONNECT")
    }

    /**
     * An open socket is left alone. Otherwise reconnectIfNeeded chooses between a new socket and a
     * recreated copy.
     */
    override fun connect() {
        if (webSocket != null) {
            if (webSocket!!.isOpen) return
        }

        reconnectIfNeeded()
    }


}
