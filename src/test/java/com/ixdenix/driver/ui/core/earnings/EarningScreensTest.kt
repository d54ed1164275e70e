package com.ixdenix.driver.ui.core.earnings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityEarningDetailsHomeBinding
import com.ixdenix.driver.databinding.ActivityHowItWorksBinding
import com.ixdenix.driver.databinding.ActivityReferralBinding
import com.ixdenix.driver.databinding.ActivityReferredPeopleBinding
import com.ixdenix.driver.databinding.FragmentEarningDetailsBinding
import com.ixdenix.driver.databinding.FragmentEarningsBinding
import com.ixdenix.driver.databinding.FragmentRideEarningDetailsBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.view.RideEarningDetailsFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.referralui.howitworks.HowItWorksActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.view.ReferralActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view.ReferredPeopleActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.view.ParcelEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.view.RideEarningFragment
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.toFormatRate
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.EarningRoutes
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
    fun stopBackend() = backend.stop()

    private val driver get() = backend.drivers[PHONE]!!

    /** The texts a list shows once laid out. */
    private fun RecyclerView.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(this)
        return texts
    }

    @Test
    fun earningsTabShowsTodaysRidesAndParcelsAndTheRideBreakdown() {
        earnings.addOrder(driver, 1, today, 180.0, 100.0, true)
        earnings.addOrder(driver, 1, today, 70.0, 0.0, true)
        earnings.addOrder(driver, 1, today, 0.0, 0.0, false)
        earnings.addOrder(driver, 3, today, 60.0, 0.0, true)
        earnings.addOrder(driver, 1, LocalDate.now().minusDays(1).toString(), 500.0, 0.0, true)

        val home = openHome(backend)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_menu_earning
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        fun <T> page(type: Class<T>) = tab.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        fun rows(page: androidx.fragment.app.Fragment?) =
            page?.view?.let { FragmentEarningDetailsBinding.bind(it).rvEarningPerformance.texts() } ?: emptyList()
        waitFor { rows(page(RideEarningFragment::class.java)).contains(250.0.toFormatRate()) }

        // Today's completed rides: 250 of three requests, two completed.
        val ride = rows(page(RideEarningFragment::class.java))
        assertTrue(ride.toString(), ride.containsAll(listOf(250.0.toFormatRate(), "3", "2")))
        // The parcel page, the next tab, holds today's parcel earning.
        FragmentEarningsBinding.bind(tab.requireView()).viewPager.currentItem = 1
        waitFor { rows(page(ParcelEarningFragment::class.java)).contains(60.0.toFormatRate()) }
        assertTrue(rows(page(ParcelEarningFragment::class.java)).contains(60.0.toFormatRate()))

        // The ride page's breakdown button opens the details of the same day.
        FragmentEarningDetailsBinding.bind(page(RideEarningFragment::class.java)!!.requireView()).countText.performClick()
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
    }

    /** Opens home's earnings tab once it has loaded. */
    private fun earningsTab(home: androidx.appcompat.app.AppCompatActivity): FragmentEarningsBinding {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_menu_earning
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        return FragmentEarningsBinding.bind(tab.requireView())
    }

    @Test
    fun referralShowsTheCodeWhatReferralsEarnedThePeopleReferredAndHowACampaignWorks() {
        for (i in 1..25) earnings.addReferred(driver, "Friend $i", "0170000%04d".format(i), if (i <= 3) 10 else 2, 10, 200.0)
        earnings.addScheme(1, 10, 200.0, 150.0)
        val home = openHome(backend)

        earningsTab(home).bannerLayout.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ReferralActivity::class.java.name, next.component!!.className)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, next).setup().get()
        val views = ActivityReferralBinding.bind(referral.contentRoot())
        waitFor { views.titleText.text == "25" && views.campaignWidget.visibility == View.VISIBLE }

        assertEquals("25", views.titleText.text)
        assertEquals("ref${driver.id}", views.shareWidget.findViewById<TextView>(R.id.value).text)
        // Three of the 25 reached their target: 600 earned of 5000 possible.
        assertEquals(CommonTasks.formatAmount(600.0), views.earningWidget.findViewById<TextView>(R.id.tvIncome).text)
        assertEquals(CommonTasks.formatAmount(5000.0), views.earningWidget.findViewById<TextView>(R.id.tvPossible).text)

        // The campaign's scheme opens how it works, with what the referred driver gets.
        val schemes = views.campaignWidget.findViewById<RecyclerView>(R.id.rv_active_cam_radio)
        schemes.texts()
        schemes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        val howIntent = shadowOf(referral).nextStartedActivity
        val how = Robolectric.buildActivity(HowItWorksActivity::class.java, howIntent).setup().get()
        assertTrue(ActivityHowItWorksBinding.bind(how.contentRoot()).introText.text.contains(CommonTasks.formatAmount(150.0)))

        // The referred people: the first page of 20 from the referral screen, the rest on scrolling.
        views.contentLayout.performClick()
        val people = Robolectric.buildActivity(ReferredPeopleActivity::class.java, shadowOf(referral).nextStartedActivity).setup().get()
        val list = ActivityReferredPeopleBinding.bind(people.contentRoot()).recyclerView
        assertEquals(20, list.adapter!!.itemCount)
        list.texts()
        list.scrollBy(0, 100_000)
        waitFor { list.adapter!!.itemCount == 25 }
        assertEquals(25, list.adapter!!.itemCount)
    }
}
