package com.ixdenix.driver.ui.core.support

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHelpNewBinding
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.faq.view.FaqDetailsActivity
import com.ixdenix.driver.ui.core.pathaodesk.view.IxdenixDeskWebActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.support.helphome.view.HelpActivity
import com.ixdenix.driver.ui.core.supportcenter.view.SupportCenterActivity
import com.ixdenix.driver.ui.rides.reportissuelist.view.RideReportIssueActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboWebSettings

/** Help with its FAQs, the support centres and the support desk's web pages, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SupportScreensTest {

    private val backend = BackendStub()

    @Before
    fun start() {
        backend.start()
        signIn(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun tap(list: RecyclerView, position: Int) {
        // A second tap soon after the first would count as a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val now = SystemClock.uptimeMillis()
        val x = row.left + 10f
        val y = row.top + row.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun helpListsTheFirstFaqsOfTheDriversTypeOpensACategoryAnAnswerAndTheHelpPage() {
        val rideType = CommonTasks.getSession().buildNumber.toString()
        backend.quests.addFaq(rideType, "Payments", "").getAsJsonArray("sub_faqs").apply {
            add(backend.quests.addFaq("none", "When am I paid?", "Every Sunday."))
            add(backend.quests.addFaq("none", "How is commission taken?", "From each trip."))
        }
        listOf("Going online", "Ratings", "Documents", "Safety").forEach { backend.quests.addFaq(rideType, it, "...") }
        val help = Robolectric.buildActivity(
            HelpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java).putExtra("extra_view_type", "content_help")
        ).setup().get()
        val faqs = ActivityHelpNewBinding.bind(help.contentRoot()).contentHelp.recyclerView
        waitFor { faqs.adapter!!.itemCount > 0 }
        assertEquals(4, faqs.adapter!!.itemCount)

        tap(faqs, 0)
        val details = Robolectric.buildActivity(FaqDetailsActivity::class.java, shadowOf(help).nextStartedActivity).setup().get()
        assertEquals(2, details.findViewById<RecyclerView>(R.id.faqList).adapter!!.itemCount)

        // A question with no sub-questions opens its answer in place.
        tap(faqs, 1)
        assertEquals(null, shadowOf(help).nextStartedActivity)
        faqs.measure(0, 0); faqs.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, faqs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.text_details).visibility)

        tap(ActivityHelpNewBinding.bind(help.contentRoot()).contentHelp.textView)
        assertEquals(IxdenixBrowserActivity::class.java.name, shadowOf(help).nextStartedActivity.component!!.className)
    }

    @Test
    fun reportIssueShowsTheLastRideAndItsReportFilesATicketOpensTheIssueListAndEndsMarkedReported() {
        val ride = backend.rides.addRide(backend.drivers.values.single(), "501", 23.78, 90.41, 23.79, 90.40, 12000)
        ride.addProperty("status", "ENDED")
        ride.addProperty("ride_type", 1)
        val help = Robolectric.buildActivity(
            HelpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java).putExtra("extra_view_type", "content_report_issue")
        ).setup().get()
        val card = ActivityHelpNewBinding.bind(help.contentRoot()).contentHelp.itemRidesHistoryBinding
        waitFor { card.textView3.text.isNotEmpty() }
        assertEquals("h501", card.textView3.text.toString())

        tap(card.textView4)
        waitFor { shadowOf(help).peekNextStartedActivity() != null }
        assertEquals(1, ride.getAsJsonArray("tickets").size())
        val issues = shadowOf(help).nextStartedActivity
        assertEquals(RideReportIssueActivity::class.java.name, issues.component!!.className)
        assertEquals("501", issues.getStringExtra("rideId"))
        // The issue list's RESULT_OK marks the ride reported.
        shadowOf(help).receiveResult(issues, android.app.Activity.RESULT_OK, null)
        assertFalse(card.textView4.isEnabled)
    }

    private fun reportIssue() = ActivityHelpNewBinding.bind(Robolectric.buildActivity(
        HelpActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java).putExtra("extra_view_type", "content_report_issue")
    ).setup().get().contentRoot())

    @Test
    fun reportIssueShowsAnEmptyStateWithoutRidesAndNoButtonForARideAlreadyReported() {
        val empty = reportIssue()
        waitFor { empty.contentScrollView.visibility == View.GONE }
        assertEquals(View.VISIBLE, empty.layoutReportIssueEmptyState.visibility)

        // A ride whose issue was already filed offers no second report.
        backend.rides.addRide(backend.drivers.values.single(), "502", 23.78, 90.41, 23.79, 90.40, 9000).apply {
            addProperty("status", "ENDED")
            add("tickets", com.google.gson.JsonArray().apply { add(com.google.gson.JsonObject()) })
        }
        val card = reportIssue().contentHelp.itemRidesHistoryBinding
        waitFor { card.textView3.text.isNotEmpty() }
        assertFalse(card.textView4.isEnabled)
    }

    @Test
    fun theSupportCentresOfTheFirstTabAreListed() {
        CommonTasks.getSession().setLocationInfo(LocationInfo(23.78, 90.41, false))
        backend.quests.addSupportCenter("wis", "Far centre", "Uttara", 23.87, 90.40)
        backend.quests.addSupportCenter("wis", "Near centre", "Gulshan", 23.79, 90.41)
        backend.quests.addSupportCenter("retail", "Shop", "Banani", 23.79, 90.40)
        val activity = Robolectric.buildActivity(SupportCenterActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvSupportCenter)
        waitFor { list.adapter!!.itemCount == 2 }

        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun theDeskOpensItsTicketPagesSignedInForTheDriver() {
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15) Chrome/120.0.0.0 Mobile Safari/537.36")
        val desk = Robolectric.buildActivity(IxdenixDeskWebActivity::class.java).setup().get()
        val web = desk.findViewById<WebView>(R.id.wvContent)
        waitFor { shadowOf(web).lastLoadedUrl != null }

        val code = backend.quests.deskCodes.keys.single()
        assertEquals(backend.url() + "/desk/tickets?otp=" + code, shadowOf(web).lastLoadedUrl)
        assertTrue(backend.quests.deskCodes[code] == backend.drivers.values.single().id)
    }
}
