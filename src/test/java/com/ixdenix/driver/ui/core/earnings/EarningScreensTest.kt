package com.ixdenix.driver.ui.core.earnings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityEarningDetailsHomeBinding
import com.ixdenix.driver.databinding.ActivityHowItWorksBinding
import com.ixdenix.driver.databinding.ActivityReferralBinding
import com.ixdenix.driver.databinding.ActivityReferredPeopleBinding
import com.ixdenix.driver.databinding.FragmentEarningDetailsBinding
import com.ixdenix.driver.databinding.FragmentEarningsBinding
import com.ixdenix.driver.databinding.FragmentLeaderBoardBinding
import com.ixdenix.driver.databinding.LayoutDueCardBinding
import com.ixdenix.driver.databinding.FragmentRideEarningDetailsBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.earnings.duestatement.view.DueStatementActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.view.RideEarningDetailsFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.food.view.FoodEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.leaderboard.view.LeaderBoardNewFragment
import com.ixdenix.driver.ui.core.earnings.referralui.howitworks.HowItWorksActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.view.ReferralActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view.ReferredPeopleActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.view.ParcelEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.view.RentalEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.view.RideEarningFragment
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.profile.pathaopayments.view.PaymentsFromIxdenixActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.formatPercent
import com.ixdenix.driver.utility.toFormatRate
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.EarningRoutes
import com.ixdenix.stub.backend.ProfileRoutes
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The earnings screens as the app opens them against the stand-in: the earnings tab of home with
 * each service's page, and the breakdown a page opens.
 */
@RunWith(RobolectricTestRunner::class)
class EarningScreensTest {

