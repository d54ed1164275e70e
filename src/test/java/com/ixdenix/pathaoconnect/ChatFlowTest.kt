package com.ixdenix.pathaoconnect

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view.OngoingRentalFlowActivity
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import com.ixdenix.stub.backend.RentalRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A photo sent in the ride chat: picked from the gallery, uploaded to the stand-in, kept in the chat and
 * shown back from the stand-in; the chats of a food order and of a rental, opened from their screens.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFlowTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPhotoFromTheGalleryIsSentAndKeptInTheChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (ride, chat) = openRideChat(backend)
        tap(chat.findViewById(R.id.firstImage))
        tap(dialogView(R.id.galleryOption)!!)

        // The photo picker the chat opened returns a photo.
        val photo = File.createTempFile("photo", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val picker = shadowOf(ride).nextStartedActivityForResult
        shadowOf(ride).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        waitFor { backend.chat.history["r1"].orEmpty().any { it.get("type").asString == "picture" } }
        val sent = backend.chat.history["r1"]!!.single()
        assertEquals(backend.drivers.values.single().id, sent.get("user").asString)
        assertEquals("picture", sent.get("type").asString)

        // The driver closes the chat and opens it again: the photo comes back from the stand-in.
        ride.onBackPressedDispatcher.onBackPressed()
        val again = openChat(ride, "ride_chat")
        val image = { again.findViewById<RecyclerView>(R.id.k0).getChildAt(0)?.findViewById<ImageView>(R.id.J) }
        waitFor { image()?.drawable != null }
        assertNotNull(image()?.drawable)
    }

    /**
     * Two messages of the other side (the peer) wait in the chat; the driver opens it, answers, and the
     * other side's answer shows live.
     */
    private fun talk(orderId: String, peer: String, open: () -> View) {
        backend.chat.riderSays(orderId, "Hello")
        backend.chat.riderSays(orderId, "Are you near?")
        val chat = open()
        assertEquals(peer, chat.findViewById<TextView>(R.id.displayNameText).text.toString())
        assertEquals(listOf("Hello", "Are you near?"), shown(chat))
        send(chat, "Five minutes away")
        waitFor { backend.chat.history[orderId]!!.size == 3 }
        backend.chat.riderSays(orderId, "See you")
        waitFor { "See you" in shown(chat) }
        assertEquals(listOf("Five minutes away", "See you"), shown(chat).takeLast(2))
    }

    @Test
    fun aFoodOrdersChatOpensFromFoodHome() {
        openHomeWithChat(backend)
        FoodRoutes.register(backend).addOrder(backend.drivers[PHONE]!!, "501", 450.0, 380.0).addProperty("status", "ACCEPTED")
        // Food home's open sheet runs past the test's small screen; its collapsed message button is in sight.
        talk("T501", "Customer 501") {
            openChat(Robolectric.buildActivity(FoodHomeActivity::class.java).setup().get(), "ChatFragment", com.ixdenix.driver.R.id.wgMessageCollapsed)
        }
    }

    @Test
    fun aRentalsChatOpensFromTheOngoingRental() {
        val home = openHomeWithChat(backend)
        RentalRoutes.register(backend).addOrder(backend.drivers[PHONE]!!, "o1", 50000).addProperty("status", "PICKINGUP")
        val intent = OngoingRentalFlowActivity.newIntent(home, "of1", "o1", "ONGOING", false)
        talk("o1", "Rider o1") { openChat(Robolectric.buildActivity(OngoingRentalFlowActivity::class.java, intent).setup().get(), "tag_chat_fragment") }
    }
}
