/*
 * Runs one socket command off the main thread, chosen by whichPurpose: connect and register,
 * disconnect, or ping. Registration sends a JSON object with type register, the session token and
 * the device uuid right after the blocking connect. Any exception, including a failed connect, is
 * logged and ends the task, so registration is then skipped.
 */
package com.ixdenix.driver.utility.socket

import android.os.AsyncTask

import com.neovisionaries.ws.client.WebSocket
import com.ixdenix.driver.utility.CommonTasks

import org.json.JSONObject

class SocketTask(
    private val whichPurpose: String,
    private val ws: WebSocket,
    private val accessToken: String,
    private val uuid: String
) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg voids: Void?): Void? {
        try {

            // A purpose that matches no branch leaves the task doing nothing.
            when (whichPurpose) {
                "CONNECT" -> {
                    // connect blocks until the handshake completes or throws, so the register
                    // frame is sent only after a successful connect.
                    ws.connect()

                    var json: JSONObject? = null
                    try {
                        json = JSONObject()
                        json.put("type", "register")
                        json.put("token", accessToken)
                        json.put("uuid", uuid)
                        CommonTasks.logDebug("SOCKET-PAYLOAD", "Socket REG REQ : uuid=$uuid")
                    } catch (ex: Exception) {
                        CommonTasks.logDebug("SOCKET-PAYLOAD", ex.message)

                    }

                    if (json != null) {
                        ws.sendText(json.toString())
                    }
                }

                "RE-CONNECT" -> {
                    CommonTasks.logDebug("SOCKET-PAYLOAD", "WS Reconnecting....")

                    // ws is the fresh copy the helper made and keeps, so the registration below
                    // and its later commands go to the same socket.
                    ws.connect()

                    var json: JSONObject? = null
                    try {
                        json = JSONObject()
                        json.put("type", "register")
                        json.put("token", accessToken)
                        json.put("uuid", uuid)
                    } catch (ex: Exception) {
                        CommonTasks.logDebug("SOCKET-PAYLOAD", ex.message)
                    }
                    // Unlike CONNECT, this branch calls sendText even when building the JSON
                    // failed.
                    ws.sendText(json?.toString())
                }
                "DISCONNECT" -> ws.disconnect()
                // Nothing is sent for this purpose
                "SEND-MESSAGE" -> {
                }

                "PING" -> {
                    ws.sendPing("Ping from client")
                }
            }
        } catch (e: Exception) {
            CommonTasks.logDebug("SOCKET-PAYLOAD", "Socket exception " + e.message)
        }
        // The AsyncTask result is not used, so null is always returned.
        return null
    }

}
