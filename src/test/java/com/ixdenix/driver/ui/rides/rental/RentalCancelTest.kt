package com.ixdenix.driver.ui.rides.rental

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rental.offer_details.view.RentalOfferDetailsFragment
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view.OngoingRentalFlowActivity
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view.CancellationReasonBottomSheet
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.RentalRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** An accepted rental cancelled from its offer details (the accepted tab's details), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RentalCancelTest {

    private lateinit var backend: BackendStub
    private lateinit var rentals: RentalRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        rentals = RentalRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun order() = rentals.orders["o1"]!!

    /** The offer details of the driver's accepted offer of1 on order o1, as the accepted tab opens them. */
    private fun openOffer(): Pair<OngoingRentalFlowActivity, RentalOfferDetailsFragment> {
        signIn(backend)
        rentals.addOrder(backend.drivers[PHONE]!!, "o1", 50000)
        rentals.addOffer("of1", "o1")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = OngoingRentalFlowActivity.newIntent(home, "of1", "o1", "ACCEPTED", true)
        val screen = Robolectric.buildActivity(OngoingRentalFlowActivity::class.java, intent).setup().get()
        waitFor { screen.supportFragmentManager.fragments.any { it is RentalOfferDetailsFragment } }
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<RentalOfferDetailsFragment>().first()
    }

    /** Taps cancel and the first reason the sheet lists. */
    private fun cancelWithFirstReason(details: RentalOfferDetailsFragment) {
        tap(details.requireView().findViewById(R.id.btnCancelRentalOrder))
        val reasons = { details.childFragmentManager.fragments.filterIsInstance<CancellationReasonBottomSheet>()
            .firstOrNull()?.view?.let { (it as ViewGroup).getChildAt(0) as RecyclerView } }
        waitFor { (reasons()?.adapter?.itemCount ?: 0) > 0 }
        reasons()!!.also { it.measure(0, 0); it.layout(0, 0, 400, 800) }.getChildAt(0).performClick()
    }

    @Test
    fun theDriverCancelsAnAcceptedRentalWithAReason() {
        val (screen, details) = openOffer()
        assertEquals(View.VISIBLE, details.requireView().findViewById<View>(R.id.btnCancelRentalOrder).visibility)

        cancelWithFirstReason(details)
        waitFor { screen.isFinishing }
        assertEquals("CANCELED", order().get("status").asString)
        assertEquals("driver_unavailable", order().getAsJsonObject("cancelation_reason").get("slug").asString)
    }

    @Test
    fun aCancelTheBackEndRefusesShowsItsMessageAndTheOfferAsItNowStands() {
        val (screen, details) = openOffer()
        // Meanwhile the driver set off for the pickup, and an order under way can't be cancelled.
        order().addProperty("status", "PICKINGUP")

        cancelWithFirstReason(details)
        waitFor { backend.received.count { it == "GET v1/me/rides/rentals/offers/of1" } == 2 && details.requireView().findViewById<View>(R.id.layoutActiveRental).visibility == View.VISIBLE }
        assertEquals("This rental can no longer be cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.layoutOfferAccepted).visibility)
        assertFalse(screen.isFinishing)
        assertEquals("PICKINGUP", order().get("status").asString)
    }

    @Test
    fun withNoReasonsToPickTheRentalIsStillCancelled() {
        val (screen, details) = openOffer()
        backend.route("GET", "v1/ratings/cancellation-reasons") { BackendStub.Reply.error(503, "Reasons unavailable") }

        tap(details.requireView().findViewById(R.id.btnCancelRentalOrder))
        waitFor { screen.isFinishing }
        assertEquals("CANCELED", order().get("status").asString)
        assertFalse(order().has("cancelation_reason"))
    }
}
