package com.ixdenix.driver.ui.core.subscription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ActivityNewReportIssueBinding
import com.ixdenix.driver.databinding.ActivitySubscriptionBenefitsBinding
import com.ixdenix.driver.databinding.ActivitySubscriptionPackagesBinding
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionData
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.core.subscription.benefits.view.SubscriptionBenefitsActivity
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesActivity
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.pathaodesk.view.IxdenixDeskWebActivity
import com.ixdenix.driver.databinding.ActivityReportSubmissionBinding
import com.ixdenix.driver.databinding.ActivitySubscriptionDetailsBinding
import com.ixdenix.driver.databinding.ActivitySubscriptionHistoryBinding
import com.ixdenix.driver.databinding.ActivitySubscriptionHomeBinding
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.subscription.details.view.SubscriptionDetailsActivity
import com.ixdenix.driver.ui.core.subscription.home.view.SubscriptionHomeActivity
import com.ixdenix.driver.ui.core.subscription.reportissue.view.SubscriptionReportIssueActivity
import com.ixdenix.driver.ui.core.subscription.reportissue.view.SubscriptionReportSubmissionActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ParcelPayRoutes
import com.ixdenix.stub.backend.WalletRoutes
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.ui.portwalletcashin.WalletPortWalletCashInActivity
import com.ixdenix.driver.ui.core.openHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The subscription screens, each opened the way the subscription home (or the screen before it)
 * opens it, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreensTest {

    private val backend = BackendStub()
    private lateinit var home: Activity
    private lateinit var homeViews: ActivitySubscriptionHomeBinding

    @Before
    fun start() {
        backend.start()
        signIn(backend)
        backend.quests.addPackage("weekly", "Weekly", 7, 250.0)
        backend.quests.addPackage("monthly", "Monthly", 30, 900.0)
        val driver = backend.drivers.getValue(PHONE)
        backend.quests.subscribe(driver, "weekly", "2026-12-01T00:00:00Z", "2026-12-08T00:00:00Z")
        backend.quests.subscribe(driver, "monthly", "2026-12-08T00:00:00Z", "2027-01-07T00:00:00Z")
        home = Robolectric.buildActivity(SubscriptionHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SubscriptionHomeActivity::class.java)).setup().get()
        homeViews = ActivitySubscriptionHomeBinding.bind(home.contentRoot())
        waitFor { homeViews.nameTxt.text.isNotEmpty() }
    }

    @After
    fun stop() = backend.stop()

    /** Taps [view] on the subscription home and starts the screen it asks for (passing over any other screen started meanwhile). */
    private fun <T : Activity> open(view: View, type: Class<T>): T {
        tap(view)
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component!!.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun homeShowsThePackageBoughtLast() {
        assertEquals("Monthly", homeViews.nameTxt.text.toString())
        assertEquals(View.VISIBLE, homeViews.relativeLayout7.visibility)
        // The stand-in's packages are active (status 2).
        assertEquals(home.getString(R.string.active), homeViews.activeStatusTxt.text.toString())
    }

    @Test
    fun anExpiredPackageReadsNotActiveAndOffersItsRenewal() {
        backend.quests.subscriptions.getValue(backend.drivers.getValue(PHONE).id).last().apply {
            addProperty("status", 3)
            addProperty("is_purchasable", true)
        }
        val expired = Robolectric.buildActivity(SubscriptionHomeActivity::class.java).setup().get()
        val views = ActivitySubscriptionHomeBinding.bind(expired.contentRoot())
        waitFor { views.nameTxt.text.isNotEmpty() }
        assertEquals(expired.getString(R.string.no_active_package_title), views.activeStatusTxt.text.toString())
        assertEquals(expired.getString(R.string.renew), views.textView5.text.toString())
    }

    @Test
    fun historyListsTheBoughtPackagesNewestFirstAndOpensTheirDetails() {
        val history = open(homeViews.allCategory, com.ixdenix.driver.ui.core.subscription.history.view.SubscriptionHistoryActivity::class.java)
        val list = ActivitySubscriptionHistoryBinding.bind(history.contentRoot()).recyclerView
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.container_layout))
        val intent = shadowOf(history).nextStartedActivity
        val details = ActivitySubscriptionDetailsBinding.bind(
            Robolectric.buildActivity(SubscriptionDetailsActivity::class.java, intent).setup().get().contentRoot()
        )
        waitFor { details.textView3.text.isNotEmpty() }
        assertEquals("Monthly", details.textView3.text.toString())
        // The orders the package has seen so far: none yet.
        assertEquals(listOf("0", "0"), listOf(details.textView9.text.toString(), details.textView13.text.toString()))
    }

    @Test
    fun thePackagesOnOfferAreListedAndBuyingOneNeedsTheWalletSignedIn() {
        val packages = open(homeViews.changePackageTxt, SubscriptionPackagesActivity::class.java)
        val list = packages.findViewById<RecyclerView>(R.id.packagesList)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        tap(ActivitySubscriptionPackagesBinding.bind(packages.contentRoot()).button)
        assertEquals("Ixdenix pay log in failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPackageIsBoughtWithTheWalletAndShowsInTheHistory() {
        // The wallet signs in as home signs it in; the driver owes nothing that the purchase must adjust.
        val driver = backend.drivers.getValue(PHONE)
        driver.settings.addProperty("wallet_active", true)
        WalletRoutes.register(backend).addAccount(PHONE, "Karim", "1234", 100_000)
        ParcelPayRoutes.register(backend).setDue(driver, 0.0, 100.0, 0.0)
        openHome(backend)
        waitFor { IxdenixPayRepo.getInstance().isLoggedIn }

        val packages = open(homeViews.changePackageTxt, SubscriptionPackagesActivity::class.java)
        val list = packages.findViewById<RecyclerView>(R.id.packagesList)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.subscription_item_card_layout))
        tap(ActivitySubscriptionPackagesBinding.bind(packages.contentRoot()).button)
        // The wallet opens to pay the package's invoice (home meanwhile opens its own screens), and reports it paid.
        var payment: Intent? = null
        waitFor {
            payment = generateSequence { shadowOf(packages).nextStartedActivity }
                .firstOrNull { it.component?.className == WalletPortWalletCashInActivity::class.java.name } ?: payment
            payment != null
        }
        val invoice = backend.quests.invoices.values.single()
        assertEquals(invoice.get("invoice_id").asString, payment!!.getStringExtra("invoice_id"))
        // The driver pays it from the balance with the wallet's PIN; the wallet hands its answer back.
        val cashIn = Robolectric.buildActivity(WalletPortWalletCashInActivity::class.java, payment).setup().get()
        waitFor { dialogView(R.id.pin_entry) != null }
        (dialogView(R.id.pin_entry) as EditText).setText("1234")
        tap(dialogView(R.id.positive_button)!!)
        waitFor { cashIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cashIn).resultCode)
        shadowOf(packages).receiveResult(payment, shadowOf(cashIn).resultCode, shadowOf(cashIn).resultIntent)
        waitFor { backend.quests.subscriptions.getValue(driver.id).size == 3 }

        val history = open(homeViews.allCategory, com.ixdenix.driver.ui.core.subscription.history.view.SubscriptionHistoryActivity::class.java)
        val rows = ActivitySubscriptionHistoryBinding.bind(history.contentRoot()).recyclerView
        waitFor { rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Weekly", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun learnMoreShowsThePackagesOnOffer() {
        val learnMore = open(homeViews.learnMoreBtn, com.ixdenix.driver.ui.core.subscription.learnmore.view.SubscriptionLearnMoreActivity::class.java)
        val list = learnMore.findViewById<RecyclerView>(R.id.packagesList)
        waitFor { list.adapter?.itemCount == 2 }

        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aDriverWhoNeverSubscribedSeesTheBenefitsAndGoesOnToThePackages() {
        backend.quests.benefits += listOf("Zero commission", "Priority support")
        backend.quests.perks += "Weekly payouts"
        NavigationUtil.openSubscriptionScreen(home, SubscriptionStatus(SubscriptionData(isOldCustomer = false)))
        val benefits = Robolectric.buildActivity(SubscriptionBenefitsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val perks = benefits.findViewById<RecyclerView>(R.id.perksList)
        waitFor { perks.adapter != null }
        assertEquals(2, benefits.findViewById<RecyclerView>(R.id.benefitsList).adapter!!.itemCount)
        assertEquals(1, perks.adapter!!.itemCount)

        tap(ActivitySubscriptionBenefitsBinding.bind(benefits.contentRoot()).button)
        assertEquals(SubscriptionPackagesActivity::class.java.name, shadowOf(benefits).nextStartedActivity.component!!.className)
    }

    @Test
    fun anIssueReportedOnTheLatestPackageFilesATicketMarksThePackageAndClosesTheReport() {
        val issues = open(homeViews.nameTxt, SubscriptionReportIssueActivity::class.java)
        val list = ActivityNewReportIssueBinding.bind(issues.contentRoot()).recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.container))
        val submission = Robolectric.buildActivity(SubscriptionReportSubmissionActivity::class.java, shadowOf(issues).nextStartedActivity).setup().get()
        val form = ActivityReportSubmissionBinding.bind(submission.contentRoot()).formView

        tap(form.getComponent(form.formSize - 1).view)
        assertEquals(0, backend.quests.tickets.size) // the details are required
        descendants(form.getComponent(0).view).filterIsInstance<EditText>().first().setText("Paid by card, txn 77")
        tap(form.getComponent(form.formSize - 1).view)
        waitFor { submission.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(submission).resultCode)
        assertTrue(backend.quests.tickets.single().toString().contains("Paid by card, txn 77"))
        assertTrue(backend.quests.subscriptions.getValue(backend.drivers.getValue(PHONE).id).last().get("is_issue_reported").asBoolean)
    }

    @Test
    fun aPackageAlreadyReportedSendsTheDriverToHelpInsteadOfAnotherReport() {
        val reported = backend.quests.subscriptions.getValue(backend.drivers.getValue(PHONE).id).last()
        reported.addProperty("is_issue_reported", true)
        val details = Robolectric.buildActivity(
            SubscriptionDetailsActivity::class.java, SubscriptionDetailsActivity.createIntent(home, reported.get("id").asString)
        ).setup().get()
        val views = ActivitySubscriptionDetailsBinding.bind(details.contentRoot())
        waitFor { views.textView3.text.isNotEmpty() }
        tap(views.relativeLayout2)
        assertEquals(IxdenixDeskWebActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        val freshHome = Robolectric.buildActivity(SubscriptionHomeActivity::class.java).setup().get()
        val freshViews = ActivitySubscriptionHomeBinding.bind(freshHome.contentRoot())
        waitFor { freshViews.nameTxt.text.isNotEmpty() }
        tap(freshViews.nameTxt)
        assertEquals(IxdenixBrowserActivity::class.java.name, shadowOf(freshHome).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUpcomingRowGoesOnceNoUpcomingPackageIsLeft() {
        val latest = backend.quests.subscriptions.getValue(backend.drivers.getValue(PHONE).id).last()
        latest.addProperty("is_upcoming_package_exists", true)
        val screen = Robolectric.buildActivity(SubscriptionHomeActivity::class.java).setup().get()
        val views = ActivitySubscriptionHomeBinding.bind(screen.contentRoot())
        waitFor { views.upcomingCategory.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, views.upcomingCategory.visibility)

        // The upcoming package has started; the subscription push reloads the package and drops the row.
        latest.addProperty("is_upcoming_package_exists", false)
        screen.onNotificationEvent(NotificationEvent().apply { title = "check_subscription" })
        waitFor { views.upcomingCategory.visibility == View.GONE }
        assertEquals(View.GONE, views.upcomingCategory.visibility)
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())
}
