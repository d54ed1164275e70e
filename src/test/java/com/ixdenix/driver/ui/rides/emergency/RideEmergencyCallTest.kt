package com.ixdenix.driver.ui.rides.emergency

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.rides.emergency.view.RideEmergencyActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The emergency call from a ride: only once the driver confirms, and to the driver's country's number. */
@RunWith(RobolectricTestRunner::class)
class RideEmergencyCallTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aDriverInCountryTwoCallsItsNumberOnlyOnceConfirmed() {
        backend.addDriver(PHONE, PASSWORD).settings.apply {
            addProperty("name", "Karim")
            addProperty("country_id", 2)
        }
        signIn(backend)
        val ride = Robolectric.buildActivity(Activity::class.java).setup().get()
        RideEmergencyActivity.start(ride, "ur1")
        val screen = Robolectric.buildActivity(RideEmergencyActivity::class.java, shadowOf(ride).nextStartedActivity).setup().get()

        tap(screen.findViewById(R.id.firstLayout))
        dialogView(R.id.tv_negative)!!.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        tap(screen.findViewById(R.id.firstLayout))
        dialogView(R.id.tv_title)!!.performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:100", dial.dataString)
    }
}
