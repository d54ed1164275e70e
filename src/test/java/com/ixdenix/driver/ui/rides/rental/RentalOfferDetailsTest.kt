package com.ixdenix.driver.ui.rides.rental

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogRentalCounterOfferBinding
import com.ixdenix.driver.databinding.FragmentRentalHomeBinding
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalAcceptedFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalOfferHomeFragment
import com.ixdenix.driver.ui.rides.rental.offer_details.view.RentalOfferDetailsFragment
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view.OngoingRentalFlowActivity
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view.CancellationReasonBottomSheet
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.RentalRoutes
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
import org.robolectric.shadows.ShadowToast

/**
 * The rental tab and a rental offer's details as its lists open them: the offer countered or
 * withdrawn, the accepted rental set off or cancelled with a reason, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RentalOfferDetailsTest {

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

    private fun offer() = rentals.offers["of1"]!!

    /** The details of the driver's offer of1 on order o1 (both in the given status), as the rental tabs open them. */
    private fun openOffer(status: String = "ACCEPTED"): Pair<OngoingRentalFlowActivity, RentalOfferDetailsFragment> {
        signIn(backend)
        rentals.addOrder(backend.drivers[PHONE]!!, "o1", 50000).addProperty("status", status)
        rentals.addOffer(backend.drivers[PHONE]!!, "of1", "o1").addProperty("status", status)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = OngoingRentalFlowActivity.newIntent(home, "of1", "o1", status, true)
        val screen = Robolectric.buildActivity(OngoingRentalFlowActivity::class.java, intent).setup().get()
        waitFor { screen.supportFragmentManager.fragments.any { it is RentalOfferDetailsFragment } }
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<RentalOfferDetailsFragment>().first()
    }

    /** Opens an open offer and sends a counter-offer of the amount through its dialog. */
    private fun counterOffer(amount: String): RentalOfferDetailsFragment {
        val (_, details) = openOffer("PENDING")
        tap(details.requireView().findViewById(R.id.btnCounterOffer))
        val dialog = { details.childFragmentManager.findFragmentByTag("rental_counter_offer_fragment")?.view }
        waitFor { dialog() != null }
        val views = DialogRentalCounterOfferBinding.bind(dialog()!!)
        views.editText.setText(amount)
        tap(views.secondButton)
        return details
    }

    /** Taps cancel and the first reason the sheet lists. */
    private fun cancelWithFirstReason(details: RentalOfferDetailsFragment) {
        tap(details.requireView().findViewById(R.id.btnCancelRentalOrder))
        val reasons = { details.childFragmentManager.fragments.filterIsInstance<CancellationReasonBottomSheet>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView_072e) }
        waitFor { (reasons()?.adapter?.itemCount ?: 0) > 0 }
        waitFor { reasons()!!.childCount > 0 }
        tap(reasons()!!.getChildAt(0))
    }

    private fun shown(details: RentalOfferDetailsFragment, id: Int) = details.requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theRentalTabOfACarDriverListsTheAcceptedOfferToOpenOrSetOffFor() {
        val driver = backend.addDriver(PHONE, PASSWORD)
        driver.settings.addProperty("name", "Karim")
        driver.settings.addProperty("driver_type", 2)
        rentals.addOrder(driver, "o1", 50000)
        rentals.addOffer(driver, "of1", "o1")
        val home = openHome(backend)
        waitFor { home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.bottom_nav_menu_rental).isVisible }
        tap(home.findViewById(R.id.bottom_nav_menu_rental))
        val tab = home.supportFragmentManager.fragments.filterIsInstance<RentalOfferHomeFragment>().first()
        val list = { tab.childFragmentManager.fragments.filterIsInstance<RentalAcceptedFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvRentalAccepted) }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        // The accepted offers are the third tab.
        tap(FragmentRentalHomeBinding.bind(tab.requireView()).tabLayout.getTabAt(2)!!.view)
        waitFor { list()!!.childCount > 0 }
        val row = list()!!.getChildAt(0)
        // The order's fare of 50000 cents, as the other rental screens read it.
        assertEquals("500", row.findViewById<TextView>(R.id.textView8).text.toString())
        tap(row.findViewById(R.id.llRentalSeeDetailsRoot))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(OngoingRentalFlowActivity::class.java.name, next.component!!.className)
        assertEquals("of1", next.getStringExtra("extra_offer_id"))
        assertTrue(next.getBooleanExtra("extra_is_offer_detail", false))

        // Setting off for the pickup from the list, once confirmed.
        tap(row.findViewById(R.id.llRentalGoToPickupRoot))
        dialogView(R.id.positiveButton)!!.performClick()
        waitFor { order().get("status").asString == "PICKINGUP" }
        assertEquals("PICKINGUP", order().get("status").asString)
    }

    @Test
    fun theDriverCountersAnOpenOfferAndWithdrawsTheOfferMadeOnceConfirmed() {
        val details = counterOffer("600")
        waitFor { shown(details, R.id.layoutOfferOngoing) }
        assertEquals(60000L, offer().get("counter_offer_amount").asLong)
        assertFalse(shown(details, R.id.layoutOfferPending))

        tap(details.requireView().findViewById(R.id.btnCancelRentalOffer))
        tap(dialogView(R.id.positiveButton)!!)
        waitFor { details.requireActivity().isFinishing }
        assertEquals("CANCELED", offer().get("status").asString)
    }

    @Test
    fun aCounterOfferAfterTheOfferIsReplacedGoesToTheNewOffer() {
        val (_, details) = openOffer("PENDING")
        val dialog = { details.childFragmentManager.findFragmentByTag("rental_counter_offer_fragment")?.view }
        tap(details.requireView().findViewById(R.id.btnCounterOffer))
        waitFor { dialog() != null }
        tap(DialogRentalCounterOfferBinding.bind(dialog()!!).firstButton)
        waitFor { dialog() == null }
        // The order's open offer is now of2, and the screen shows it.
        rentals.addOffer(backend.drivers[PHONE]!!, "of2", "o1").addProperty("status", "PENDING")
        details.updateOffer(details.requireArguments().getParcelable<RentalOfferDetail>("rental_offer_detail")!!.copy(offerId = "of2"))

        tap(details.requireView().findViewById(R.id.btnCounterOffer))
        waitFor { dialog() != null }
        val views = DialogRentalCounterOfferBinding.bind(dialog()!!)
        views.editText.setText("600")
        tap(views.secondButton)
        waitFor { rentals.offers.values.any { it.has("counter_offer_amount") } }
        assertEquals(60000L, rentals.offers["of2"]!!.get("counter_offer_amount")?.asLong)
        assertFalse(offer().has("counter_offer_amount"))
    }

    @Test
    fun aCounterOfferOutsideTheOrdersLimitsIsRefusedWithTheErrorDialog() {
        // The order's fare is 500: the stand-in takes 500 to 1000.
        val details = counterOffer("2000")
        waitFor { dialogView(R.id.tv_subtitle) != null }
        assertEquals(details.getString(R.string.permission_needed), (dialogView(R.id.tv_subtitle) as TextView).text.toString())
        // Not the subscription offer that a 402 brings.
        assertEquals(null, dialogView(R.id.llPhotoBtn))
        assertFalse(offer().has("counter_offer_amount"))
    }

    @Test
    fun fromTheAcceptedOfferTheDriverSetsOffForThePickupAndTheRentalFlowTakesOver() {
        val (screen, details) = openOffer()
        tap(details.requireView().findViewById(R.id.btnGoToPickup))
        dialogView(R.id.positiveButton)!!.performClick()
        waitFor { shown(details, R.id.layoutActiveRental) }
        assertEquals("PICKINGUP", order().get("status").asString)

        tap(details.requireView().findViewById(R.id.layoutActiveRental))
        waitFor { screen.supportFragmentManager.findFragmentByTag("tag_ongoing_rental_flow_fragment") != null }
        assertEquals("PICKINGUP", screen.getRideDetail()!!.status)
    }

    @Test
    fun theDriverCancelsAnAcceptedRentalWithAReason() {
        val (screen, details) = openOffer()
        assertTrue(shown(details, R.id.btnCancelRentalOrder))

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
        waitFor { backend.received.count { it == "GET v1/me/rides/rentals/offers/of1" } == 2 && shown(details, R.id.layoutActiveRental) }
        assertEquals("This rental can no longer be cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(shown(details, R.id.layoutOfferAccepted))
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
