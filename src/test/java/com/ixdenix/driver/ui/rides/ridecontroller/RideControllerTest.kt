package com.ixdenix.driver.ui.rides.ridecontroller

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.emergency.view.RideEmergencyActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The ride screen a driver with an open ride is sent to, driving the ride against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RideControllerTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun status() = backend.rides.rides["r1"]!!.get("status").asString

    private fun rideScreen(status: String = "ASSIGNED"): RideHomeActivity {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
            .apply { addProperty("status", status); addProperty("hash_id", "hr1") }
        return Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
    }

    /** Clicks a view the way a driver taps it: a second after the last tap, as the app's throttle wants. */
    private fun tap(screen: RideHomeActivity, id: Int) {
        waitFor { screen.findViewById<View>(id) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(id).performClick()
    }

    /** The ongoing ride's action, confirmed in the dialog it opens. */
    private fun nextStep(screen: RideHomeActivity, to: String) {
        val before = ShadowDialog.getLatestDialog()
        tap(screen, R.id.rideStatusUpdateTv)
        // The dialog this tap opens: an earlier step's may still be on the list.
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.positiveButton) != null } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // Starting and ending first look for a fresh fix; with none, the update goes out when the wait runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { status() == to && screen.getRideInfo()?.status == to }
        assertEquals(backend.received.toString(), to, status())
    }

    @Test
    fun theDriverAcceptsArrivesStartsAndEndsTheRide() {
        val screen = rideScreen()
        tap(screen, R.id.rideContainer)
        waitFor { status() == "ACCEPTED" && screen.getRideInfo()?.status == "ACCEPTED" }
        assertEquals("ACCEPTED", status())

        nextStep(screen, "WAITING")
        nextStep(screen, "STARTED")
        nextStep(screen, "ENDED")
    }

    @Test
    fun afterTheEndTheDriverRatesTheRiderAndTheRideCompletes() {
        val screen = rideScreen("STARTED")
        nextStep(screen, "ENDED")
        waitFor { screen.supportFragmentManager.findFragmentByTag("ride_rating")?.view != null }
        val rating = screen.supportFragmentManager.findFragmentByTag("ride_rating")!!.requireView()
        rating.findViewById<View>(R.id.ll_yes_container).performClick()
        rating.findViewById<View>(R.id.feedbackText).performClick()
        waitFor { status() == "COMPLETED" && screen.isFinishing }
        assertEquals(5, backend.rides.rides["r1"]!!.get("rider_rating").asInt)
    }

    @Test
    fun theEmergencyScreenOpensFromTheRideAndSharesItsLink() {
        val screen = rideScreen("ACCEPTED")
        tap(screen, R.id.emergencyRl)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RideEmergencyActivity::class.java.name, next.component!!.className)

        val emergency = Robolectric.buildActivity(RideEmergencyActivity::class.java, next).setup().get()
        emergency.findViewById<View>(R.id.secondLayout).performClick()
        val share = shadowOf(emergency).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share-ride/ur1"))
    }

    @Test
    fun theChatOfTheRideOpensFromTheRideScreen() {
        val screen = rideScreen("ACCEPTED")
        tap(screen, R.id.wgMessage)
        waitFor { screen.supportFragmentManager.findFragmentByTag("ride_chat") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ride_chat")!!.isAdded)
    }
}
