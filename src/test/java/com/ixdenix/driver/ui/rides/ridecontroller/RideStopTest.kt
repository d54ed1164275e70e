package com.ixdenix.driver.ui.rides.ridecontroller

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonParser
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A started ride with a stop: navigation goes through it, it is reached before the end, and once
 * reached it stays reached.
 */
@RunWith(RobolectricTestRunner::class)
class RideStopTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun action(screen: RideHomeActivity): TextView? = screen.findViewById(R.id.rideStatusUpdateTv)

    @Test
    fun theDriverReachesTheStopAndTheRideThenEnds() {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000).apply {
            addProperty("status", "STARTED")
            add("stoppage", JsonParser.parseString("""[{"address":"Stop 1, Dhaka","is_edited":false,"latitude":23.79,
                "longitude":90.415,"is_reached":false,"sequence":1,"short_address":"Stop 1"}]"""))
        }
        val screen = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        val stopLabel = screen.getString(R.string.stop_number_reached, "1")
        waitFor { action(screen)?.text?.toString() == stopLabel }
        assertEquals(stopLabel, action(screen)!!.text.toString())

        // Navigation goes to the drop-off through the stop not yet reached.
        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        shadowOf(screen.packageManager).addActivityIfNotPresent(maps)
        shadowOf(screen.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        tap(screen.findViewById(R.id.navigateLayout))
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.endsWith("&destination=23.8,90.42&waypoints=23.79,90.415"))

        tap(action(screen)!!)
        // The stop first looks for a fresh fix; with none, the update goes out when the wait runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { screen.getRideInfo()?.pendingStoppage == null }
        assertEquals("STARTED", backend.rides.rides["r1"]!!.get("status").asString)

        // Opened again, the ride screen finds the stop reached and offers the end.
        val again = Robolectric.buildActivity(RideHomeActivity::class.java).setup().get()
        waitFor { again.getRideInfo() != null }
        assertNull(again.getRideInfo()!!.pendingStoppage)
    }
}
