package com.ixdenix.driver.ui.core.locationmock

import android.content.Intent
import android.location.Location
import android.os.SystemClock
import com.google.android.gms.location.LocationResult
import com.ixdenix.driver.databinding.ActivityLocationMockBinding
import com.ixdenix.driver.locationservice.LocationListener
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.locationmock.view.LocationMockActivity
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A mocked fix from the location tracker sends the home screen to the mock-location screen, which stays while the fix is mocked. */
@RunWith(RobolectricTestRunner::class)
class LocationMockActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aMockedFixOpensTheMockScreenWhichStaysWhileMocked() {
        val home = openHome(backend)
        val fix = Location("gps").apply {
            latitude = 23.7808; longitude = 90.4217; accuracy = 10f; isMock = true
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        LocationListener(RuntimeEnvironment.getApplication(), null).onLocationResult(LocationResult.create(listOf(fix)))
        // Home may also have opened another screen first (the status routing's profile step).
        var next: Intent? = null
        waitFor {
            next = generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == LocationMockActivity::class.java.name }
            next != null
        }

        val screen = Robolectric.buildActivity(LocationMockActivity::class.java, next).setup().get()
        tap(ActivityLocationMockBinding.bind(screen.contentRoot()).cardView)
        assertFalse(screen.isFinishing)
        assertEquals(screen.getString(com.ixdenix.driver.R.string.skipping_app), ShadowToast.getTextOfLatestToast())
    }
}
