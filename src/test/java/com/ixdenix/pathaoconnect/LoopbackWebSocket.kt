package com.ixdenix.pathaoconnect

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A WebSocket server on a loopback port for the tests (RFC 6455 text frames only): it records the
 * handshake headers and every text frame a client sends, and sends text frames back on request.
 */
class LoopbackWebSocket : AutoCloseable {
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    val url: String get() = "ws://127.0.0.1:${server.localPort}"
    val handshakeHeaders = LinkedBlockingQueue<Map<String, String>>()
    val received = LinkedBlockingQueue<String>()
    @Volatile private var client: Socket? = null

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { return@thread }
                client = socket
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val headers = HashMap<String, String>()
        var line = readLine(input)
        while (readLine(input).also { line = it }.isNotEmpty()) {
            val i = line.indexOf(':')
            if (i > 0) headers[line.substring(0, i).trim().lowercase()] = line.substring(i + 1).trim()
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
            "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        handshakeHeaders.add(headers)
        try {
            while (true) {
                val opcode = input.readUnsignedByte() and 0x0F
                val second = input.readUnsignedByte()
                var length = (second and 0x7F).toLong()
                if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
                val mask = ByteArray(4).also { if (second and 0x80 != 0) input.readFully(it) }
                val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (opcode) {
                    0x1 -> received.add(String(payload))
                    0x9 -> writeFrame(socket.getOutputStream(), 0xA, payload)
                    0x8 -> return
                }
            }
        } catch (e: Exception) {
            // The client went away.
        }
    }

    private fun readLine(input: DataInputStream): String {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1 || c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private fun writeFrame(out: OutputStream, opcode: Int, payload: ByteArray) = synchronized(this) {
        out.write(0x80 or opcode)
        if (payload.size < 126) out.write(payload.size) else { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xFF) }
        out.write(payload)
        out.flush()
    }

    fun send(text: String) = writeFrame(client!!.getOutputStream(), 0x1, text.toByteArray())

    fun take(): String = received.poll(10, TimeUnit.SECONDS) ?: error("no frame arrived")

    override fun close() {
        server.close()
        client?.close()
    }
}
