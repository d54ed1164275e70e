package com.ixdenix.driver.ui.core.reportissue

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.stopStandIn
import com.ixdenix.driver.ui.core.standInCoreApiHelper
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract
import com.ixdenix.driver.ui.core.subscription.reportissue.di.SubscriptionReportSubmissionModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.QuestRoutes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Filing an issue against a subscription: once the support form is sent, the back-end stand-in
 * marks the subscription as reported and the screen closes; a second report is turned away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionReportSubmissionPresenterTest {

    private lateinit var stub: BackendStub
    private lateinit var routes: QuestRoutes
    private val shown = ArrayList<String>()

    @Before
    fun setUp() {
        stub = BackendStub().start()
        routes = QuestRoutes.register(stub)
        routes.addPackage("weekly", "Weekly", 7, 250.0)
    }

    @After
    fun tearDown() = stopStandIn(stub)

    @Test
    fun theReportMarksTheSubscriptionAndOnlyTheFirstOneCloses() {
        val driver = stub.addDriver("01744444444", "secret")
        val subscriptionId = routes.subscribe(driver, "weekly", "2026-12-01T00:00:00Z", "2026-12-08T00:00:00Z")
            .get("id").asString
        val presenter = SubscriptionReportSubmissionModule()
            .providePresenter(
                CompositeDisposable(), recorder(Session::class.java, ArrayList()),
                recorder(AppEventTracker::class.java, ArrayList()), standInCoreApiHelper(stub.issueToken(driver))
            )
            .apply { attachView(recorder(SubscriptionReportSubmissionContract.SubscriptionReportSubmissionView::class.java, shown)) }

        presenter.submitReport(subscriptionId)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "onReportSubmitted()"), shown)
        assertTrue(routes.subscriptions.getValue(driver.id).single().get("is_issue_reported").asBoolean)

        shown.clear()
        presenter.submitReport(subscriptionId)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()"), shown)
    }
}
