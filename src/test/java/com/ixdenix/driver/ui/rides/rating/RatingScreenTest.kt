package com.ixdenix.driver.ui.rides.rating

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRideRatingBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rating.view.TripFareDetailsBottomSheet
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
import java.time.Duration

/**
 * The rating screen after a ride's end: the fare the back end sent, as it shows it and its breakdown
 * opens it; a ride that ended before the screen opened; and the back end's refusal of the rating.
 */
@RunWith(RobolectricTestRunner::class)
class RatingScreenTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Ends the started ride r1, carrying the end's [fare] fields, and returns the rating screen's views. */
    private fun endRide(fare: String): Pair<RideHomeActivity, View> {
        signIn(backend)
        val ride = backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        ride.addProperty("status", "STARTED")
        JsonParser.parseString(fare).asJsonObject.entrySet().forEach { (key, value) -> ride.add(key, value) }
        val screen = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        waitFor { screen.findViewById<View>(R.id.singleRideRequestChangeButton)?.isShown == true }
        tap(screen.findViewById(R.id.singleRideRequestChangeButton))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positiveButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // Ending first looks for a fresh fix; with none, the update goes out when the wait runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { screen.supportFragmentManager.findFragmentByTag("ride_rating")?.view != null }
        return screen to screen.supportFragmentManager.findFragmentByTag("ride_rating")!!.requireView()
    }

    @Test
    fun theBreakdownOpensTheFareTheBackEndSent() {
        val (screen, rating) = endRide("""{"fare_details":{"total_fare_cent":15000,"discount_cent":0,"is_show_cost_breakdown":true},
            "fare_receipt":[[{"title":"Total fare","value":"150.00","type":"h1"},{"title":"Base fare","value":"120.00"}]],
            "breakdown":{"ixdenix_commission_amount_cent":-1500}}""")
        tap(rating.findViewById(R.id.frameContainer))
        val sheet = { screen.supportFragmentManager.fragments.filterIsInstance<TripFareDetailsBottomSheet>().firstOrNull()?.view }
        waitFor { sheet()?.let { texts(it).contains("120.00") } == true }
        val shown = texts(sheet()!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Total fare", "150.00", "Base fare", "120.00")))
        // The platform's share of 1500 cents.
        assertTrue(shown.toString(), shown.contains("Your platform share: Bdt15"))
    }

    @Test
    fun theFeesTheEndCarriesAreShownAndAZeroFeeIsNot() {
        val (_, rating) = endRide("""{"ldp_fee":{"fee":2000,"bonus":3000},"waiting_fee_info":{"fee":500},
            "cancellation_fee_info":{"total_fee":0}}""")
        val views = FragmentRideRatingBinding.bind(rating)
        // Rider and platform both pay the long-distance pickup fee: 20 + 30.
        assertEquals(View.VISIBLE, views.bottomLayout.visibility)
        assertEquals(rating.context.getString(R.string.ldpf_included_in_ride_fare_title), views.labelOne.text.toString())
        assertEquals("Ldpf included in ride fare description: Bdt50 Bdt20 Bdt30", views.dateText.text.toString())
        assertEquals(View.VISIBLE, views.sideLayout.visibility)
        assertEquals("Waiting fee included in ride fare title: Bdt5", views.labelFour.text.toString())
        assertEquals(View.GONE, views.footerLayout.visibility)
    }

    private fun rate(rating: View) {
        tap(rating.findViewById(R.id.ll_yes_container))
        tap(rating.findViewById(R.id.feedbackText))
    }

    /** The ride screen opened on the ride r1 that has already ended. */
    private fun endedRide(): Pair<RideHomeActivity, View> {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000).addProperty("status", "ENDED")
        val screen = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        waitFor { screen.supportFragmentManager.findFragmentByTag("ride_rating")?.view != null }
        return screen to screen.supportFragmentManager.findFragmentByTag("ride_rating")!!.requireView()
    }

    @Test
    fun aRideThatEndedBeforeTheScreenOpenedIsStillRated() {
        val (screen, rating) = endedRide()
        rate(rating)
        waitFor { screen.isFinishing }
        assertEquals("COMPLETED", backend.rides.rides["r1"]!!.get("status").asString)
        assertEquals(5, backend.rides.rides["r1"]!!.get("rider_rating").asInt)
    }

    @Test
    fun aRefusedRatingShowsTheServersMessageAndARideGoneClosesTheScreen() {
        val (screen, rating) = endedRide()
        // Completed meanwhile, from elsewhere.
        backend.rides.rides["r1"]!!.addProperty("status", "COMPLETED")
        rate(rating)
        waitFor { ShadowToast.getTextOfLatestToast() == "A ride in COMPLETED can't move to COMPLETED" }
        assertEquals("A ride in COMPLETED can't move to COMPLETED", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        backend.rides.rides.remove("r1")
        rate(rating)
        waitFor { screen.isFinishing }
        assertTrue(backend.received.toString(), screen.isFinishing)
    }
}
