package com.ixdenix.driver.ui.rides.ridecontroller

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view.CancellationReasonBottomSheet
import com.ixdenix.driver.utility.CommonTasks
import java.time.Duration
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.emergency.view.RideEmergencyActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.stub.backend.BackendStub
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import com.ixdenix.driver.utility.customview.WheelProgressDialog

/** The ride screen a driver with an open ride is sent to, driving the ride against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RideControllerTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.published.clear()
        backend.stop()
    }

    private fun status() = backend.rides.rides["r1"]!!.get("status").asString

    private fun rideScreen(status: String = "ASSIGNED"): RideHomeActivity {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
            .apply { addProperty("status", status); addProperty("hash_id", "hr1") }
        val screen = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        // The screen loads the rides more than once as it opens; a load answered after a tap would
        // show the ride as it was before the tap, so the tests start once every load is answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor {
            screen.getRideInfo()?.status == status &&
                ShadowDialog.getShownDialogs().none { it is WheelProgressDialog && it.isShowing }
        }
        return screen
    }

    /** Taps the view with this id once the screen shows it. */
    private fun tap(screen: RideHomeActivity, id: Int) {
        waitFor { screen.findViewById<View>(id)?.isShown == true }
        tap(screen.findViewById<View>(id))
    }

    /** The ongoing ride's slider, confirmed in the dialog it opens. */
    private fun nextStep(screen: RideHomeActivity, to: String) {
        val before = ShadowDialog.getLatestDialog()
        tap(screen, R.id.singleRideRequestChangeButton)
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
        tap(rating.findViewById(R.id.ll_yes_container))
        tap(rating.findViewById(R.id.feedbackText))
        waitFor { status() == "COMPLETED" && screen.isFinishing }
        assertEquals(5, backend.rides.rides["r1"]!!.get("rider_rating").asInt)
    }

    @Test
    fun theEmergencyScreenOpensFromTheRideAndSharesItsLink() {
        // The emergency control shows where the SOS setting is on.
        FirebaseRemoteConfig.published["enable_sos"] = "true"
        val screen = rideScreen("ACCEPTED")
        tap(screen, R.id.emergencyRl)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RideEmergencyActivity::class.java.name, next.component!!.className)

        val emergency = Robolectric.buildActivity(RideEmergencyActivity::class.java, next).setup().get()
        tap(emergency.findViewById(R.id.secondLayout))
        val share = shadowOf(emergency).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share-ride/ur1"))
    }

    @Test
    fun theDriverCancelsTheAcceptedRideWithAReason() {
        val screen = rideScreen("ACCEPTED")
        waitFor { screen.findViewById<View>(R.id.sectionLayout)?.isShown == true }
        // The sheet's cancel control takes a finger's press only, not a click made from code.
        tap(screen.findViewById(R.id.sectionLayout))
        val reasons = { screen.supportFragmentManager.fragments.filterIsInstance<CancellationReasonBottomSheet>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView_072e) }
        waitFor { (reasons()?.adapter?.itemCount ?: 0) > 0 && reasons()!!.childCount > 0 }
        tap(reasons()!!.getChildAt(0))
        // Cancelling first looks for a fresh fix; with none, the cancel goes out when the wait runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { screen.isFinishing }
        assertEquals(backend.received.toString(), "CANCELED", status())
        assertEquals("rider_unreachable", backend.rides.rides["r1"]!!.getAsJsonObject("cancelation_reason").get("slug").asString)
    }

    @Test
    fun theChatOfTheRideOpensFromTheRideScreen() {
        // The back end's settings turn the ride chat on.
        CommonTasks.getSession().setChatActive(true)
        val screen = rideScreen("ACCEPTED")
        // On Robolectric's 470dp screen the ride sheet's collapsed peek is its whole height, so it
        // stands open and the chat opens from the open sheet's message widget.
        tap(screen, R.id.wgMessage)
        waitFor { screen.supportFragmentManager.findFragmentByTag("ride_chat") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ride_chat")!!.isAdded)
    }
}
