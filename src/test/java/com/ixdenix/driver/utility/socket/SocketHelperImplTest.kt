package com.ixdenix.driver.utility.socket

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The driver socket: the helper keeps the connection its commands go to. */
@RunWith(RobolectricTestRunner::class)
class SocketHelperImplTest {

    private val server = ServerSocket(0)
    private val peers = LinkedBlockingQueue<Socket>()

    /** A local WebSocket server: it answers each opening handshake and hands the connection over. */
    @Before
    fun startServer() {
        // Earlier tests leave the shared AsyncTask pool held by the analytics SDK's tasks, which wait
        // for a service Robolectric never binds; the socket's tasks get threads of their own.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool())
        thread(isDaemon = true) {
            while (true) {
                val peer = try { server.accept() } catch (e: Exception) { return@thread }
                val key = peer.getInputStream().bufferedReader().lineSequence()
                    .first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
                val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
                peer.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
                        "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
                peers.add(peer)
            }
        }
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aReconnectedSocketIsTheOneLaterCommandsReach() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val helper = SocketHelperImpl(object : SocketHelper.SocketListener {
            override fun onMessageReceived(entity: SocketEntity?) {}
            override fun onDisconnected() {}
        }, "ws://127.0.0.1:${server.localPort}", CommonTasks.getAppComponent().coreApiHelper())
        val held = { helper.javaClass.getDeclaredField("webSocket").apply { isAccessible = true }.get(helper) as WebSocket }

        helper.connect()
        val first = peers.poll(30, TimeUnit.SECONDS)!!
        waitFor { held().isOpen }
        // The server drops the connection, and the app connects again.
        first.close()
        waitFor { held().state == WebSocketState.CLOSED }
        helper.reconnect()
        peers.poll(30, TimeUnit.SECONDS)!!
        waitFor { held().isOpen }
        assertTrue(held().isOpen)

        // A disconnect now closes the new connection.
        helper.disconnect()
        waitFor { held().state != WebSocketState.OPEN }
        assertTrue(held().state != WebSocketState.OPEN)
    }
}
