package com.ixdenix.pathaoconnect

import android.app.Application
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.presentation.chat.ChatContract
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig
import com.ixdenix.pathaoconnect.utils.ChatDependencyInjector
import okhttp3.Interceptor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat screen's presenter as the SDK builds it, against a back end and a socket on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFlowTest {

    private val history = """{"status":"active","service_type":"ride","ride_type":1,"session_id":"s-1","user_id":7,
        "chat_history":[{"message":"on my way","timestamp":1700000000000,"user":9,"type":"message"}],
        "peer_user":{"id":9,"name":"Rahim","type":"user","number":"01711000000"},
        "ping_interval":30,"pong_wait":60,"voice_message_enabled":true,"picture_message_enabled":true}"""

    private val api = LoopbackServer { request ->
        when {
            request.path.startsWith("/v1/connect/status/") -> 200 to history
            request.path == "/v1/connect/s-1/file" -> 200 to """{"file_id":"f-42"}"""
            else -> 404 to """{"message":"no route"}"""
        }
    }
    private val socket = LoopbackWebSocket()
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val config = ChatConfig(deviceId = "device-1", orderId = "order-1", serviceType = "ride", language = "en", driverId = "d-1")

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatContract.ChatView::class.java)) { _, method, args ->
        calls.add(method.name to (args?.toList() ?: emptyList()))
        when (method.name) {
            "getChatConfig" -> config
            "getHostActivity" -> activity
            "isChatEnded" -> false
            else -> null
        }
    } as ChatContract.ChatView

    @Before
    fun setUp() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        System.setProperty("driver.backend.url", api.url)
        IxdenixConnect.initialize(object : IxdenixConnect.AccessTokenResolver {
            override val accessToken = "Bearer t-1"
        }, Interceptor { it.proceed(it.request()) }, null, object : IxdenixConnect.ErrorListener {
            override fun onError(exception: Exception) = Unit
            override fun onSessionEnded() = Unit
            override fun onTokenExpired() = Unit
        })
    }

    @After
    fun tearDown() {
        System.clearProperty("driver.backend.url")
        api.close()
        socket.close()
    }

    private fun awaitCall(name: String): List<Any?> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.firstOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(25)
        }
        error("$name was never called; calls: ${calls.map { it.first }}")
    }

    @Test
    fun loadsHistoryThenSendsAndReceivesOverTheSocket() {
        val presenter = ChatDependencyInjector.createChatPresenter()
        // The HTTP clients took the back end's address above; the socket reads the setting when it connects.
        System.setProperty("driver.backend.url", socket.url.replaceFirst("ws", "http"))
        presenter.attachView(view)
        presenter.loadChat()

        val request = api.take()
        assertEquals("/v1/connect/status/order-1", request.path)
        assertEquals("lang=en&service_type=ride&driver=d-1", request.query)
        @Suppress("UNCHECKED_CAST")
        val messages = awaitCall("onChatHistoryLoaded")[0] as ArrayList<ChatMessage>
        assertEquals(listOf("on my way"), messages.map { it.body })
        assertEquals("Rahim", presenter.serviceInfo?.riderName)

        assertEquals("Bearer t-1", socket.handshakeHeaders.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!["authorization"])
        awaitCall("onSocketStatusChanged")
        assertEquals("last_read", JSONObject(socket.take()).getString("type"))

        presenter.sendMessage("hello")
        val sent = JSONObject(socket.take())
        assertEquals("message", sent.getString("type"))
        assertEquals("hello", sent.getJSONObject("chat").getString("message"))

        socket.send("""{"category":"chat","type":"message","user_id":"9","server_time":1700000005000,"chat":{"message":"ok"}}""")
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.any { it.first == "onNewMessage" && (it.second[0] as ChatMessage).body == "ok" }) return@repeat
            Thread.sleep(25)
        }
        assertTrue(calls.any { it.first == "onNewMessage" && (it.second[0] as ChatMessage).body == "ok" })
        presenter.detachView(view)
    }

    @Test
    fun uploadsAPictureToTheSession() {
        val presenter = ChatDependencyInjector.createChatPresenter()
        // The HTTP clients took the back end's address above; the socket reads the setting when it connects.
        System.setProperty("driver.backend.url", socket.url.replaceFirst("ws", "http"))
        presenter.attachView(view)
        presenter.loadChat()
        api.take()
        awaitCall("onChatHistoryLoaded")

        val file = java.io.File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        presenter.sendImage(file.path)
        val upload = generateSequence { api.take() }.first { it.path.endsWith("/file") }
        assertEquals("/v1/connect/s-1/file", upload.path)
        assertEquals("device=device-1", upload.query)
        assertTrue(upload.body.contains("name=\"type\"") && upload.body.contains("picture"))
        val uploaded = awaitCall("onImageUploaded")
        assertEquals("f-42", uploaded[1])
        presenter.detachView(view)
    }
}
