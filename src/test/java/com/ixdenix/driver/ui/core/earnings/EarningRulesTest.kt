package com.ixdenix.driver.ui.core.earnings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReferralBinding
import com.ixdenix.driver.databinding.FragmentEarningDetailsBinding
import com.ixdenix.driver.databinding.LayoutDueCardBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.earnings.duestatement.view.DueStatementActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.DueCardWidget
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.view.RideEarningFragment
import com.ixdenix.driver.ui.core.earnings.referralui.referral.view.ReferralActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view.ReferredPeopleActivity
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.EarningRoutes
import java.time.Duration
import java.time.LocalDate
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
import org.robolectric.shadows.ShadowToast

/**
 * The rules the earnings screens rest on: a period without orders, an empty due statement, the
 * referral screen without a back end, and where the due card leads.
 */
@RunWith(RobolectricTestRunner::class)
class EarningRulesTest {

    private lateinit var backend: BackendStub
    private lateinit var earnings: EarningRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        earnings = EarningRoutes.register(backend)
        backend.addDriver(PHONE, PASSWORD).settings.addProperty("name", "Karim")
        FirebaseRemoteConfig.published["show_income_details_in_earning"] = "true"
    }

    @After
    fun stopBackend() {
        // One test stops it early.
        runCatching { backend.stop() }
        FirebaseRemoteConfig.published.clear()
    }

    private val driver get() = backend.drivers[PHONE]!!

    @Test
    fun aDayWithoutOrdersShowsNoEarningAndDisablesTheBreakdown() {
        earnings.addOrder(driver, 1, LocalDate.now().minusDays(1).toString(), 500.0, 0.0, true)
        val home = openHome(backend)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_menu_earning
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        fun ride() = tab.childFragmentManager.fragments.filterIsInstance<RideEarningFragment>().firstOrNull()?.view
        // Only the answer shows the breakdown button (loading hides it).
        fun button() = ride()?.let { FragmentEarningDetailsBinding.bind(it).countText }
        waitFor { button()?.visibility == View.VISIBLE && ride()!!.allTexts().contains(CommonTasks.getEmptyAmount()) }

        assertTrue(ride()!!.allTexts().contains(CommonTasks.getEmptyAmount()))
        assertEquals(View.VISIBLE, button()!!.visibility)
        assertFalse(button()!!.isEnabled)
    }

    @Test
    fun anEmptyDueStatementShowsItsEmptyState() {
        signIn(backend)
        val statement = Robolectric.buildActivity(DueStatementActivity::class.java).setup().get()
        // Only the answer hides the list.
        waitFor { statement.findViewById<View>(R.id.rv_statement).visibility == View.GONE }

        assertEquals(View.VISIBLE, statement.findViewById<View>(R.id.empty_list_ll).visibility)
        assertEquals(View.GONE, statement.findViewById<View>(R.id.rv_statement).visibility)
    }

    @Test
    fun referralWithoutTheBackEndStaysOpenAndSaysSo() {
        signIn(backend)
        backend.stop()
        val referral = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        // Four of its five calls tell the driver when they fail (the campaign stays quiet).
        waitFor { ShadowToast.shownToastCount() == 4 }

        assertEquals(4, ShadowToast.shownToastCount())
        assertFalse(referral.isFinishing)
        // Nothing loaded: the referred people open empty, and say so.
        tap(ActivityReferralBinding.bind(referral.contentRoot()).contentLayout)
        val people = shadowOf(referral).nextStartedActivity
        assertEquals(null, people.getBundleExtra("bundle")!!.getSerializable("data"))
        val screen = Robolectric.buildActivity(ReferredPeopleActivity::class.java, people).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewEmpty).visibility)
    }

    @Test
    fun theDueCardLeadsToTheStatementAtTheMinimumPayableAndToPaymentBelowIt() {
        val context = RuntimeEnvironment.getApplication()
        val clicks = ArrayList<String>()
        val card = DueCardWidget(context, null)
        card.setClickListener(object : DueCardWidget.DueCardClickListener {
            override fun onDueClick() { clicks += "due" }
            override fun onArrowClick() { clicks += "arrow" }
            override fun onReloadRequested() { clicks += "reload" }
        })
        val views = LayoutDueCardBinding.bind(card.getChildAt(0))
        fun due(amount: Double, minimum: Double, statement: Boolean = true) = Gson().fromJson(
            """{"data":{"amount":$amount,"minimum_payable_amount":$minimum,"due_statement_enabled":$statement}}""", DueAmount::class.java
        )

        card.bind(due(150.0, 100.0), true)
        assertEquals(context.getText(R.string.text_view_statement), views.subtitleText.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        views.dueCardRl.performClick()

        card.bind(due(50.0, 100.0), true)
        assertEquals(context.getText(R.string.text_pay_now), views.subtitleText.text)
        views.dueCardRl.performClick()
        assertEquals(listOf("arrow", "due"), clicks)

        // A credit shows unsigned, as credit; a due without statements hides the due label.
        card.bind(due(-20.0, 0.0), true)
        assertEquals(20.0.formatCommonAmount(), views.titleText.text)
        assertEquals(context.getText(R.string.text_driver_credit), views.dueDesTv.text)
        card.bind(due(30.0, 100.0, statement = false), true)
        assertEquals(View.GONE, views.dueDesTv.visibility)
    }
}
