package com.ixdenix.driver.ui.parcels.parcelhistorydetails

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentBaseReportIssueSubmitBinding
import com.ixdenix.driver.databinding.FragmentReportIssueListBinding
import com.ixdenix.driver.databinding.ActivityParcelDetailsBinding
import com.ixdenix.driver.databinding.ActivityParcelReportIssueBinding
import com.ixdenix.driver.databinding.ActivityParcelReportIssueDetailsBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.tap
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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

    private fun openDetails(cancelled: Boolean = false, underReview: Boolean = false): ParcelDetailsActivity {
        signIn(backend)
        backend.rides.addParcel(backend.drivers[PHONE]!!, 88L, 120.0).apply {
            addProperty("parcel_status", "COMPLETED")
            addProperty("is_review_requested_driver", underReview)
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The history's cancelled tab adds is_cancelled to the same intent.
        val intent = ParcelDetailsActivity.createIntent(caller, "P88").putExtra("is_cancelled", cancelled)
        val details = Robolectric.buildActivity(ParcelDetailsActivity::class.java, intent).setup().get()
        val views = ActivityParcelDetailsBinding.bind(details.contentRoot())
        waitFor { views.orderIdTextView.text.toString() == "P88" }
        assertEquals("P88", views.orderIdTextView.text.toString())
        tap(views.relativeLayout3)
        return details
    }

    /** The issue list the details of a delivered parcel open. */
    private fun openIssues(): ParcelReportIssueActivity {
        val details = openDetails()
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ParcelReportIssueActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
    }

    /** The report form the pay-issue row of the issue list opens. */
    private fun openPayIssueReport(): ParcelReportIssueDetailsActivity {
        val issues = openIssues()
        tap(ActivityParcelReportIssueBinding.bind(issues.contentRoot()).contentBinding.relativeLayoutSecond)
        return Robolectric.buildActivity(ParcelReportIssueDetailsActivity::class.java, shadowOf(issues).nextStartedActivity).setup().get()
    }

    @Test
    fun aFareIssueIsReportedFromTheParcelDetails() {
        val issues = openIssues()
        val rows = ActivityParcelReportIssueBinding.bind(issues.contentRoot()).contentBinding
        tap(rows.relativeLayoutSixth)
        assertEquals(ParcelReportIssueDetailsActivity::class.java.name, shadowOf(issues).nextStartedActivity.component!!.className)
        tap(rows.relativeLayoutThird)
        val form: Intent = shadowOf(issues).nextStartedActivity
        assertEquals(ParcelReportIssueDetailsActivity::class.java.name, form.component!!.className)

        val report = Robolectric.buildActivity(ParcelReportIssueDetailsActivity::class.java, form).setup().get()
        val fields = ActivityParcelReportIssueDetailsBinding.bind(report.contentRoot()).content
        assertEquals(View.VISIBLE, fields.linearLayoutFirst.visibility)
        fields.radioButtonFourth.isChecked = true
        tap(fields.buttonFirst)
        waitFor { report.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        assertEquals("COURIER_DRIVE : Parcel ID: P88: Report Issue", parcelPay.tickets.single().get("subject").asString)
        assertEquals(true, parcel().get("is_review_requested_driver").asBoolean)
    }

    @Test
    fun aPayIssueNeedsTheCustomersPhoneAndTheCashBeforeItIsFiled() {
        val report = openPayIssueReport()
        val fields = ActivityParcelReportIssueDetailsBinding.bind(report.contentRoot()).content
        assertEquals(View.VISIBLE, fields.linearLayoutThird.visibility)
        tap(fields.buttonThird)
        assertEquals(report.getString(R.string.text_empty_customer_phone), ShadowToast.getTextOfLatestToast())
        fields.textInputThird.setText("01811111111")
        tap(fields.buttonThird)
        assertEquals(report.getString(R.string.text_empty_parcel), ShadowToast.getTextOfLatestToast())
        assertEquals(0, parcelPay.tickets.size)

        fields.textInputSecond.setText("350")
        tap(fields.buttonThird)
        waitFor { report.isFinishing }
        assertTrue(parcelPay.tickets.single().toString().contains("01811111111"))
    }

    @Test
    fun aPayIssueSentAgainOnceTheNetworkIsBackCarriesItsLinesOnce() {
        val report = openPayIssueReport()
        val fields = ActivityParcelReportIssueDetailsBinding.bind(report.contentRoot()).content
        fields.textInputThird.setText("01811111111")
        fields.textInputSecond.setText("350")
        val manager = report.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        @Suppress("DEPRECATION") val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        tap(fields.buttonThird)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(0, parcelPay.tickets.size)

        connectivity.setActiveNetworkInfo(network)
        tap(fields.buttonThird)
        waitFor { report.isFinishing }
        assertEquals(1, Regex("01811111111").findAll(parcelPay.tickets.single().toString()).count())
    }

    /** The cancelled parcel's issue list, with the first issue's form opened from it. */
    private fun openCancelledIssueForm(): CancelledParcelReportIssueActivity {
        val details = openDetails(cancelled = true)
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        val report = Robolectric.buildActivity(CancelledParcelReportIssueActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        waitFor { report.supportFragmentManager.fragments.any { it is ReportIssueListFragment } }
        val list = FragmentReportIssueListBinding.bind(report.supportFragmentManager.fragments.last().requireView()).issueList
        waitFor { list.childCount > 0 }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container))
        report.supportFragmentManager.executePendingTransactions()
        return report
    }

    @Test
    fun aCancelledParcelIsReportedFromTheCancelledIssueList() {
        val report = openCancelledIssueForm()

        // The issue's form needs its details before it files the ticket.
        val form = FragmentBaseReportIssueSubmitBinding.bind(report.supportFragmentManager.fragments.last().requireView()).formView
        tap(form.getComponent(form.formSize - 1).view)
        assertEquals(0, parcelPay.tickets.size)
        descendants(form.getComponent(0).view).filterIsInstance<EditText>().first().setText("The sender called it off")
        tap(form.getComponent(form.formSize - 1).view)
        waitFor { report.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        val ticket = parcelPay.tickets.single()
        assertEquals("IXDENIX_DRIVE : Parcel ID: P88: The sender asked me to cancel", ticket.get("subject").asString)
        assertTrue(ticket.toString().contains("The sender called it off"))
        assertEquals(true, parcel().get("is_review_requested_driver").asBoolean)
    }

    @Test
    fun backFromACancelledIssueFormGoesBackToTheIssueList() {
        val report = openCancelledIssueForm()
        assertEquals(report.getString(R.string.how_can_we_help_u), report.supportActionBar!!.title.toString())
        report.onBackPressedDispatcher.onBackPressed()
        report.supportFragmentManager.executePendingTransactions()

        assertFalse(report.isFinishing)
        assertTrue(report.supportFragmentManager.fragments.last() is ReportIssueListFragment)
        assertEquals(report.getString(R.string.report_issue), report.supportActionBar!!.title.toString())
        assertEquals(0, parcelPay.tickets.size)
    }

    @Test
    fun aParcelAlreadyUnderReviewIsNotReportedAgain() {
        val details = openDetails(underReview = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "This parcel is already under review" }
        assertEquals("This parcel is already under review", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(details).nextStartedActivity)
    }

    @Test
    fun aParcelTheServerDoesNotKnowShowsItsReason() {
        signIn(backend)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Robolectric.buildActivity(ParcelDetailsActivity::class.java, ParcelDetailsActivity.createIntent(caller, "P404")).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "No such parcel" }
        assertEquals("No such parcel", ShadowToast.getTextOfLatestToast())
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())
}
