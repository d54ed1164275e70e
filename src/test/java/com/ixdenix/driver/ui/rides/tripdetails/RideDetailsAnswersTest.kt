package com.ixdenix.driver.ui.rides.tripdetails

import android.app.Activity
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A past ride's details when the back end has none to give. */
@RunWith(RobolectricTestRunner::class)
class RideDetailsAnswersTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun details(): RideDetailsActivity {
        signIn(backend)
        ShadowToast.reset()
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        return Robolectric.buildActivity(RideDetailsActivity::class.java,
            RideDetailsActivity.createIntent(history, "r9")).setup().get()
    }

    @Test
    fun aRideTheBackEndDoesNotKnowClosesTheDetails() {
        val screen = details()
        waitFor { screen.isFinishing }
        assertTrue(backend.received.toString(), screen.isFinishing)
        assertEquals(screen.getString(R.string.msg_something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anyOtherRefusalShowsTheServersMessageAndStays() {
        backend.route("GET", "v1/me/rides/(\\w+)") { BackendStub.Reply.error(503, "Trip history is being updated") }
        val screen = details()
        waitFor { ShadowToast.getTextOfLatestToast() == "Trip history is being updated" }
        assertEquals("Trip history is being updated", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
