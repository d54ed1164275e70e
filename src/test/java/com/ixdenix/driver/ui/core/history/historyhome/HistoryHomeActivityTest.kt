package com.ixdenix.driver.ui.core.history.historyhome

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.history.ridehistory.view.RideHistoryFragment
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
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

    private fun open(): HistoryHomeActivity {
        signIn(backend)
        return Robolectric.buildActivity(HistoryHomeActivity::class.java).setup().get()
    }

    /** The list of the tab's fragment once it holds [rows] rows. */
    private fun HistoryHomeActivity.list(type: Class<*>, rows: Int): RecyclerView {
        val list = supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter?.itemCount == rows }
        assertEquals(backend.received.toString(), rows, list.adapter?.itemCount)
        return list
    }

    /** Row [i] of the list, bound as the list binds it. */
    private fun RecyclerView.row(i: Int): View {
        val adapter = adapter!!
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        return holder.itemView
    }

    @Test
    fun theRideTabListsPastRidesAndARowOpensItsDetails() {
        val screen = open()
        assertTrue(screen.findViewById<TabLayout>(R.id.tabs).tabCount >= 3)
        val driver = backend.drivers[PHONE]!!
        backend.rides.addRide(driver, "r1", 23.78, 90.41, 23.80, 90.42, 15000).addProperty("status", "ENDED")
        backend.rides.addRide(driver, "r2", 23.78, 90.41, 23.80, 90.42, 9000).addProperty("status", "CANCELLED")
        backend.rides.addRide(driver, "r3", 23.78, 90.41, 23.80, 90.42, 9000)
        // The list loaded when the screen opened, before these rides: the cancelled switch reloads it.
        val filter = screen.list(RideHistoryFragment::class.java, 1).row(0)
            .findViewById<View>(R.id.cancelSwitch)
        filter.isPressed = true
        filter.performClick()
        var list = screen.list(RideHistoryFragment::class.java, 2)
        list.row(1).performClick()
        var next = shadowOf(screen).nextStartedActivity
        assertEquals(RideDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("r2", next.getStringExtra("trip_id"))
        assertTrue(next.getBooleanExtra("is_cancelled", false))

        filter.performClick()
        list = screen.list(RideHistoryFragment::class.java, 2)
        list.row(1).performClick()
        next = shadowOf(screen).nextStartedActivity
        assertEquals("r1", next.getStringExtra("trip_id"))
    }
}
