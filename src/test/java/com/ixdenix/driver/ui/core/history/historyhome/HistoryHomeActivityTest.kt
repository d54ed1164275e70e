package com.ixdenix.driver.ui.core.history.historyhome

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelDetailsBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.history.foodhistory.view.FoodHistoryFragment
import com.ixdenix.driver.ui.core.history.parcelhistory.view.ParcelHistoryFragment
import com.ixdenix.driver.ui.core.history.rentalhistory.view.RentalHistoryFragment
import com.ixdenix.driver.ui.foods.orderdetails.view.FoodOrderDetailsActivity
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.view.ParcelDetailsActivity
import com.ixdenix.driver.ui.rides.rental.tripdetail.view.RentalHistoryDetailActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.FoodRoutes
import com.ixdenix.stub.backend.HistoryRoutes
import com.ixdenix.stub.backend.RentalRoutes
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.history.ridehistory.view.RideHistoryFragment
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.stub.backend.BackendStub
import com.google.gson.JsonParser
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The trip history screen, opened as the earnings home opens it, against the back-end stand-in:
 * its tabs list the driver's past rides, food orders and parcels, and a row opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryHomeActivityTest {

    private val backend = BackendStub()

    @Before
    fun start() {
        backend.start()
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun driver(): BackendStub.Driver {
        signIn(backend)
        return backend.drivers[PHONE]!!
    }

    private fun open() = Robolectric.buildActivity(HistoryHomeActivity::class.java).setup().get()

    /** The list of the tab's fragment once it holds [rows] rows. */
    private fun HistoryHomeActivity.list(type: Class<*>, rows: Int, id: Int = R.id.recycler_view): RecyclerView {
        val list = supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
            .findViewById<RecyclerView>(id)
        waitFor { list.adapter?.itemCount == rows }
        assertEquals(backend.received.toString(), rows, list.adapter?.itemCount)
        return list
    }

    /** Row [i] of the list, as the list lays it out on screen. */
    private fun RecyclerView.row(i: Int): View {
        waitFor { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun theRideTabListsPastRidesAndARowOpensItsDetails() {
        val driver = driver()
        val screen = open()
        assertEquals(3, screen.findViewById<TabLayout>(R.id.tabs).tabCount)
        backend.rides.addRide(driver, "r1", 23.78, 90.41, 23.80, 90.42, 15000).addProperty("status", "ENDED")
        backend.rides.addRide(driver, "r2", 23.78, 90.41, 23.80, 90.42, 9000).addProperty("status", "CANCELLED")
        backend.rides.addRide(driver, "r3", 23.78, 90.41, 23.80, 90.42, 9000)
        // The list loaded when the screen opened, before these rides: the cancelled switch reloads it.
        val filter = screen.list(RideHistoryFragment::class.java, 1).row(0)
            .findViewById<View>(R.id.cancelSwitch)
        // The switch reacts to a driver's press only.
        filter.isPressed = true
        tap(filter)
        var list = screen.list(RideHistoryFragment::class.java, 2)
        tap(list.row(1))
        var next = shadowOf(screen).nextStartedActivity
        assertEquals(RideDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("r2", next.getStringExtra("trip_id"))
        assertTrue(next.getBooleanExtra("is_cancelled", false))

        filter.isPressed = true
        tap(filter)
        list = screen.list(RideHistoryFragment::class.java, 2)
        tap(list.row(1))
        next = shadowOf(screen).nextStartedActivity
        assertEquals("r1", next.getStringExtra("trip_id"))
    }

    @Test
    fun theFoodTabListsDeliveredOrdersAndARowOpensTheOrder() {
        // The device is online: the food list opens an order only then.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val food = FoodRoutes.register(backend)
        HistoryRoutes.foods(backend, food)
        val driver = driver()
        food.addOrder(driver, "F1", 300.0, 250.0).addProperty("status", "DELIVERED")
        food.addOrder(driver, "F2", 300.0, 250.0)
        val screen = open()
        tap(screen.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        tap(screen.list(FoodHistoryFragment::class.java, 1, R.id.history_list).row(0))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FoodOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("F1", next.getStringExtra("order_id"))
    }

    @Test
    fun theParcelTabListsCompletedParcelsAndARowOpensTheirDetails() {
        val driver = driver()
        backend.rides.addParcel(driver, 5L, 120.0).addProperty("parcel_status", "COMPLETED")
        backend.rides.addParcel(driver, 6L, 80.0)
        // Opened on the parcel tab, as a link with selected_tab=parcel opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryHomeActivity::class.java)
            .setData(Uri.parse("app://history?selected_tab=Parcel"))
        val screen = Robolectric.buildActivity(HistoryHomeActivity::class.java, intent).setup().get()
        tap(screen.list(ParcelHistoryFragment::class.java, 2, R.id.historyList).row(1))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ParcelDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(ParcelDetailsActivity::class.java, next).setup().get()
        val views = ActivityParcelDetailsBinding.bind(details.contentRoot())
        waitFor { views.orderIdTextView.text.toString() == "P5" }
        assertEquals("P5", views.orderIdTextView.text.toString())
        // Its date, the driver's earning and the distance.
        val parcel = backend.rides.parcels["5"]!!.getAsJsonObject("parcel")
        assertEquals(CommonTasks.formatDateTime(parcel.get("created_at").asLong * 1000), views.textView21.text.toString())
        assertEquals("Bdt120", views.textView18.text.toString())
        assertEquals("1.49 KM", views.textView8.text.toString())
    }

    @Test
    fun aLinkToTheFoodTabOpensItBesideTheRentalTab() {
        HistoryRoutes.foods(backend, FoodRoutes.register(backend))
        HistoryRoutes.rentals(backend, RentalRoutes.register(backend))
        driver()
        CommonTasks.getSession().isLocationTracking = true
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryHomeActivity::class.java)
            .setData(Uri.parse("app://history?selected_tab=Food"))
        val screen = Robolectric.buildActivity(HistoryHomeActivity::class.java, intent).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        assertEquals(screen.getString(R.string.history_tabs_food_delivery), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }

    @Test
    fun aFoodListLeftWhileLoadingShowsItsOrderOnceOnReturn() {
        HistoryRoutes.rentals(backend, RentalRoutes.register(backend))
        // The food list, one delivered order, is answered only once the driver is back on the food tab.
        val back = CountDownLatch(1)
        backend.route("GET", "v1/me/foods/v4/orders-list") {
            back.await(30, TimeUnit.SECONDS)
            BackendStub.Reply.ok(JsonParser.parseString("""{"next":null,"results":[{"id":"F1","created_at":"2026-01-01T10:00:00.000Z",
                "status":"DELIVERED","driver_pays":300.0,"drivers_cut":250.0,"is_flagged":false}]}"""))
        }
        driver()
        CommonTasks.getSession().isLocationTracking = true
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryHomeActivity::class.java)
            .setData(Uri.parse("app://history?selected_tab=Food"))
        val screen = Robolectric.buildActivity(HistoryHomeActivity::class.java, intent).setup().get()
        waitFor { backend.received.any { it.endsWith("orders-list") } }
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        val food = screen.supportFragmentManager.fragments.first { it is FoodHistoryFragment }
        // Page by page to the ride tab, which keeps only the rental page beside it: the food page's view goes.
        tap(tabs.getTabAt(1)!!.view)
        tap(tabs.getTabAt(0)!!.view)
        assertEquals(null, food.view)

        // Back on the food tab, which asks for its list again, the answers come.
        tap(tabs.getTabAt(2)!!.view)
        back.countDown()
        val list = food.requireView().findViewById<RecyclerView>(R.id.history_list)
        waitFor { backend.received.count { it.endsWith("orders-list") } == 2 && (list.adapter?.itemCount ?: 0) > 0 }
        // A moment more for any other answer to land.
        val end = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > end }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aDriverWithLocationTrackingHasARentalTabThatOpensARental() {
        val rentals = RentalRoutes.register(backend)
        HistoryRoutes.rentals(backend, rentals)
        val driver = driver()
        rentals.addOrder(driver, "R1", 50000).addProperty("status", "COMPLETED")
        rentals.addOrder(driver, "R2", 30000).addProperty("status", "CANCELED")
        rentals.addOrder(driver, "R3", 30000)
        CommonTasks.getSession().isLocationTracking = true
        val screen = open()
        assertEquals(4, screen.findViewById<TabLayout>(R.id.tabs).tabCount)
        tap(screen.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        val row = screen.list(RentalHistoryFragment::class.java, 2).row(1)
        // The rental's fare of 500.
        assertEquals("500", row.findViewById<android.widget.TextView>(R.id.textTertiary).text.toString())
        tap(row)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RentalHistoryDetailActivity::class.java.name, next.component!!.className)
        assertEquals("R1", next.getStringExtra("trip_id"))
    }
}
