package com.ixdenix.driver.ui.core.covid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.JsonObject
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityCovidSelfieBinding
import com.ixdenix.driver.databinding.FragmentImageUploadDailogBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.camera.activity.CameraActivity
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.covid.selfie.view.CovidSelfieActivity
import com.ixdenix.driver.ui.core.covid.selfie.view.ImageUploadDialogFragment
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The health selfie: taken with the app's camera, previewed, uploaded to the driver's profile, and then the driver is online. */
@RunWith(RobolectricTestRunner::class)
class CovidSelfieActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Signs in, takes a selfie through the camera and taps the preview's upload; returns the selfie screen. */
    private fun takeAndUploadASelfie(): CovidSelfieActivity {
        signIn(backend)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // As the checklist starts it.
        val screen = Robolectric.buildActivity(CovidSelfieActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CovidSelfieActivity::class.java)).setup().get()

        tap(ActivityCovidSelfieBinding.bind(screen.contentRoot()).firstText)
        val camera = shadowOf(screen).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        // The camera hands back a 200 KB picture.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "selfie.jpg").apply { writeBytes(ByteArray(200 * 1024)) }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("key_uri", Uri.fromFile(picture).toString()))

        waitFor { screen.supportFragmentManager.fragments.any { it is ImageUploadDialogFragment } }
        val preview = screen.supportFragmentManager.fragments.first { it is ImageUploadDialogFragment }
        tap(FragmentImageUploadDailogBinding.bind(preview.requireView()).firstTextView)
        return screen
    }

    @Test
    fun theUploadedSelfiePutsTheDriverOnline() {
        val screen = takeAndUploadASelfie()
        waitFor { screen.isFinishing }

        assertEquals(true, backend.drivers[PHONE]!!.settings.get("online")?.asBoolean)
    }

    @Test
    fun theCameraAsksAgainForACameraPermissionDeniedBeforeAndARefusalClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, CameraActivity.createIntent(app)).setup().get()

        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
    }

    @Test
    fun aSelfieTheServerRefusesClosesTheUploadAndShowsTheErrorWithTheDriverStillOffline() {
        backend.route("PATCH", "v1/me") { BackendStub.Reply.ok(JsonObject().apply { addProperty("success", false) }) }
        val screen = takeAndUploadASelfie()
        waitFor { screen.supportFragmentManager.fragments.none { it is ImageUploadDialogFragment } }

        assertTrue(screen.supportFragmentManager.fragments.none { it is ImageUploadDialogFragment })
        assertNotNull(dialogView(R.id.tv_title))
        assertNotEquals(true, backend.drivers[PHONE]!!.settings.get("online")?.asBoolean)
    }
}
