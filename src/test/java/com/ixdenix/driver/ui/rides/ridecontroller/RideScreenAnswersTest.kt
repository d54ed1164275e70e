package com.ixdenix.driver.ui.rides.ridecontroller

import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the ride screen does when the back end refuses it. */
@RunWith(RobolectricTestRunner::class)
class RideScreenAnswersTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    /** The ride screen with an accepted ride; [backEnd] sets the back end's state once signed in. */
    private fun rideScreen(backEnd: () -> Unit = {}): RideHomeActivity {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
            .addProperty("status", "ACCEPTED")
        backEnd()
        return Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
    }

    @Test
    fun aStepOnARideTheRiderCancelledIsRefusedAndTheScreenCloses() {
        val screen = rideScreen()
        waitFor { screen.findViewById<View>(R.id.singleRideRequestChangeButton)?.isShown == true }
        backend.rides.rides["r1"]!!.addProperty("status", "CANCELED")
        tap(screen.findViewById(R.id.singleRideRequestChangeButton))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positiveButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // The refusal reloads the driver's rides, and none is left open.
        waitFor { screen.isFinishing }
        assertTrue(backend.received.toString(), screen.isFinishing)
        assertEquals(listOf("PATCH v1/me/rides/r1", "GET v3/me/rides/open"), backend.received.takeLast(2))
        assertEquals("CANCELED", backend.rides.rides["r1"]!!.get("status").asString)
    }

    @Test
    fun aRefusedRideListShowsTheServersMessage() {
        val screen = rideScreen { backend.route("GET", "v3/me/rides/open") { BackendStub.Reply.error(503, "Rides are paused in your city") } }
        waitFor { ShadowToast.getTextOfLatestToast() == "Rides are paused in your city" }
        assertEquals("Rides are paused in your city", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aDriverSignedOutByTheBackEndIsSentToLogin() {
        val screen = rideScreen { backend.tokens.clear() }
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
