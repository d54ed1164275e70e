package com.ixdenix.driver.ui.rides.reportissue

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentBaseReportIssueSubmitBinding
import com.ixdenix.driver.databinding.FragmentReportIssueListBinding
import com.ixdenix.driver.ui.base.reportissue.issuelist.view.ReportIssueListFragment
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The JSON-based ride report, opened as the trip details open it for a car ride in country 1: the
 * car plus issues listed from the app's own file, one picked, its form filled and submitted.
 */
@RunWith(RobolectricTestRunner::class)
class RideJsonBasedReportIssueActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aCarRideIssueIsPickedFilledAndReachesTheBackEnd() {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        val intent = RideJsonBasedReportIssueActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            "r1", 2, "hr1", "1", "Dhaka", 1, false
        )
        val report = Robolectric.buildActivity(RideJsonBasedReportIssueActivity::class.java, intent).setup().get()
        waitFor { report.supportFragmentManager.fragments.any { it is ReportIssueListFragment } }
        val list = FragmentReportIssueListBinding.bind(report.supportFragmentManager.fragments.last().requireView()).issueList
        assertEquals(3, list.adapter!!.itemCount)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container))
        report.supportFragmentManager.executePendingTransactions()

        // The details are required: without them nothing is sent.
        val form = FragmentBaseReportIssueSubmitBinding.bind(report.supportFragmentManager.fragments.last().requireView()).formView
        tap(form.getComponent(form.formSize - 1).view)
        assertEquals(0, backend.quests.tickets.size)
        descendants(form.getComponent(0).view).filterIsInstance<EditText>().first().setText("Fare shown 150, collected 120")
        tap(form.getComponent(form.formSize - 1).view)
        waitFor { report.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        val ticket = backend.quests.tickets.single()
        assertEquals("IXDENIX_DRIVE : Trip Id hr1: Fare was not correct", ticket.get("subject").asString)
        val rideTicket = backend.rides.rides["r1"]!!.getAsJsonArray("tickets").single().asJsonObject
        assertEquals(true, rideTicket.get("requested").asBoolean)
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())
}
