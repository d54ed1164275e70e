package com.ixdenix.driver.ui.rides.tripdetails

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.reconciliationreview.view.ReconciliationReviewActivity
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import com.ixdenix.driver.ui.rides.reportissuedetails.view.RideReportIssueDetailsActivity
import com.ixdenix.driver.ui.rides.reportissuelist.view.RideReportIssueActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A past ride's details, opened as the ride history opens them, and what the driver does from
 * there: report an issue (the list for bikes, the JSON-based report for cars and cancelled rides)
 * and appeal the fare.
 */
@RunWith(RobolectricTestRunner::class)
class RideDetailsActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun details(status: String, rideType: Int, city: Boolean = true): RideDetailsActivity {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000).apply {
            addProperty("status", status)
            addProperty("ride_type", rideType)
            addProperty("city_id", 1)
            addProperty("country_id", 1)
            if (city) add("city", com.google.gson.JsonObject().apply { addProperty("name", "Dhaka") })
            addProperty("created_at", 1_700_000_000)
            addProperty("ride_distance", "1534")
            addProperty("driver_cut_cent", 12000)
        }
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(RideDetailsActivity::class.java,
            RideDetailsActivity.createIntent(history, "r1")).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.noteValueText).text.toString() == "hr1" }
        assertEquals("hr1", screen.findViewById<TextView>(R.id.noteValueText).text.toString())
        return screen
    }

    /** Taps the issue prompt; the ticket reaches the stand-in and the given report screen opens. */
    private fun reportIssue(screen: RideDetailsActivity, expected: Class<*>): android.content.Intent {
        tap(screen.findViewById(R.id.message_layout))
        waitFor { backend.rides.rides["r1"]!!.has("tickets") && shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(backend.received.toString(), 1, backend.rides.rides["r1"]!!.getAsJsonArray("tickets").size())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(expected.name, next.component!!.className)
        return next
    }

    @Test
    fun aBikeRideIssueIsPickedFromTheListAndItsDetailsOpen() {
        val list = Robolectric.buildActivity(RideReportIssueActivity::class.java,
            reportIssue(details("ENDED", 1), RideReportIssueActivity::class.java)).setup().get()
        tap(list.findViewById(R.id.option3))
        val next = shadowOf(list).nextStartedActivity
        assertEquals(RideReportIssueDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("Fare_issue", next.getStringExtra("report_issue_key"))
        Robolectric.buildActivity(RideReportIssueDetailsActivity::class.java, next).setup()
    }

    @Test
    fun carAndCancelledRidesUseTheJsonBasedReport() {
        val car = reportIssue(details("ENDED", 2), RideJsonBasedReportIssueActivity::class.java)
        Robolectric.buildActivity(RideJsonBasedReportIssueActivity::class.java, car).setup()
        // A cancelled bike ride skips the bike list.
        reportIssue(details("CANCELED", 1), RideJsonBasedReportIssueActivity::class.java)
    }

    @Test
    fun aRideWithoutACityReportsNoCityName() {
        // The session's vehicleNumber holds the refresh token, which is no city name.
        val car = reportIssue(details("ENDED", 2, city = false), RideJsonBasedReportIssueActivity::class.java)
        assertNull(car.getStringExtra("cityName"))
    }

    @Test
    fun theDriverAppealsTheFareAndTheDetailsShowIt() {
        val screen = details("ENDED", 2)
        tap(screen.findViewById(R.id.summary_card))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ReconciliationReviewActivity::class.java.name, next.component!!.className)
        val review = Robolectric.buildActivity(ReconciliationReviewActivity::class.java, next).setup().get()

        // No reason chosen: nothing is sent.
        tap(review.findViewById(R.id.text_submit))
        assertFalse(review.isFinishing)
        tap(review.findViewById(R.id.radioButton1))
        tap(review.findViewById(R.id.text_submit))
        waitFor { backend.rides.rides["r1"]!!.has("reconciliation") && review.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)
        assertEquals(backend.received.toString(), review.getString(R.string.rides_appeal_wrong_fare), backend.rides.rides["r1"]!!.getAsJsonObject("reconciliation").get("request_reason").asString)
    }
}
