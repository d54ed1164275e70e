package com.ixdenix.driver.ui.core.subscription

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionLatestPackageEntity
import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackageEntity
import com.ixdenix.driver.ui.core.stopStandIn
import com.ixdenix.driver.ui.core.standInCoreApiHelper
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract
import com.ixdenix.driver.ui.core.subscription.home.di.SubscriptionHomeModule
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di.SubscriptionPackagesModule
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
 * The subscription home (the driver's latest package) and the packages on offer, loaded from the
 * back-end stand-in through the presenters their modules build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionPresenterTest {

    private lateinit var stub: BackendStub
    private lateinit var routes: QuestRoutes
    private lateinit var driver: BackendStub.Driver
    private val shown = ArrayList<String>()
    private val latest = ArrayList<SubscriptionLatestPackageEntity>()
    private val offered = ArrayList<List<SubscriptionPackageEntity>>()

    @Before
    fun setUp() {
        stub = BackendStub().start()
        routes = QuestRoutes.register(stub)
        driver = stub.addDriver("01722222222", "secret")
        routes.addPackage("weekly", "Weekly", 7, 250.0)
        routes.addPackage("monthly", "Monthly", 30, 900.0)
    }

    @After
    fun tearDown() = stopStandIn(stub)

    private fun home() = SubscriptionHomeModule()
        .providePresenter(
            CompositeDisposable(), recorder(Session::class.java, ArrayList()),
            recorder(AppEventTracker::class.java, ArrayList()), standInCoreApiHelper(stub.issueToken(driver))
        )
        .also {
            it.attachView(recorder(SubscriptionHomeContract.SubscriptionHomeView::class.java, shown) { name, args ->
                if (name == "showLatestPackage") latest += args[0] as SubscriptionLatestPackageEntity
                null
            })
        }

    @Test
    fun homeShowsThePackageTheDriverBoughtLast() {
        routes.subscribe(driver, "weekly", "2026-12-01T00:00:00Z", "2026-12-08T00:00:00Z")
        routes.subscribe(driver, "monthly", "2026-12-08T00:00:00Z", "2027-01-07T00:00:00Z")

        home().loadLatestPackage()

        assertEquals(listOf("Monthly"), latest.map { it.name })
        assertEquals("2027-01-07T00:00:00Z", latest.single().expiredAt)
    }

    @Test
    fun homeKeepsItsStateForADriverWhoNeverSubscribed() {
        home().loadLatestPackage()

        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()"), shown)
    }

    @Test
    fun thePackagesOnOfferAreListed() {
        SubscriptionPackagesModule().run {
            providePresenter(
                CompositeDisposable(), recorder(Session::class.java, ArrayList()),
                recorder(AppEventTracker::class.java, ArrayList()), standInCoreApiHelper(stub.issueToken(driver)),
                provideInvoiceRequest(), provideIPNRequest()
            )
        }.also {
            it.attachView(recorder(SubscriptionPackagesContract.SubscriptionPackagesView::class.java, shown) { name, args ->
                @Suppress("UNCHECKED_CAST")
                if (name == "showPackages") offered += args[0] as List<SubscriptionPackageEntity>
                null
            })
        }.refreshPackages()

        assertEquals(listOf(listOf("weekly" to 250.0, "monthly" to 900.0)), offered.map { list -> list.map { it.id to it.price } })
    }
}
