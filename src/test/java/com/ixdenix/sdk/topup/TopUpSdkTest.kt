package com.ixdenix.sdk.topup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.pathaoconnect.LoopbackServer
import com.ixdenix.sdk.databinding.TopUpActivityHistoryDetailsBinding
import com.ixdenix.sdk.topup.data.model.TopUpUser
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.history.TopUpHistoryDetailsActivity
import com.ixdenix.sdk.topup.reportissue.TopUpReportIssueActivity
import com.ixdenix.sdk.topup.reportissue.TopUpReportSubmissionActivity
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import com.ixdenix.sdk.topup.view.historylist.TopUpHistoryListFragment
import com.squareup.picasso.PicassoProvider
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The top-up SDK as the app starts it, with its back end on this machine: the top-up entry, the
 * history list, a top-up's details and reporting an issue on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpSdkTest {

    companion object {
        private var unauthorized = false
        private const val TOP_UP = """{"id":7,"amount":50,"mobile_no":"01711000000","operator_id":1,"offer_id":0,"final_status":"success","created_at":"2026-12-01T10:00:00"}"""
        private val api = LoopbackServer { request ->
            when {
                unauthorized -> 401 to """{"message":"expired"}"""
                request.path.endsWith("/offers") -> 200 to """[{"id":11,"amount_to_pay":49,"operator_id":3}]"""
                request.path == "/v1/top_up/operators" ->
                    200 to """[{"operator_id":1,"name":"A","is_active":true},{"operator_id":2,"name":"B","is_active":false}]"""
                request.path == "/v1/me/top_up/invoice" -> 200 to """{"id":"inv-1"}"""
                request.path == "/v1/me/top_up/history" -> 200 to "[$TOP_UP]"
                request.path == "/v2/me/top_up/history/7" -> 200 to TOP_UP
                request.path == "/v2/identity/tickets" -> 200 to """{"ticket":{"id":99}}"""
                request.path == "/v1/me/top_up/update-zen-desk-issue-id" -> 200 to "{}"
                else -> 404 to "{}"
            }
        }

    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtTheBackEnd() {
        System.setProperty("driver.backend.url", api.url)
        // Android creates the manifest's content providers at start; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        api.requests.clear()
    }

    @After
    fun clearTheSetting() = System.clearProperty("driver.backend.url").let { }

    private fun sdk(): IxdenixTopUpSdk {
        IxdenixTopUpSdk.initialize(app, Interceptor { it.proceed(it.request()) }, null)
        return IxdenixTopUpSdk.getInstance()
    }

    @Test
    fun openTopUpShowsOnBoardingOnceThenTheTopUpScreen() {
        val sdk = sdk()
        sdk.clearSession()
        sdk.setUser(TopUpUser("rider", "01711000000", "1", "Dhaka", "Karim", null, null))
        assertEquals("01711000000", sdk.buildContact().number)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.openTopUp(activity)
        assertEquals(TopUpOnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        sdk.openTopUp(activity)
        assertEquals(TopUpMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun repositoryPagesFromOneAndKeepsOnlyActiveOperators() {
        val repository = sdk().getRepository()
        val offers = repository.fetchOffers(3, 0, 10).blockingGet()
        assertEquals(listOf(11L), offers.map { it.id })
        val request = api.take()
        assertEquals("/v2/top_up/operator/3/offers", request.path)
        assertEquals("from=1&count=10", request.query)

        assertEquals(listOf(1), repository.getOperatorList().blockingGet().map { it.operatorId })
    }

    @Test
    fun anExpiredSessionFailsWithUnauthorizedAndReachesTheExceptionListener() {
        val sdk = sdk()
        var unauthorizedCalls = 0
        val events = ArrayList<String>()
        sdk.setExceptionListener(object : TopUpExceptionListener {
            override fun onUnauthorized() { unauthorizedCalls++ }
            override fun onError(throwable: Throwable) = Unit
        })
        sdk.setEventCallback { name, _ -> events.add(name) }
        unauthorized = true
        try {
            val thrown = runCatching { sdk.getRepository().getOperatorList().blockingGet() }.exceptionOrNull()
            // blockingGet wraps a checked exception in a RuntimeException.
            val error = if (thrown !is UnauthorizedException) thrown?.cause else thrown
            assertTrue(error is UnauthorizedException)
            sdk.handleError(error!!)
            sdk.dispatchEvent("TV2_TopupConfirm", Bundle())
        } finally {
            unauthorized = false
        }
        assertEquals(1, unauthorizedCalls)
        assertEquals(listOf("TV2_TopupConfirm"), events)
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private inline fun <reified T : View> View.find(): List<T> = all().filterIsInstance<T>()

    @Test
    fun historyListLoadsTheSuccessfulTopUps() {
        sdk()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TopUpHistoryListFragment()).commitNow()
        val request = api.take()
        assertEquals("/v1/me/top_up/history", request.path)
        assertEquals("from=1&count=10&status=success&status=processing", request.query)
        val list = host.window.decorView.find<RecyclerView>().first()
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        assertTrue((list.adapter?.itemCount ?: 0) > 1)
    }
    @Test
    fun detailsOpenTheIssueListAndAReportReachesTheTicketService() {
        sdk()
        val details = Robolectric.buildActivity(TopUpHistoryDetailsActivity::class.java,
            TopUpHistoryDetailsActivity.createIntent(app, true, 7)).setup().get()
        assertEquals("/v2/me/top_up/history/7", api.take().path)
        val screen = TopUpActivityHistoryDetailsBinding.bind(details.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { screen.scrollView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.scrollView.visibility)
        screen.summaryCard.performClick()
        val issuesIntent = shadowOf(details).nextStartedActivity
        assertEquals(TopUpReportIssueActivity::class.java.name, issuesIntent.component?.className)

        val issues = Robolectric.buildActivity(TopUpReportIssueActivity::class.java, issuesIntent).setup().get()
        val list = issues.window.decorView.find<RecyclerView>().first()
        assertEquals(2, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.find<androidx.cardview.widget.CardView>().first().performClick()
        val formIntent = shadowOf(issues).nextStartedActivity
        assertEquals(TopUpReportSubmissionActivity::class.java.name, formIntent.component?.className)

        val form = Robolectric.buildActivity(TopUpReportSubmissionActivity::class.java, formIntent).setup().get()
        val submit = form.window.decorView.find<Button>().last()
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a required field stops the report", api.requests.isEmpty())
        form.window.decorView.find<EditText>().first().setText("no balance")
        submit.performClick()
        // the ticket's answer reaches the screen on the main looper, which then sends the second call
        waitFor { api.requests.size == 2 }
        val ticket = api.take()
        assertEquals("/v2/identity/tickets", ticket.path)
        assertTrue(ticket.body, ticket.body.contains("Details : no balance"))
        assertEquals("/v1/me/top_up/update-zen-desk-issue-id", api.take().path)
    }

}
