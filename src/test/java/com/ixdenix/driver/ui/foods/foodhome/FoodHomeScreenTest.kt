package com.ixdenix.driver.ui.foods.foodhome

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.MotionEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodhome.view.FoodAcceptFragment
import com.ixdenix.driver.ui.foods.foodhome.view.FoodAcceptNewFragment
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.foodhome.view.OngoingFoodOrderFragment
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An order the stand-in assigns reaches food home's accept screen, where the driver takes or skips
 * it; an accepted one the driver cancels from the ongoing screen with a reason; with two orders,
 * the badge lists them and the driver switches between them.
 */
@RunWith(RobolectricTestRunner::class)
class FoodHomeScreenTest {

    private lateinit var backend: BackendStub
    private lateinit var food: FoodRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        food = FoodRoutes.register(backend)
    }

    @After
    fun stopBackend() {
        backend.stop()
        FirebaseRemoteConfig.published.clear()
    }

    private fun status() = food.orders["501"]!!.get("status").asString

    private fun openHome(status: String = "ASSIGNED"): FoodHomeActivity {
        signIn(backend)
        food.addOrder(backend.drivers.values.first(), "501", 450.0, 380.0).addProperty("status", status)
        return Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
    }

    private fun openAccept(): Pair<FoodHomeActivity, View> {
        val home = openHome()
        waitFor { (home.supportFragmentManager.findFragmentByTag("accept") as? FoodAcceptFragment)?.view != null }
        return home to home.supportFragmentManager.findFragmentByTag("accept")!!.requireView()
    }

    /**
     * Taps a control of the accept screen showing now, after tap()'s check. tap() first lets two seconds
     * pass, in which the test clock can run the assignment's countdown out, and food home then puts up
     * a new accept screen in place of the one the view belongs to.
     */
    private fun FoodHomeActivity.tapAccept(id: Int) {
        val view = supportFragmentManager.findFragmentByTag("accept")!!.requireView().findViewById<View>(id)
        check(view.isShown && view.width > 0 && view.height > 0) { "${resources.getResourceEntryName(id)} can't be tapped" }
        view.performClick()
    }

    @Test
    fun theDriverAcceptsTheAssignedOrderAndGoesOnToIt() {
        val (home, accept) = openAccept()
        assertEquals("Restaurant 501", accept.findViewById<TextView>(R.id.fifteenthLabel).text.toString())
        home.tapAccept(R.id.rlStatusUpdate)
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment } }
        assertEquals("ACCEPTED", status())
    }

    @Test
    fun inACityTheConfigNamesTheNewAcceptScreenShowsTheOrderAndTheDriverSlidesToAccept() {
        backend.addDriver(PHONE, PASSWORD).settings.apply { addProperty("name", "Karim"); addProperty("city_id", 7) }
        FirebaseRemoteConfig.published["food_assignment_ui_config"] = """{"city":[7],"is_enable":true,"show_new_assignment_screen":true}"""
        val home = openHome()
        waitFor { (home.supportFragmentManager.findFragmentByTag("accept") as? FoodAcceptNewFragment)?.view != null }
        val accept = home.supportFragmentManager.findFragmentByTag("accept")!!.requireView()
        assertEquals("Restaurant 501", accept.findViewById<TextView>(R.id.textFoodNewCustomerNameValue).text.toString())
        tap(accept.findViewById(R.id.layoutFoodNewRequestRideRequestButton))
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment } }
        assertEquals("ACCEPTED", status())
    }

    @Test
    fun theDriverSkipsTheAssignedOrderAfterConfirming() {
        val (home, _) = openAccept()
        home.tapAccept(R.id.cancelOrder)
        waitFor { dialogView(R.id.positiveButton) != null }
        tap(dialogView(R.id.positiveButton)!!)
        waitFor { status() == "SKIP" }
        assertEquals("SKIP", status())
    }

    @Test
    fun aDeliveryTheBackEndRefusesForAnOrderNoLongerTheDriversShowsWhyAndFoodHomeCloses() {
        val home = openHome("PICKED_UP")
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment && it.view != null } }
        // The order went to another driver meanwhile.
        food.orders["501"]!!.addProperty("driver_id", "another")
        tap(home.findViewById(R.id.rlStatusUpdate))
        waitFor { dialogView(R.id.positiveButton) != null }
        tap(dialogView(R.id.positiveButton)!!)
        waitFor { home.isFinishing }
        assertEquals(home.getString(2131953188), ShadowToast.getTextOfLatestToast())
        assertEquals("PICKED_UP", status())
    }

    @Test
    fun anAcceptedOrderIsCancelledOnlyWithAReason() {
        val home = openHome("ACCEPTED")
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment && it.view != null } }
        tap(home.findViewById(R.id.tvOrderCancel))
        waitFor { dialogView(R.id.rg_cancel_reason) != null }
        tap(dialogView(R.id.btn_submit)!!)
        assertEquals(home.getString(R.string.cancel_reason_none), ShadowToast.getTextOfLatestToast())
        assertEquals("ACCEPTED", status())

        val reason = (dialogView(R.id.rg_cancel_reason) as RadioGroup).getChildAt(2) as RadioButton
        reason.isChecked = true
        tap(dialogView(R.id.btn_submit)!!)
        waitFor { status() == "CANCELED" }
        assertEquals(reason.text.toString(), food.orders["501"]!!.get("cancellation_reason").asString)
    }

    @Test
    fun theOngoingScreenCallsTheRestaurantAndNavigatesToIt() {
        val maps = ComponentName("com.google.android.apps.maps", "Navigation")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        }
        val home = openHome("ACCEPTED")
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment && it.view != null } }
        tap(home.findViewById(R.id.rlPickupCall))
        assertEquals("tel:+8801700000001", shadowOf(home).nextStartedActivity.dataString)
        // Before pickup the way leads to the restaurant.
        tap(home.findViewById(R.id.navigateLayout))
        assertEquals("google.navigation:q=23.79,90.4", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun withTwoOrdersTheBadgeListsThemAndTheDriverSwitchesToTheOther() {
        signIn(backend)
        for (id in listOf("501", "502")) food.addOrder(backend.drivers.values.first(), id, 450.0, 380.0).addProperty("status", "ACCEPTED")
        val home = Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
        val fab = home.findViewById<View>(R.id.fabWidget)
        waitFor { fab.visibility == View.VISIBLE && home.getActiveOrder() != null }
        assertEquals("2", fab.findViewById<TextView>(R.id.badgeCountView).text.toString())
        val other = if (home.getActiveOrder()!!.orderId == "501") "502" else "501"

        // A short tap lifts the badge and lists the orders.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor { rows.childCount == 2 }
        val row = (0 until 2).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.restaurantName).text == "Customer $other" }
        tap(row.findViewById(R.id.acceptOrderBtn))
        // The ongoing screen now shows the other order.
        waitFor { home.findViewById<TextView>(R.id.fifteenthLabel).text == "Restaurant $other" }
        assertEquals("Restaurant $other", home.findViewById<TextView>(R.id.fifteenthLabel).text.toString())

        // The driver drags the sheet up; Navigate at its top stays clear of the badge.
        BottomSheetBehavior.from(home.findViewById<View>(R.id.rideInfoLayout)).state = BottomSheetBehavior.STATE_EXPANDED
        tap(home.findViewById(R.id.navigateLayout))
        assertEquals(home.getString(R.string.google_map_is_not_installed), ShadowToast.getTextOfLatestToast())
        // Call customer, low on the raised sheet, is scrolled to and dials the customer.
        tap(home.findViewById(R.id.rlDeliverCall))
        assertEquals("tel:+8801700000002", shadowOf(home).nextStartedActivity.dataString)
    }
}
