package com.ixdenix.driver.locationservice

import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentAcceptParcelsBinding
import com.ixdenix.driver.service.worker.NotGettingRequestWorker
import com.ixdenix.driver.service.worker.NotGettingRequestWorkerTest
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.foodhome.view.OngoingFoodOrderFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.acceptparcel.view.AcceptParcelFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.ongoingparcel.view.OngoingParcelFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view.ParcelHomeActivity
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalAcceptedFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalOfferHomeFragment
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.WheelProgressDialog
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import com.ixdenix.stub.backend.RentalRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * While an online driver holds a ride, a rental, a parcel or a food order, taken on its own screen,
 * the tracking service posts its fixes to that service with the order's ids, and the alert that no
 * requests come stays silent.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceInProgressTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Signs in and goes online on home. */
    private fun goOnline(): HomeMainActivity {
        val home = openHome(backend)
        tap(home.findViewById<View>(R.id.home_bar).findViewById(R.id.onlineSeekbarCardView))
        waitFor { CommonTasks.getSession().isOnline() }
        return home
    }

    /**
     * Feeds a fix to the tracking service's callback, checks that the alert worker stays silent and
     * returns the order ids of the batch posted to the service's path.
     */
    private fun tracked(service: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val fix = Location("gps").apply {
            latitude = 23.7810; longitude = 90.4219; accuracy = 12f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        LocationListener(app, null).onLocationResult(LocationResult.create(listOf(fix)))
        waitFor { backend.received.contains("POST v1/me/$service/batch") }
        assertTrue(backend.received.toString(), backend.received.contains("POST v1/me/$service/batch"))
        waitFor { backend.locations.isNotEmpty() }

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val before = notifications.allNotifications.size
        NotGettingRequestWorker(app, NotGettingRequestWorkerTest.params()).doWork()
        assertEquals(before, notifications.allNotifications.size)
        return backend.locations.last().getAsJsonArray("order_ids")?.map { it.asString }.orEmpty()
    }

    @Test
    fun aRideAcceptedOnTheRideScreen() {
        goOnline()
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        val screen = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        // The screen loads the rides more than once as it opens; the tap waits for the last load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { screen.getRideInfo()?.status == "ASSIGNED" &&
            ShadowDialog.getShownDialogs().none { it is WheelProgressDialog && it.isShowing } }
        tap(screen.findViewById(R.id.rideContainer))
        waitFor { screen.getRideInfo()?.status == "ACCEPTED" }
        assertEquals(listOf("r1"), tracked("rides"))
    }

    @Test
    fun anAcceptedRental() {
        val rentals = RentalRoutes.register(backend)
        val driver = backend.addDriver(PHONE, PASSWORD)
        driver.settings.apply { addProperty("name", "Karim"); addProperty("driver_type", 2) }
        rentals.addOrder(driver, "o1", 50000)
        rentals.addOffer(driver, "of1", "o1")
        val home = goOnline()
        waitFor { home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.bottom_nav_menu_rental).isVisible }
        tap(home.findViewById(R.id.bottom_nav_menu_rental))
        val tab = home.supportFragmentManager.fragments.filterIsInstance<RentalOfferHomeFragment>().first()
        waitFor { (tab.childFragmentManager.fragments.filterIsInstance<RentalAcceptedFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvRentalAccepted)?.adapter?.itemCount ?: 0) > 0 }
        tracked("rental")
    }

    @Test
    fun aParcelAcceptedOnTheParcelScreen() {
        goOnline()
        backend.rides.addParcel(backend.drivers[PHONE]!!, 88L, 120.0).addProperty("parcel_status", "ASSIGNED")
        val screen = Robolectric.buildActivity(ParcelHomeActivity::class.java).setup().get()
        val shown = { screen.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { shown() is AcceptParcelFragment }
        tap(FragmentAcceptParcelsBinding.bind(shown()!!.requireView()).acceptButton)
        waitFor { shown() is OngoingParcelFragment }
        assertEquals(listOf("88"), tracked("parcels"))
    }

    @Test
    fun aFoodOrderHeldOnFoodHome() {
        val food = FoodRoutes.register(backend)
        goOnline()
        food.addOrder(backend.drivers[PHONE]!!, "501", 450.0, 380.0).addProperty("status", "ACCEPTED")
        val home = Robolectric.buildActivity(FoodHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment && it.view != null } }
        assertEquals(listOf("501"), tracked("foods"))
    }
}
