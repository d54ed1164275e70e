package com.ixdenix.driver.ui.parcels.parcelhistorydetails

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixdenix.driver.databinding.ActivityParcelDetailsBinding
import com.ixdenix.driver.databinding.ActivityParcelReportIssueBinding
import com.ixdenix.driver.databinding.ActivityParcelReportIssueDetailsBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.base.reportissue.issuelist.view.ReportIssueListFragment
import com.ixdenix.driver.ui.parcels.cancelledreportissue.view.CancelledParcelReportIssueActivity
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.view.ParcelDetailsActivity
import com.ixdenix.driver.ui.parcels.reportissue.view.ParcelReportIssueActivity
import com.ixdenix.driver.ui.parcels.reportissuedetails.view.ParcelReportIssueDetailsActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ParcelPayRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A delivered parcel's details, opened by its order id as the due statement and the notifications
 * open it, and the issue report that starts from them: the issue list, its details form and the
 * support ticket that puts the parcel under review.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelReportFlowTest {

    private lateinit var backend: BackendStub
    private lateinit var parcelPay: ParcelPayRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        parcelPay = ParcelPayRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun parcel() = backend.rides.parcels["88"]!!.getAsJsonObject("parcel")

    private fun openDetails(cancelled: Boolean = false): ParcelDetailsActivity {
        signIn(backend)
        backend.rides.addParcel(backend.drivers[PHONE]!!, 88L, 120.0).apply {
            addProperty("parcel_status", "COMPLETED")
            add("rider", com.google.gson.JsonParser.parseString("""{"name":"Rahim","type":"bike","city":{"id":1,"name":"Dhaka"}}"""))
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The history's cancelled tab adds is_cancelled to the same intent.
        val intent = ParcelDetailsActivity.createIntent(caller, "P88").putExtra("is_cancelled", cancelled)
        val details = Robolectric.buildActivity(ParcelDetailsActivity::class.java, intent).setup().get()
        val views = ActivityParcelDetailsBinding.bind(details.contentRoot())
        waitFor { views.orderIdTextView.text.toString() == "P88" }
        assertEquals("P88", views.orderIdTextView.text.toString())
        views.relativeLayout3.performClick()
        return details
    }

    @Test
    fun aFareIssueIsReportedFromTheParcelDetails() {
        val details = openDetails()
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        val issues = Robolectric.buildActivity(ParcelReportIssueActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        ActivityParcelReportIssueBinding.bind(issues.contentRoot()).contentBinding.relativeLayoutThird.performClick()
        val form: Intent = shadowOf(issues).nextStartedActivity
        assertEquals(ParcelReportIssueDetailsActivity::class.java.name, form.component!!.className)

        val report = Robolectric.buildActivity(ParcelReportIssueDetailsActivity::class.java, form).setup().get()
        val fields = ActivityParcelReportIssueDetailsBinding.bind(report.contentRoot()).content
        assertEquals(View.VISIBLE, fields.linearLayoutFirst.visibility)
        fields.radioButtonFourth.isChecked = true
        fields.buttonFirst.performClick()
        waitFor { report.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        assertEquals("COURIER_DRIVE : Parcel ID: P88: Report Issue", parcelPay.tickets.single().get("subject").asString)
        assertEquals(true, parcel().get("is_review_requested_driver").asBoolean)
    }

    @Test
    fun aCancelledParcelOpensTheCancelledIssueList() {
        val details = openDetails(cancelled = true)
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        val report = Robolectric.buildActivity(CancelledParcelReportIssueActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        waitFor { report.supportFragmentManager.fragments.any { it is ReportIssueListFragment } }
        assertEquals(88L, report.intent.getLongExtra("rideId", 0))
        assertEquals(true, report.supportFragmentManager.fragments.any { it is ReportIssueListFragment })
    }
}
