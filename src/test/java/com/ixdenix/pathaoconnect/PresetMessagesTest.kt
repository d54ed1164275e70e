package com.ixdenix.pathaoconnect

import android.app.Application
import android.app.Activity
import android.os.Looper
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem
import com.ixdenix.pathaoconnect.presentation.chat.ChatContract
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig
import com.ixdenix.pathaoconnect.utils.ChatDependencyInjector
import okhttp3.Interceptor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Preset messages: add, edit and delete through the presenter, against a back end on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresetMessagesTest {

    private var failDelete = false
    private val api = LoopbackServer { request ->
        when (request.method) {
            "POST" -> 200 to """{"id":5,"message":${JSONObject.quote(JSONObject(request.body).getString("message"))},"user_id":7}"""
            "PATCH" -> 200 to "{}"
            "DELETE" -> if (failDelete) 400 to """{"code":6001,"message":"invalid preset"}""" else 200 to "{}"
            else -> 200 to "[]"
        }
    }
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatContract.ChatView::class.java)) { _, method, args ->
        calls.add(method.name to (args?.toList() ?: emptyList()))
        when (method.name) {
            "getChatConfig" -> ChatConfig(deviceId = "device-1", orderId = "order-1", serviceType = "ride", language = "en")
            "getHostActivity" -> activity
            "isChatEnded" -> false
            else -> null
        }
    } as ChatContract.ChatView

    @Before
    fun setUp() {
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
    }

    private fun awaitCall(name: String): List<Any?> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.lastOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(25)
        }
        error("$name was never called; calls: ${calls.map { it.first }}")
    }

    @Test
    fun addsEditsAndDeletesAPreset() {
        val presenter = ChatDependencyInjector.createChatPresenter()
        presenter.attachView(view)

        presenter.savePresetMessage(MessageEntity(message = "Coming in 5 minutes"))
        val created = api.take()
        assertEquals("POST /v1/connect/preset", "${created.method} ${created.path}")
        assertEquals("Coming in 5 minutes", (awaitCall("onPresetMessageAdded")[0] as PresetMessageItem).message)

        presenter.sendPresetMessage(MessageEntity(message = "Coming in 10 minutes"), 5)
        val edited = api.take()
        assertEquals("PATCH id=5", "${edited.method} ${edited.query}")
        assertEquals("Coming in 10 minutes", awaitCall("onPresetMessageEdited")[0])

        presenter.deletePresetMessage(5)
        assertEquals("DELETE id=5", api.take().let { "${it.method} ${it.query}" })
        awaitCall("onPresetMessageDeleted")
    }

    @Test
    fun anInvalidPresetIdOnDeleteRefreshesTheList() {
        failDelete = true
        val presenter = ChatDependencyInjector.createChatPresenter()
        presenter.attachView(view)
        presenter.deletePresetMessage(99)
        api.take()
        assertEquals(listOf(true), awaitCall("onPresetMessageUpdated"))
    }
}