    private lateinit var backend: BackendStub
    private lateinit var earnings: EarningRoutes
    private val today = LocalDate.now().toString()

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        earnings = EarningRoutes.register(backend)
        backend.addDriver(PHONE, PASSWORD).settings.addProperty("name", "Karim")
    }

    @After
    fun stopBackend() {
        backend.stop()
        FirebaseRemoteConfig.published.clear()
    }

    private val driver get() = backend.drivers[PHONE]!!

    /** The texts a list shows once laid out; the next frame lays the list out in its place again. */
    private fun RecyclerView.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(this)
        requestLayout()
        return texts
    }

    /** Scrolls a list, laid out shorter than its rows, down to its end, as a driver does. */
    private fun RecyclerView.scrollToEnd() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 100)
        scrollBy(0, 100_000)
    }

    @Test
    fun earningsTabShowsTodaysRidesFoodAndParcelsAndTheRideBreakdown() {
        earnings.addOrder(driver, 1, today, 180.0, 100.0, true)
        earnings.addOrder(driver, 1, today, 70.0, 0.0, true)
        earnings.addOrder(driver, 1, today, 0.0, 0.0, false)
        earnings.addOrder(driver, 2, today, 90.0, 40.0, true)
        earnings.addOrder(driver, 3, today, 60.0, 0.0, true)
        earnings.addOrder(driver, 1, LocalDate.now().minusDays(1).toString(), 500.0, 0.0, true)
        // The driver also delivers food.
        ProfileRoutes.register(backend).profileOf(driver).addProperty("can_do_food", true)
        // Breakdowns are switched on from the remote config.
        FirebaseRemoteConfig.published["show_income_details_in_earning"] = "true"

        val home = openHome(backend)
        earningsTab(home)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        fun <T> page(type: Class<T>) = tab.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        fun rows(page: androidx.fragment.app.Fragment?) =
            page?.view?.let { FragmentEarningDetailsBinding.bind(it).rvEarningPerformance.texts() } ?: emptyList()
        // The total and the performance come from two calls.
        waitFor { rows(page(RideEarningFragment::class.java)).containsAll(listOf(250.0.toFormatRate(), "3", "2")) }

        // Today's completed rides: 250 of three requests, two completed.
        val ride = rows(page(RideEarningFragment::class.java))
        assertTrue(ride.toString(), ride.containsAll(listOf(250.0.toFormatRate(), "3", "2")))
        // Today's sync warning stands above the grid's first cell, Total earning, not over it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rideViews = FragmentEarningDetailsBinding.bind(page(RideEarningFragment::class.java)!!.requireView())
        fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]
        assertTrue(rideViews.datsSyncWarningTv.isShown && rideViews.datsSyncWarningTv.run { screenY() + height } <= rideViews.rvEarningPerformance.getChildAt(0).screenY())
        // The food page, the next tab, holds today's food earning, and the parcel page the parcel one.
        tap(FragmentEarningsBinding.bind(tab.requireView()).tabLayout.getTabAt(1)!!.view)
        waitFor { rows(page(FoodEarningFragment::class.java)).containsAll(listOf(90.0.toFormatRate(), "1")) }
        assertTrue(rows(page(FoodEarningFragment::class.java)).containsAll(listOf(90.0.toFormatRate(), "1")))
        tap(FragmentEarningsBinding.bind(tab.requireView()).tabLayout.getTabAt(2)!!.view)
        waitFor { rows(page(ParcelEarningFragment::class.java)).contains(60.0.toFormatRate()) }
        assertTrue(rows(page(ParcelEarningFragment::class.java)).contains(60.0.toFormatRate()))

        // The ride page's breakdown button opens the details of the same day.
        tap(FragmentEarningsBinding.bind(tab.requireView()).tabLayout.getTabAt(0)!!.view)
        val button = FragmentEarningDetailsBinding.bind(page(RideEarningFragment::class.java)!!.requireView()).countText
        assertEquals(View.VISIBLE, button.visibility)
        tap(button)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(EarningDetailsHomeActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(EarningDetailsHomeActivity::class.java, next).setup().get()
        fun breakdown() = details.supportFragmentManager.fragments.filterIsInstance<RideEarningDetailsFragment>().singleOrNull()
            ?.view?.let { FragmentRideEarningDetailsBinding.bind(it) }
        waitFor { (breakdown()?.detailsList?.adapter?.itemCount ?: 0) > 0 }

        val views = breakdown()!!
        assertTrue(views.detailsList.texts().toString(), views.detailsList.texts().contains("৳ 250.00"))
        assertTrue(views.earningsList.texts().contains("৳ 100.00"))
        // A daily range draws one bar, today's.
        assertEquals(1, ActivityEarningDetailsHomeBinding.bind(details.contentRoot()).historyContainer.childCount)

        // Today is the last day: no next one. Back from the previous day, the earnings tab shows that day.
        val steps = ActivityEarningDetailsHomeBinding.bind(details.contentRoot())
        assertEquals(listOf(true, false), listOf(steps.amountText.isEnabled, steps.dateText.isEnabled))
        tap(steps.amountText)
        assertTrue(steps.dateText.isEnabled)
        details.onBackPressedDispatcher.onBackPressed()
        shadowOf(home).receiveResult(next, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        waitFor { rows(page(RideEarningFragment::class.java)).contains(500.0.toFormatRate()) }
        assertTrue(rows(page(RideEarningFragment::class.java)).contains(500.0.toFormatRate()))
    }

    @Test
    fun aDriverWhoCanDoRentalsHasTheRentalTabWithTheRentalEarnings() {
        earnings.addOrder(driver, 5, today, 1200.0, 0.0, true)
        // The status says the driver can do rentals; the rental tabs also ask for magic requests on.
        driver.settings.addProperty("can_do_rental", true)
        driver.settings.addProperty("is_magic_request_enabled", true)
        val home = openHome(backend)
        waitFor { CommonTasks.getSession().canDoRental() }

        val tabs = earningsTab(home).tabLayout
        // Ride, rental, then parcel.
        assertEquals(3, tabs.tabCount)
        tap(tabs.getTabAt(1)!!.view)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        fun rental() = tab.childFragmentManager.fragments.filterIsInstance<RentalEarningFragment>().firstOrNull()?.view
            ?.let { FragmentEarningDetailsBinding.bind(it).rvEarningPerformance.texts() } ?: emptyList()
        waitFor { rental().contains(1200.0.toFormatRate()) }
        assertTrue(rental().toString(), rental().contains(1200.0.toFormatRate()))
    }

    /** Opens home's earnings tab once it has loaded. */
    private fun earningsTab(home: androidx.appcompat.app.AppCompatActivity): FragmentEarningsBinding {
        tap(home.findViewById(R.id.bottom_nav_menu_earning))
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        val views = FragmentEarningsBinding.bind(tab.requireView())
        waitFor { views.viewPager.adapter != null && tab.childFragmentManager.fragments.isNotEmpty() }
        return views
    }

    @Test
    fun referralShowsTheCodeWhatReferralsEarnedThePeopleReferredAndHowACampaignWorks() {
        for (i in 1..25) earnings.addReferred(driver, "Friend $i", "0170000%04d".format(i), if (i <= 3) 10 else 2, 10, 200.0)
        earnings.addScheme(1, 10, 200.0, 150.0)
        val home = openHome(backend)

        tap(earningsTab(home).bannerLayout)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ReferralActivity::class.java.name, next.component!!.className)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, next).setup().get()
        val views = ActivityReferralBinding.bind(referral.contentRoot())
        // Each of the five calls fills its part on its own.
        val code = views.shareWidget.findViewById<TextView>(R.id.value)
        val earned = views.earningWidget.findViewById<TextView>(R.id.tvIncome)
        waitFor {
            views.titleText.text == "25" && views.campaignWidget.visibility == View.VISIBLE &&
                code.text == "ref${driver.id}" && earned.text == CommonTasks.formatAmount(600.0)
        }

        assertEquals("25", views.titleText.text)
        assertEquals("ref${driver.id}", code.text)
        // Three of the 25 reached their target: 600 earned of 5000 possible.
        assertEquals(CommonTasks.formatAmount(600.0), earned.text)
        assertEquals(CommonTasks.formatAmount(5000.0), views.earningWidget.findViewById<TextView>(R.id.tvPossible).text)

        // The campaign's scheme opens how it works, with what the referred driver gets.
        val schemes = views.campaignWidget.findViewById<RecyclerView>(R.id.rv_active_cam_radio)
        waitFor { schemes.texts().isNotEmpty() && schemes.findViewHolderForAdapterPosition(0) != null }
        tap(schemes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.container))
        val howIntent = shadowOf(referral).nextStartedActivity
        val how = Robolectric.buildActivity(HowItWorksActivity::class.java, howIntent).setup().get()
        assertTrue(ActivityHowItWorksBinding.bind(how.contentRoot()).introText.text.contains(CommonTasks.formatAmount(150.0)))

        // The referred people: the first page of 20 from the referral screen, the rest on scrolling.
        tap(views.contentLayout)
        val people = Robolectric.buildActivity(ReferredPeopleActivity::class.java, shadowOf(referral).nextStartedActivity).setup().get()
        val list = ActivityReferredPeopleBinding.bind(people.contentRoot()).recyclerView
        assertEquals(20, list.adapter!!.itemCount)
        // A row's call icon asks first: Cancel dials nothing, the other button dials the row's number.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val call = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_call_referred)
        // Home's status may have opened the profile step too: only the dial screens count.
        fun dialled() = generateSequence { shadowOf(people).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }.toList()
        tap(call)
        tap(dialogView(R.id.tv_negative)!!)
        assertEquals(emptyList<Intent>(), dialled())
        tap(call)
        tap(dialogView(R.id.tv_title)!!)
        assertEquals(listOf("tel:01700000001"), dialled().map { it.dataString })
        list.scrollToEnd()
        waitFor { list.adapter!!.itemCount == 25 }
        assertEquals(25, list.adapter!!.itemCount)
    }

    @Test
    fun aSchemeWithoutAReferrerRewardIsListedWithAZeroReward() {
        earnings.addScheme(1, 10, 200.0, 150.0).remove("referrer_incentives")
        signIn(backend)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        val schemes = ActivityReferralBinding.bind(referral.contentRoot()).campaignWidget
            .findViewById<RecyclerView>(R.id.rv_active_cam_radio)
        waitFor { schemes.adapter?.itemCount == 1 }

        assertTrue(schemes.texts().any { it.endsWith(" " + CurrencyUtils.symbol + CommonTasks.formatAmount(0.0)) })
    }

    @Test
    fun dueCardOpensTheStatementPageByPageWhoseRideLineOpensTheRide() {
        val profile = ProfileRoutes.register(backend)
        profile.dues[driver.id] = 125.0
        // 25 rides of 5 each over three days, oldest first; the last one names its trip.
        for (i in 1..25) {
            earnings.addStatementLine(driver, "Ride $i", 5.0, "2026-12-%02dT%02d:00:00Z".format(1 + i / 10, i % 10), 1, "trip-$i")
        }
        val home = openHome(backend)
        val tab = earningsTab(home)
        val card = LayoutDueCardBinding.bind(tab.dueCard.getChildAt(0))
        waitFor { card.titleText.text == 125.0.formatCommonAmount() }
        assertEquals(125.0.formatCommonAmount(), card.titleText.text)

        // The payments row opens the payments from the company.
        tap(tab.paymentsLayout)
        assertEquals(PaymentsFromIxdenixActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        tap(card.secondContainer)
        val statement = Robolectric.buildActivity(DueStatementActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = statement.findViewById<RecyclerView>(R.id.rv_statement)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The newest 20 lines under their three dates.
        assertEquals(23, list.adapter!!.itemCount)
        assertTrue(list.texts().contains("Ride 25"))
        list.scrollToEnd()
        waitFor { list.adapter!!.itemCount > 23 }
        // The other five, all of the last date shown, under no new header.
        assertEquals(28, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val ride = shadowOf(statement).nextStartedActivity
        assertEquals(RideDetailsActivity::class.java.name, ride.component!!.className)
        assertEquals("trip-25", ride.getStringExtra("trip_id"))
    }

    @Test
    fun weeklyDetailsOfFoodParcelAndRentalShowTheBreakdownAndThePerformanceOfTheWeek() {
        earnings.addOrder(driver, 2, today, 90.0, 40.0, true)
        earnings.addOrder(driver, 3, today, 75.0, 0.0, true)
        earnings.addOrder(driver, 5, today, 1200.0, 0.0, true)
        // Two ride requests, one completed: the performance the rental page shows beside its total.
        earnings.addOrder(driver, 1, today, 50.0, 0.0, true)
        earnings.addOrder(driver, 1, today, 0.0, 0.0, false)
        signIn(backend)
        val now = System.currentTimeMillis()
        val week = DateUtil.getWeeksWithSelection(now).let { (weeks, index) -> weeks[index] }
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

        for ((vertical, amount) in listOf(2 to 90.0, 3 to 75.0, 5 to 1200.0)) {
            val details = Robolectric.buildActivity(
                EarningDetailsHomeActivity::class.java, EarningDetailsHomeActivity.createIntent(caller, week, vertical, now)
            ).setup().get()
            val root = details.contentRoot()
            // The breakdown of the week, and the page of the earnings tab with the week's total.
            waitFor { root.allTexts().containsAll(listOf("৳ %.2f".format(amount), amount.toFormatRate())) }
            assertTrue("$vertical: ${root.allTexts()}", root.allTexts().containsAll(listOf("৳ %.2f".format(amount), amount.toFormatRate())))
            assertEquals(week.getLabel(), ActivityEarningDetailsHomeBinding.bind(root).totalEarningsText.text)
            assertTrue(ActivityEarningDetailsHomeBinding.bind(root).historyContainer.childCount > 0)
            if (vertical == 5) {
                waitFor { root.allTexts().contains(50.0.formatPercent()) }
                assertTrue(root.allTexts().toString(), root.allTexts().contains(50.0.formatPercent()))
            }
        }
    }

    @Test
    fun leaderboardRanksTheDriversByEarningsThenByTrips() {
        repeat(3) { earnings.addOrder(driver, 1, today, 100.0, 0.0, true) }
        val other = backend.addDriver("01799999999", "secret99").also { it.settings.addProperty("name", "Rahim") }
        earnings.addOrder(other, 2, today, 900.0, 0.0, true)
        val home = openHome(backend)

        tap(home.findViewById(R.id.bottom_nav_menu_leaderboard))
        val board = home.supportFragmentManager.fragments.filterIsInstance<LeaderBoardNewFragment>().single()
        val list = FragmentLeaderBoardBinding.bind(board.requireView()).leaderboardList
        fun names() = list.texts().filter { it == "Karim" || it == "Rahim" }
        // The earnings board opens first: 900 before 300.
        waitFor { names().size == 2 }
        assertEquals(listOf("Rahim", "Karim"), names())

        tap(FragmentLeaderBoardBinding.bind(board.requireView()).pointsText)
        waitFor { names() == listOf("Karim", "Rahim") }
        // The trips board: three trips before one.
        assertEquals(listOf("Karim", "Rahim"), names())
    }
}

/** Every text under a view, laid out on a tall screen. */
internal fun View.allTexts(): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1000, measuredHeight)
    val texts = ArrayList<String>()
    fun collect(view: View) {
        if (view is TextView) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    collect(this)
    return texts
}
