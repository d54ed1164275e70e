package com.ixdenix.driver.ui.rides.rental

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalTripEndLayoutBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rating.view.TripFareDetailsBottomSheet
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view.OngoingRentalFlowActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.RentalRoutes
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
import java.time.Duration

/** A rental order driven from the rental screen the rental home opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RentalFlowTest {

    private lateinit var backend: BackendStub
    private lateinit var rentals: RentalRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        rentals = RentalRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun status() = rentals.orders["o1"]!!.get("status").asString

    private fun view(screen: FragmentActivity, tag: String, id: Int): View {
        waitFor { screen.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<View>(id) != null }
        return screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(id)
    }

    /** The ride's slider, confirmed in the dialog it opens. */
    private fun nextStep(screen: FragmentActivity, to: String) {
        val before = ShadowDialog.getLatestDialog()
        tap(view(screen, "tag_ongoing_rental_flow_fragment", R.id.singleRideRequestChangeButton))
        // The dialog this tap opens: an earlier step's may still be on the list.
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.positiveButton) != null } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // Starting and ending wait for a fresh fix first; with none, the step goes out when the wait runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { status() == to && (screen as OngoingRentalFlowActivity).getRideDetail()?.status == to }
        assertEquals(backend.received.toString(), to, status())
    }

    @Test
    fun theDriverStartsAndEndsTheRentalThenRatesTheRider() {
        signIn(backend)
        rentals.addOrder(backend.drivers[PHONE]!!, "o1", 50000).addProperty("status", "WAITING")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = OngoingRentalFlowActivity.newIntent(home, "of1", "o1", "ONGOING", false)
        val screen = Robolectric.buildActivity(OngoingRentalFlowActivity::class.java, intent).setup().get()

        nextStep(screen, "STARTED")
        nextStep(screen, "ENDED")

        tap(view(screen, "tag_rental_trip_end_fragment", R.id.ll_yes_container))
        tap(view(screen, "tag_rental_trip_end_fragment", R.id.commentText))
        waitFor { status() == "COMPLETED" && screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("o1", shadowOf(screen).resultIntent.getStringExtra("order_id"))
        assertEquals(5, rentals.orders["o1"]!!.get("rating").asInt)
    }

    @Test
    fun theEndedRentalsFareOpensItsDetailsSheet() {
        signIn(backend)
        rentals.addOrder(backend.drivers[PHONE]!!, "o1", 50000).apply {
            addProperty("status", "ENDED")
            add("breakdown", JsonParser.parseString("""{"ixdenix_commission_amount_cent":5000,"total_earning":45000}"""))
            add("fare_receipt", JsonParser.parseString("""[[{"title":"Fare","value":"500","type":"text"}]]"""))
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(OngoingRentalFlowActivity::class.java,
            OngoingRentalFlowActivity.newIntent(home, "of1", "o1", "ONGOING", false)).setup().get()

        view(screen, "tag_rental_trip_end_fragment", R.id.commentText)
        val end = screen.supportFragmentManager.findFragmentByTag("tag_rental_trip_end_fragment")!!.requireView()
        tap(FragmentRentalTripEndLayoutBinding.bind(end).frameContainer)
        waitFor { screen.supportFragmentManager.fragments.any { it is TripFareDetailsBottomSheet } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is TripFareDetailsBottomSheet })
    }

    @Test
    fun aFlaggedRentalsDiscountShowsAsGivenByCare() {
        signIn(backend)
        rentals.addOrder(backend.drivers[PHONE]!!, "o1", 50000).apply {
            addProperty("status", "ENDED")
            add("flag_info", JsonParser.parseString("""{"is_flagged":true,"message":"Checked by care"}"""))
            add("fare_detail", JsonParser.parseString("""{"total_fare_cent":50000,"discount_cent":5000,"is_show_cost_breakdown":true}"""))
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(OngoingRentalFlowActivity::class.java,
            OngoingRentalFlowActivity.newIntent(home, "of1", "o1", "ONGOING", false)).setup().get()

        view(screen, "tag_rental_trip_end_fragment", R.id.commentText)
        val end = FragmentRentalTripEndLayoutBinding.bind(screen.supportFragmentManager.findFragmentByTag("tag_rental_trip_end_fragment")!!.requireView())
        assertEquals(View.VISIBLE, end.flPromoDisclaimer.visibility)
    }

    /** A chat push with no details names no order; the screen closes before it resumes to fetch one. */
    @Test
    fun aChatPushWithoutItsDetailsClosesTheRentalScreen() {
        signIn(backend)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(home, OngoingRentalFlowActivity::class.java).putExtra("form_chat", true)
        assertTrue(Robolectric.buildActivity(OngoingRentalFlowActivity::class.java, intent).create().get().isFinishing)
    }
}
