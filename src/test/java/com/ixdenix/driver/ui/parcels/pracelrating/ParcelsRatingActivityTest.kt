package com.ixdenix.driver.ui.parcels.pracelrating

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelRatingBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view.ParcelHomeActivity
import com.ixdenix.driver.ui.parcels.pracelrating.view.ParcelsRatingActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The rating screen the parcel screen opens while the driver's completed parcel waits for its
 * rating: back does not leave it, the driver picks the high option, submits, the rating reaches
 * the back end and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelsRatingActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aCompletedParcelIsRatedAndTheScreenCloses() {
        signIn(backend)
        val parcel = backend.rides.addParcel(backend.drivers[PHONE]!!, 88L, 120.0)
        parcel.addProperty("parcel_status", "COMPLETED")
        // The parcel screen finds the completed parcel still waiting for its rating and hands it on.
        val home = Robolectric.buildActivity(ParcelHomeActivity::class.java).setup().get()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ParcelsRatingActivity::class.java.name, intent.component!!.className)
        val rating = Robolectric.buildActivity(ParcelsRatingActivity::class.java, intent).setup().get()
        val views = ActivityParcelRatingBinding.bind(rating.contentRoot())
        // The screen can't be left without a rating.
        rating.onBackPressedDispatcher.onBackPressed()
        assertEquals(false, rating.isFinishing)
        assertEquals(rating.getString(R.string.parcel_feedback_message), ShadowToast.getTextOfLatestToast())
        tap(views.linearLayout2)
        tap(views.textView1)
        waitFor { rating.isFinishing }

        assertEquals(5, parcel.get("rating_to_user").asInt)
        assertEquals(true, rating.isFinishing)
    }
}
