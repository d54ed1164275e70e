package com.ixdenix.driver.ui.core.faq

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.ui.core.faq.di.FaqModule
import com.ixdenix.driver.ui.core.stopStandIn
import com.ixdenix.driver.ui.core.standInCoreApiHelper
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.QuestRoutes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The FAQ screen's list: the FAQs of the driver's ride type, loaded from the back-end stand-in
 * through the presenter its module builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaqPresenterTest {

    private lateinit var stub: BackendStub
    private lateinit var routes: QuestRoutes
    private val faqs = ArrayList<List<Faq>>()

    @Before
    fun setUp() {
        stub = BackendStub().start()
        routes = QuestRoutes.register(stub)
    }

    @After
    fun tearDown() = stopStandIn(stub)

    @Test
    fun theFaqsOfTheDriversRideTypeAreShown() {
        routes.addFaq("2", "How do I go online?", "Tap the switch on the home screen.")
        routes.addFaq("2", "When am I paid?", "Every Sunday.")
        routes.addFaq("5", "A parcel question", "Not for this driver.")
        val session = recorder(Session::class.java, ArrayList()) { name, _ -> if (name == "getBuildNumber") 2 else null }

        FaqModule()
            .presenter(
                CompositeDisposable(), session,
                standInCoreApiHelper(stub.issueToken(stub.addDriver("01733333333", "secret"))),
                recorder(AppEventTracker::class.java, ArrayList())
            )
            .apply {
                attachView(recorder(FaqContract.FaqView::class.java, ArrayList()) { name, args ->
                    @Suppress("UNCHECKED_CAST")
                    if (name == "showFaqs") faqs += args[0] as List<Faq>
                    null
                })
            }
            .loadFaqs()

        assertEquals(listOf(listOf("How do I go online?", "When am I paid?")), faqs.map { list -> list.map { it.title } })
    }
}
