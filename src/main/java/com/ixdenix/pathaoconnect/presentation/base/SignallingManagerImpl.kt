/*
 * Wraps one WebSocket for the chat session. connect builds the socket lazily, with an auth header
 * and ping/pong intervals, then opens it asynchronously. The listener updates the shared
 * disconnected flag, parses text frames through MessageParser and reports to the callback.
 * Messages sent while disconnected wait in a concurrent queue until the next onConnected. That
 * event also sends last_read and starts a Handler-driven watchdog that reports onPongTimeout when
 * pongs stop. disconnect drops the socket so the next connect builds a new one, and identity
 * checks make close events from a dropped socket do nothing.
 */
package com.ixdenix.pathaoconnect.presentation.base

import android.os.Handler

import com.neovisionaries.ws.client.OpeningHandshakeException
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.utils.logMessage

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import org.json.JSONObject

internal class SignallingManagerImpl constructor(
	private val socketUrl: String,
	userId: String,
	private val connectTimeoutSeconds: Long,
	private val pongTimeoutSeconds: Long,
	private val accessTokenResolver: IxdenixConnect.AccessTokenResolver,
	private val callback: SignallingManager.SignallingCallback
) : SignallingManager {
	private val logTag = "SOCKET_STATUS"
	/**
	 * A 5,000 ms connection timeout is passed to createSocket.
	 */
	private val socketTimeoutMillis = 5 * 1000

	//region INITIAL SETUP
	private val pendingMessages: Queue<ChatMessage> = ConcurrentLinkedQueue()

	/**
	 * Set by disconnect, by every connect error and by the current socket's close callbacks, and
	 * cleared only in onConnected. It decides whether sendMessage queues and whether
	 * reconnectIfDisconnected acts.
	 */
	private var disconnected = true
	private val messageParser = MessageParser(userId)
	private val handler: Handler = Handler()

	/**
	 * Elapsed seconds use integer division. With pongTimeoutSeconds 10, a last pong 12,500 ms ago
	 * gives 12, which is over 10, so the timeout fires. A last pong 10,900 ms ago gives 10, so the
	 * check is rescheduled while connected.
	 */
	private val pongCheckTask = Runnable {
		if (((System.currentTimeMillis() - lastPongTime) / 1000L) > pongTimeoutSeconds) {
			logMessage(logTag, "Pong Timeout")
			callback.onPongTimeout()
		} else if (!disconnected) {
			logMessage(logTag, "Starting ping wait checker")
			startPongChecking()
		} else {
			callback.onPongTimeout()
			logMessage(logTag, "No pong checking as socket already disconnected")
		}
	}

	/**
	 * Called right after disconnected is cleared, so each polled message is sent rather than
	 * queued again. onQueueFlushed fires only when the queue held something.
	 */
	private fun flushPendingMessages() {
		if (!pendingMessages.isEmpty()) {
			while (!pendingMessages.isEmpty()) {
				pendingMessages.poll()?.let { sendMessage(it) }
			}
			callback.onQueueFlushed()
		}
	}

	//endregion
	private var socket: WebSocket? = null;
	/**
	 * Epoch millis of the latest pong. It is set only in onPongFrame and starts at 0, so if no
	 * pong has arrived by the first check, the elapsed time is the whole epoch value and the
	 * timeout fires.
	 */
	private var lastPongTime: Long = 0

	private fun createSocket(){
		try {
			val webSocketFactory = WebSocketFactory()
			// Any exception from creation or setup is caught below and reported as
			// CONNECTION_ERROR.
			socket = webSocketFactory.createSocket(socketUrl, socketTimeoutMillis)
			// The token is read once per socket. Later connect calls reuse this socket and its
			// header until disconnect clears it.
			socket?.addHeader("Authorization", accessTokenResolver.accessToken)
			// The ping interval is taken from connectTimeoutSeconds, so 3 becomes 3,000 ms. The
			// pong interval uses pongTimeoutSeconds the same way.
			socket?.setPingInterval(TimeUnit.SECONDS.toMillis(connectTimeoutSeconds))
			socket?.setPongInterval(TimeUnit.SECONDS.toMillis(pongTimeoutSeconds))
			socket?.addListener(object : WebSocketAdapter() {
				override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
					// For a rejected handshake, the status line and every response header are
					// logged before the common error handling.
					if (exception is OpeningHandshakeException) {
						// A violation against the WebSocket protocol was detected
						// during the opening handshake.
						// Status line.
						val statusLine = exception.statusLine
						logMessage(
							"SOCKET HTTP Version  = %s\n",
							statusLine.httpVersion
						)
						logMessage(
							"SOCKET Status Code   = %d\n",
							statusLine.statusCode.toString()
						)
						logMessage(
							"SOCKET Reason Phrase = %s\n",
							statusLine.reasonPhrase
						)

						// HTTP headers.
						val headers = exception.headers
						logMessage("SOCKET", "=== HTTP Headers ===")
						for ((name, values) in headers) {
							if (values == null || values.isEmpty()) {
								logMessage(
									"SOCKET:",
									name
								)
								continue
							}
							for (value in values) {
								logMessage(
									"SOCKET: NAME VALUE",
									name + " " + value
								)
							}
						}
					}
					logMessage(
						logTag,
						"Socket Connection Status: onConnectError " + exception.message
					)
					// Pong checking is not stopped here.
					disconnected = true
					callback.onStateChanged(SocketState.CONNECTION_ERROR)
				}

				override fun onTextMessage(
					websocket: WebSocket,
					message: String
				) {
					messageParser.parseMessage(message, callback)
					logMessage(logTag, message)
				}

				override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
					super.onPongFrame(websocket, frame)
					logMessage(logTag, "onPongFrame")
					lastPongTime = System.currentTimeMillis()
				}

				override fun onPingFrame(websocket: WebSocket, frame: WebSocketFrame) {
					logMessage(logTag, "onPingFrame")
				}

				override fun onConnected(
					websocket: WebSocket,
					headers: MutableMap<String, MutableList<String>>
				) {
					// The flag is cleared first so the flush sends instead of queuing again. After
					// that come last_read, the CONNECTED report and the watchdog start.
					disconnected = false
					flushPendingMessages()
					sendLastRead()
					callback.onStateChanged(SocketState.CONNECTED)
					startPongChecking()
					logMessage(logTag, "Connected")
				}

				override fun onStateChanged(
					websocket: WebSocket,
					newState: WebSocketState
				) {
					when {
						// The identity check ignores sockets that were replaced or dropped, since
						// disconnect sets socket to null. For the current socket, this and
						// onDisconnected can both report DISCONNECTED.
						newState.name == "CLOSED" && websocket === socket -> {
							disconnected = true
							logMessage(logTag, "Disconnected")
							callback.onStateChanged(SocketState.DISCONNECTED)
							stopPongChecking()
						}
					}
				}

				override fun onDisconnected(
					websocket: WebSocket,
					serverCloseFrame: WebSocketFrame,
					clientCloseFrame: WebSocketFrame,
					closedByServer: Boolean
				) {
					if (websocket !== socket) return
					disconnected = true
					callback.onStateChanged(SocketState.DISCONNECTED)
					stopPongChecking()
					logMessage(logTag, "Disconnected")
				}
			})
		} catch (e: Exception){
			// If creation throws, socket keeps its earlier value, so connect's null check decides
			// what happens next.
			e.printStackTrace()
			logMessage(message = e.localizedMessage)
			disconnected = true
			callback.onStateChanged(SocketState.CONNECTION_ERROR)
		}
	}

	private fun startPongChecking() {
		logMessage(logTag, "Starting Pong checking")
		// The first check runs one full pongTimeoutSeconds later, for example 10 becomes 10,000
		// ms.
		handler.postDelayed(pongCheckTask, pongTimeoutSeconds * 1000)
	}

	private fun stopPongChecking() {
		logMessage(logTag, "Stopping Pong checking")
		handler.removeCallbacks(pongCheckTask)
	}

	/**
	 * Unlike reconnectIfDisconnected, this always tears down and rebuilds the socket.
	 */
	override fun reconnect() {
		logMessage(logTag, "Reconnecting Socket")
		disconnect()
		connect()
	}

	override fun disconnect() {
		logMessage(logTag, "Force Disconnect")
		stopPongChecking()
		socket?.disconnect()
		disconnected = true
		// Clearing the reference makes the next connect create a new socket with a freshly read
		// token, and makes the old socket's close callbacks fail the identity checks.
		socket = null
	}

	override fun reconnectIfDisconnected() {
		if (disconnected) {
			disconnect()
			connect()
		}
	}

	override fun connect() {
		// A socket that already exists is reused without being rebuilt.
		if(socket == null) createSocket()
		socket?.connectAsynchronously()
	}

	override fun isConnected(): Boolean {
		// Both the socket's own open state and the flag must agree, so an open socket is not
		// reported as connected before onConnected runs.
		return socket?.isOpen == true && !disconnected
	}

	override fun sendLastRead() {
		val lastRead = JSONObject()
		lastRead.put("category", "chat")
		lastRead.put("type", "last_read")

		// Nothing is queued here, so when socket is null the frame is silently skipped.
		socket?.sendText(lastRead.toString())
	}

	override fun getPendingMessages(): ArrayList<ChatMessage> {
		// Returns a copy of the queue and leaves the queue itself unchanged.
		val temp: ArrayList<ChatMessage> = ArrayList()
		for (pendingMessage in pendingMessages) {
			temp.add(pendingMessage)
		}

		return temp
	}

	/**
	 * Returns false when the message is queued and true after handing the frame to the socket.
	 */
	override fun sendMessage(message: ChatMessage): Boolean {
		if (disconnected) {
			logMessage(logTag, "Added message to Queue. Message: " + message.body)
			// Queued messages get read set to true and stay in the queue until the next
			// onConnected.
			message.read = true
			pendingMessages.add(message)
			return false
		}

		// The outgoing frame uses the category/type/chat shape that MessageParser recognises as a
		// chat message, without user_id or server_time.
		val data = JSONObject()
		data.put("message", message.body)

		val jsonMessage = JSONObject()
		jsonMessage.put("category", "chat")
		jsonMessage.put("type", "message")
		jsonMessage.put("chat", data)

		logMessage(logTag, "Message Sent. Message: " + message.body)
		socket?.sendText(jsonMessage.toString())

		return true
	}
}
