package com.ixdenix.pathaoconnect

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.presentation.base.SignallingManager
import com.ixdenix.pathaoconnect.presentation.base.SignallingManagerImpl
import com.ixdenix.pathaoconnect.presentation.base.SocketState
import com.ixdenix.pathaoconnect.presentation.chat.view.ChatFragment
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home, opened by a driver with chat on, on a phone that is online. */
fun openHomeWithChat(backend: BackendStub): HomeMainActivity {
    // The phone is online.
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    (backend.drivers[PHONE] ?: backend.addDriver(PHONE, PASSWORD)).settings.run { addProperty("name", "Karim"); addProperty("in_app_chat_active", true) }
    return openHome(backend)
}

/**
 * Taps the order sheet's message button (the expanded sheet's unless another is named; tap drags the
 * sheet up to it) and returns the chat it opens under the tag, once its socket is up.
 */
fun openChat(screen: FragmentActivity, tag: String, button: Int = com.ixdenix.driver.R.id.wgMessage): View {
    waitFor { screen.findViewById<View>(button)?.isShown == true }
    tap(screen.findViewById(button))
    waitFor { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    val chat = screen.supportFragmentManager.findFragmentByTag(tag) as ChatFragment
    // The socket is up once the screen says so.
    waitFor { chat.requireView().findViewById<TextView>(R.id.V0).text == "Connected" }
    return chat.requireView()
}

/** The ride screen of a driver with chat on, on ride r1, with the ride's chat opened from its message button. */
fun openRideChat(backend: BackendStub): Pair<RideHomeActivity, View> {
    openHomeWithChat(backend)
    backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000).addProperty("status", "ACCEPTED")
    val ride = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
    return ride to openChat(ride, "ride_chat")
}

/** Types a message into the chat's box and sends it. */
fun send(chat: View, text: String) {
    chat.findViewById<EditText>(R.id.etInput).setText(text)
    tap(chat.findViewById(R.id.seventhImage))
}

/** Opens the quick replies panel (it opens a moment after the tap). */
fun openQuickReplies(chat: View) {
    tap(chat.findViewById(R.id.ivPresetMessage))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The texts of the messages the chat shows, top to bottom. */
fun shown(chat: View): List<String> {
    val list = chat.findViewById<RecyclerView>(R.id.k0)
    return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.mapNotNull { it.findViewById<TextView>(R.id.Y0)?.text?.toString() }
}

/** A sheet the chat opened on its activity, by tag, once its view is up. */
fun sheet(activity: FragmentActivity, tag: String): View {
    waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}

/**
 * The ride chat as a driver on a ride uses it, against the back-end stand-in and its chat socket:
 * two typed messages and a saved quick reply reach the chat's history, and the rider's answer shows.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSdkTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aDriverOnARideSendsTwoMessagesAndAQuickReplyAndReadsTheRidersAnswer() {
        val (ride, chat) = openRideChat(backend)
        send(chat, "I am on my way")
        send(chat, "Five minutes away")

        // A quick reply: saved once through its sheet, then picked and sent.
        openQuickReplies(chat)
        tap(chat.findViewById(R.id.addPresetButton))
        val add = sheet(ride, "preset_input_bottom_sheet")
        add.findViewById<EditText>(R.id.inputChatEt).setText("Please wait at the main gate")
        tap(add.findViewById(R.id.E0))
        val presets = chat.findViewById<RecyclerView>(R.id.presetRecyclerView)
        waitFor { presets.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_message)?.text == "Please wait at the main gate" }
        tap(presets.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(chat.findViewById(R.id.seventhImage))

        val history = { backend.chat.history["r1"].orEmpty().map { it.get("message").asString } }
        waitFor { history().size == 3 }
        assertEquals(listOf("I am on my way", "Five minutes away", "Please wait at the main gate"), history())

        backend.chat.riderSays("r1", "I am at the gate")
        waitFor { "I am at the gate" in shown(chat) }
        assertEquals("I am at the gate", shown(chat).first { it == "I am at the gate" })
    }

    /** A message typed before the chat socket has connected waits in the queue that onConnected flushes. */
    @Test
    fun aMessageSentBeforeTheSocketConnectsWaitsInTheQueue() {
        val token = object : IxdenixConnect.AccessTokenResolver { override val accessToken = "token" }
        val manager = SignallingManagerImpl("ws://localhost/chat", "7", 30, 10, token, object : SignallingManager.SignallingCallback {
            override fun onMessage(message: ChatMessage) {}
            override fun onLastRead(chatLastRead: Long) {}
            override fun onStateChanged(state: SocketState) {}
            override fun onSessionClosed() {}
            override fun onQueueFlushed() {}
            override fun onPongTimeout() {}
        })
        assertFalse(manager.sendMessage(ChatMessage(body = "I am on my way", timestamp = 0)))
        assertEquals(listOf("I am on my way"), manager.getPendingMessages().map { it.body })
    }
}
