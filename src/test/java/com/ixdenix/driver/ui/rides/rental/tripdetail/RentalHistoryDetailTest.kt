package com.ixdenix.driver.ui.rides.rental.tripdetail

import android.app.Activity
import com.ixdenix.driver.databinding.ActivityRentalTripDetailBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.loading
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rental.tripdetail.view.RentalHistoryDetailActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.RentalRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A past rental opened from the rental history, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RentalHistoryDetailTest {

    private lateinit var backend: BackendStub
    private lateinit var rentals: RentalRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        rentals = RentalRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aCompletedRentalShowsItsTripAsTheBackEndHoldsIt() {
        signIn(backend)
        rentals.addOrder(backend.drivers[PHONE]!!, "R1", 50000).addProperty("status", "COMPLETED")
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(RentalHistoryDetailActivity::class.java,
            RentalHistoryDetailActivity.createIntent(history, "R1")).setup().get()
        val views = ActivityRentalTripDetailBinding.bind(screen.contentRoot())
        waitFor { views.footerText.text.toString() == "R1" }
        assertEquals("R1", views.footerText.text.toString())
        assertFalse(screen.window.decorView.loading())
        assertEquals("2.50 KM", views.vehicleLabel.text.toString())
        // The stand-in's route takes 900 s.
        assertEquals("15 min", views.vehicleText.text.toString())
        assertEquals("Rider R1", views.driverName.text.toString())
    }
}
