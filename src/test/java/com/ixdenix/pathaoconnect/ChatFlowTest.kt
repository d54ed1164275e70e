package com.ixdenix.pathaoconnect

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.content.Intent
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A photo sent in the ride chat: picked from the gallery, uploaded to the stand-in and kept in the chat. */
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
    }
}
