package com.ixdenix.driver.ui.rides.reportissuelist

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.reportissuedetails.view.RideReportIssueDetailsActivity
import com.ixdenix.driver.ui.rides.reportissuelist.view.RideReportIssueActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A bike ride's "no trip request" report, sent from the issue list's details: the list closes only
 * with a sent report, and a report the support desk or the ride's back end refuses keeps the
 * details open with a message. The pickup fee payment report sends the driver's words from its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RideReportIssueAnswersTest {

    private lateinit var backend: BackendStub
    private lateinit var list: RideReportIssueActivity

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Sends the report for [rideId] from the list's trip request details; returns the details screen. */
    private fun send(rideId: String): RideReportIssueDetailsActivity {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        val trip = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = Robolectric.buildActivity(RideReportIssueActivity::class.java,
            RideReportIssueActivity.createIntent(trip, rideId, "h$rideId", 1, 0, "1", "Dhaka", 0)).setup().get()
        tap(list.findViewById(R.id.relativeLayout))
        val details = Robolectric.buildActivity(RideReportIssueDetailsActivity::class.java,
            shadowOf(list).peekNextStartedActivity()).setup().get()
        tap(details.findViewById(R.id.radio8))
        ShadowToast.reset()
        tap(details.findViewById(R.id.button2))
        return details
    }

    private fun closeDetails(details: Activity) =
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivity, shadowOf(details).resultCode, null)

    @Test
    fun aSentReportClosesTheDetailsAndTheList() {
        val details = send("r1")
        waitFor { details.isFinishing }
        assertEquals(details.getString(R.string.desc_no_trip_request),
            backend.rides.rides["r1"]!!.getAsJsonArray("tickets").single().asJsonObject.get("reason").asString)
        closeDetails(details)
        assertTrue(list.isFinishing)
    }

    @Test
    fun aReportTheRideBackEndRefusesShowsItsMessageAndTheListStays() {
        val details = send("r2")
        waitFor { ShadowToast.getTextOfLatestToast() == "No such ride" }
        assertEquals(backend.received.toString(), "No such ride", ShadowToast.getTextOfLatestToast())
        assertEquals(1, backend.quests.tickets.size)
        assertFalse(details.isFinishing)
        details.finish()
        closeDetails(details)
        assertFalse(list.isFinishing)
    }

    @Test
    fun aReportTheSupportDeskRefusesIsNotSentForTheRide() {
        backend.route("POST", "v2/identity/tickets") { BackendStub.Reply.error(503, "Desk unavailable") }
        val details = send("r1")
        waitFor { ShadowToast.getTextOfLatestToast() == details.getString(R.string.msg_report_issue_submission_failed) }
        assertEquals(details.getString(R.string.msg_report_issue_submission_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(backend.rides.rides["r1"]!!.has("tickets"))
        assertFalse(details.isFinishing)
    }

    @Test
    fun aPickupFeePaymentReportCarriesTheDriversWords() {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        val trip = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A welcome request ride outside segment 1 offers the pickup fee section.
        list = Robolectric.buildActivity(RideReportIssueActivity::class.java,
            RideReportIssueActivity.createIntent(trip, "r1", "hr1", 1, 0, "1", "Dhaka", 1)).setup().get()
        tap(list.findViewById(R.id.option2))
        val details = Robolectric.buildActivity(RideReportIssueDetailsActivity::class.java,
            shadowOf(list).peekNextStartedActivity()).setup().get()
        val payment = details.findViewById<TextView>(R.id.caption6)
        tap(payment)
        waitFor { dialogView(R.id.inputLayout) != null }
        (dialogView(R.id.inputLayout) as TextInputLayout).editText!!.setText("The rider paid nothing")
        tap(dialogView(android.R.id.button1)!!)
        waitFor { details.isFinishing }
        assertEquals("${payment.text}\n${details.getString(R.string.desc_fare_issue)} : The rider paid nothing",
            backend.rides.rides["r1"]!!.getAsJsonArray("tickets").single().asJsonObject.get("reason").asString)
    }
}
