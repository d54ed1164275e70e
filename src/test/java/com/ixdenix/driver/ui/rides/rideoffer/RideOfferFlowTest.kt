package com.ixdenix.driver.ui.rides.rideoffer

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogRideCounterOfferBinding
import com.ixdenix.driver.databinding.OfferNotAvialableDialogBinding
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.service.notification.FcmMessageListener
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.base.baserideoffer.view.RideOfferBaseActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.view.CounterOfferDialogFragment
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view.OfferInformationDialog
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view.RideOfferAdapter
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.view.RideOfferActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.RideScreenRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Ride offers: the offers button on home, and the offers push received on a ride, which opens the
 * offer screen, list the stand-in's open offers; the driver accepts one, or sends and withdraws a
 * counter-offer.
 */
@RunWith(RobolectricTestRunner::class)
class RideOfferFlowTest {

    private lateinit var backend: BackendStub
    private lateinit var routes: RideScreenRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        routes = RideScreenRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    /** The offer screen as the push opens it, once its list shows the offer. */
    private fun offerScreen(): RideOfferActivity {
        // Animations off, as a device's developer options set them: each offer's countdown ring
        // animates over the offer's whole time, and Robolectric runs that animation's clock on.
        ValueAnimator.setDurationScale(0f)
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        routes.addOffer("o5", "r5", 20000)
        val ride = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        // What the manifest's start-up provider sets up when the app's process starts.
        AppInitializer.getInstance(ride).initializeComponent(WorkManagerInitializer::class.java)
        Robolectric.buildService(FcmMessageListener::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("driver@fcm.example").addData("action", "open_ride_offers")
                .addData("body", "New offers").build()
        )
        waitFor { shadowOf(ride).peekNextStartedActivity() != null }
        val next = shadowOf(ride).nextStartedActivity
        assertEquals(RideOfferActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(RideOfferActivity::class.java, next).setup().get()
        waitFor { (list(screen).adapter as? RideOfferAdapter)?.itemCount == 1 }
        return screen
    }

    private fun list(screen: RideOfferActivity) = screen.findViewById<RecyclerView>(R.id.rideOfferRecyclerView)

    private fun row(screen: RideOfferActivity): View {
        list(screen).measure(0, 0)
        list(screen).layout(0, 0, 1000, 2000)
        return list(screen).getChildAt(0)
    }

    @Test
    fun theOffersButtonOnHomeListsTheOffersForADriverOnlineWhoCountersTheSecond() {
        ValueAnimator.setDurationScale(0f)
        routes.addOffer("o5", "r5", 20000)
        routes.addOffer("o6", "r6", 30000)
        val home = openHome(backend)
        // Offers are listed to a driver who is online.
        tap(home.findViewById<View>(R.id.home_bar).findViewById(R.id.onlineSeekbarCardView))
        waitFor { CommonTasks.getSession().isOnline }

        tap(home.findViewById(R.id.offerRidesFab))
        // The list opens once the button has risen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rideOfferRecyclerView)
        waitFor { (list.adapter as? RideOfferAdapter)?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertTrue(popup.isShowing && list.findViewHolderForAdapterPosition(0)!!.itemView.isShown)
        assertEquals(listOf("r5", "r6"), (list.adapter as RideOfferAdapter).rideOffers.map { it.rideId })

        // The second offer starts below the small screen's edge; the list scrolls to it.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.btnCounterOffer))
        waitFor { home.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())?.view != null }
        val dialog = DialogRideCounterOfferBinding.bind(
            home.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())!!.requireView())
        dialog.amountInputField.setText("350")
        tap(dialog.primaryText)
        waitFor { backend.rides.offers["o6"]!!.has("counter_offer_amount") }
        assertEquals(35000, backend.rides.offers["o6"]!!.get("counter_offer_amount").asLong)
    }

    /** Home closed: the presenter of the offers behind its button holds it no longer. */
    @Test
    fun closingHomeLetsGoOfItsOffersPresenter() {
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, signIn(backend)).setup()
        val presenter = RideOfferBaseActivity::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(home.get())
        home.pause().stop().destroy()
        assertNull(BaseMvpPresenter::class.java.getDeclaredField("view").apply { isAccessible = true }.get(presenter))
    }

    @Test
    fun anAcceptedOfferBecomesTheDriversRideAndTheRideScreenOpens() {
        val screen = offerScreen()
        tap(row(screen).findViewById(R.id.btnAction))
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(RideHomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(backend.rides.offers["o5"])
        assertEquals(20000, backend.rides.rides["r5"]!!.get("estimated_fare_cent").asLong)
    }

    @Test
    fun acceptingFromTheCounterOfferAnOfferTakenMeanwhileSaysItIsGone() {
        val screen = offerScreen()
        tap(row(screen).findViewById(R.id.btnCounterOffer))
        waitFor { screen.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())?.view != null }
        val dialog = DialogRideCounterOfferBinding.bind(
            screen.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())!!.requireView())
        backend.rides.offers.remove("o5")
        tap(dialog.titleText)
        val gone = { (screen.supportFragmentManager.findFragmentByTag(OfferInformationDialog.dialogTag) as? DialogFragment)?.dialog?.isShowing == true }
        waitFor(gone)
        assertTrue(gone())
    }

    @Test
    fun aCounterOfferReachesTheBackEndAndCanBeWithdrawn() {
        val screen = offerScreen()
        tap(row(screen).findViewById(R.id.btnCounterOffer))
        waitFor { screen.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag()) != null }
        val dialog = DialogRideCounterOfferBinding.bind(
            screen.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())!!.requireView())
        dialog.amountInputField.setText("250")
        tap(dialog.primaryText)
        waitFor { backend.rides.offers["o5"]!!.has("counter_offer_amount") }
        assertEquals(25000, backend.rides.offers["o5"]!!.get("counter_offer_amount").asLong)

        // The reloaded list shows the counter-offer, whose button now withdraws it.
        screen.onNotificationEvent(NotificationEvent().apply { title = "open_ride_offers" })
        waitFor { (list(screen).adapter as? RideOfferAdapter)?.rideOffers?.firstOrNull()?.counterOfferAmount != null }
        tap(row(screen).findViewById(R.id.btnAction))
        val tag = OfferInformationDialog.dialogTag
        waitFor { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        val withdraw = OfferNotAvialableDialogBinding.bind(screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()).titleView
        assertEquals(screen.getString(R.string.rides_withdraw_offer), withdraw.text.toString())
        tap(withdraw)
        waitFor { !backend.rides.offers["o5"]!!.has("counter_offer_amount") }
        assertNull(backend.rides.offers["o5"]!!.get("counter_offer_amount"))
    }
}

