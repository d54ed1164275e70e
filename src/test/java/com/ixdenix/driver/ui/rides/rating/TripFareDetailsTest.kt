package com.ixdenix.driver.ui.rides.rating

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rating.view.TripFareDetailsBottomSheet
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The fare breakdown the driver opens from the rating screen once a ride has ended. */
@RunWith(RobolectricTestRunner::class)
class TripFareDetailsTest {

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

    @Test
    fun theRatingScreenOpensTheFareTheBackEndSent() {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000).apply {
            addProperty("status", "STARTED")
            add("fare_details", JsonParser.parseString("""{"total_fare_cent":15000,"discount_cent":0,"is_show_cost_breakdown":true}"""))
            add("fare_receipt", JsonParser.parseString("""[[{"title":"Total fare","value":"150.00","type":"h1"},{"title":"Base fare","value":"120.00"}]]"""))
            add("breakdown", JsonParser.parseString("""{"ixdenix_commission_amount_cent":-1500}"""))
        }
        val screen = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()

        // The driver ends the ride and confirms it.
        waitFor { screen.findViewById<View>(R.id.rideStatusUpdateTv) != null }
        tap(screen.findViewById(R.id.rideStatusUpdateTv))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positiveButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { screen.supportFragmentManager.findFragmentByTag("ride_rating")?.view != null }

        val rating = screen.supportFragmentManager.findFragmentByTag("ride_rating")!!.requireView()
        tap(rating.findViewById(R.id.frameContainer))
        val sheet = { screen.supportFragmentManager.fragments.filterIsInstance<TripFareDetailsBottomSheet>().firstOrNull()?.view }
        waitFor { sheet()?.let { texts(it).contains("120.00") } == true }
        val shown = texts(sheet()!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Total fare", "150.00", "Base fare", "120.00")))
        // The platform's share of 1500 cents.
        assertTrue(shown.toString(), shown.contains("Your platform share: Bdt15"))
    }
}
