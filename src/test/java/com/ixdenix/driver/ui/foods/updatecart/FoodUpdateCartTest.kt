package com.ixdenix.driver.ui.foods.updatecart

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.foodhome.view.OngoingFoodOrderFragment
import com.ixdenix.driver.ui.foods.orderplace.view.FoodOrderPlaceFragment
import com.ixdenix.driver.ui.foods.updatecart.view.UpdateCartIssueListFragment
import com.ixdenix.driver.ui.foods.updatecart.view.UpdateCartItemListFragment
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
 * The cart update of an accepted food order with cart updates on: from the items screen the driver
 * picks an issue, then the items the restaurant lacks, and the stand-in takes them off the order.
 */
@RunWith(RobolectricTestRunner::class)
class FoodUpdateCartTest {

    private lateinit var backend: BackendStub
    private lateinit var food: FoodRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        food = FoodRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    /** Taps a view once the throttle of the last tap has passed. */
    private fun FoodHomeActivity.shown(tag: String): Fragment? =
        supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }

    /** Food home with an accepted order that takes cart updates, and its items screen once its details and the issues are in. */
    private fun openItems(vararg actions: String): Pair<FoodHomeActivity, FoodOrderPlaceFragment> {
        signIn(backend)
        val order = food.addOrder(backend.drivers.values.first(), "501", 450.0, 380.0)
        order.addProperty("status", "ACCEPTED")
        order.getAsJsonObject("available_features").addProperty("update_cart_enabled", true)
        for (action in actions) food.cartIssues.add(JsonObject().apply {
            addProperty("action_name", action)
            addProperty("text", "Issue $action")
        })
        val home = Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment } }
        tap(home.findViewById(R.id.rlAllItemLayout))
        waitFor { home.shown("orderList") != null }
        val items = home.shown("orderList") as FoodOrderPlaceFragment
        val issuesField = FoodOrderPlaceFragment::class.java.getDeclaredField("selectedIssues").apply { isAccessible = true }
        waitFor { (actions.isEmpty() || (issuesField.get(items) as List<*>?)?.isNotEmpty() == true) && items.requireView().findViewById<RecyclerView>(R.id.item_list).adapter!!.itemCount == 2 }
        return home to items
    }

    /** Opens the issue list from the items screen and picks its first issue. */
    private fun pickIssue(home: FoodHomeActivity, items: FoodOrderPlaceFragment): View {
        tap(items.requireView().findViewById(R.id.btnFoodNotAvailable))
        waitFor { home.shown("tag_update_cart_issue_list_fragment") is UpdateCartIssueListFragment }
        val issues = home.shown("tag_update_cart_issue_list_fragment")!!.requireView()
        waitFor { issues.findViewById<RecyclerView>(R.id.issue_list).childCount > 0 }
        tap(issues.findViewById<RecyclerView>(R.id.issue_list).getChildAt(0))
        return issues
    }

    @Test
    fun theDriverTakesUnavailableItemsOffTheOrder() {
        val (home, items) = openItems("ITEM_UNAVAILABLE")
        val issues = pickIssue(home, items)
        tap(issues.findViewById(R.id.btnSubmitOrderIssue))
        waitFor { home.shown("tag_update_cart_item_list_fragment") is UpdateCartItemListFragment }
        val picker = home.shown("tag_update_cart_item_list_fragment")!!.requireView()
        val rows = picker.findViewById<RecyclerView>(R.id.item_list)
        waitFor { rows.childCount == 2 }
        tap(rows.getChildAt(0))
        tap(picker.findViewById(R.id.btnRequestToUpdateCart))

        // The stand-in drops the first item; the items screen shows what is left and the update's note.
        waitFor { items.requireView().findViewById<RecyclerView>(R.id.item_list).adapter!!.itemCount == 1 }
        assertEquals("CART_UPDATE_INIT", food.orders["501"]!!.get("status").asString)
        assertEquals("501-2", food.orders["501"]!!.getAsJsonArray("items")[0].asJsonObject.get("item_id").asString)
        val note = items.requireView().findViewById<android.widget.TextView>(R.id.tvUpdateCartInfo)
        assertEquals(View.VISIBLE, note.visibility)
        assertEquals("ITEM_UNAVAILABLE", note.text.toString())
        assertEquals(View.GONE, items.requireView().findViewById<View>(R.id.btnFoodNotAvailable).visibility)
    }

    @Test
    fun anUpdateTheStandInRefusesShowsItsReasonAndTurnsCartUpdatesOff() {
        val (home, items) = openItems("CUSTOMER_ASKED_TO_MODIFY")
        val issues = pickIssue(home, items)
        // The restaurant placed the order meanwhile.
        food.orders["501"]!!.addProperty("status", "PLACED")
        tap(issues.findViewById(R.id.btnSubmitOrderIssue))
        waitFor { ShadowToast.getTextOfLatestToast() == "The cart can't be changed now" }
        assertEquals("The cart can't be changed now", ShadowToast.getTextOfLatestToast())
        waitFor { home.shown("tag_update_cart_issue_list_fragment") == null }
        assertEquals(2, food.orders["501"]!!.getAsJsonArray("items").size())

        // Not-available now offers the call dialog, without the cart option.
        tap(items.requireView().findViewById(R.id.btnFoodNotAvailable))
        waitFor { dialogView(R.id.rx_cart_space) != null }
        assertEquals(View.GONE, dialogView(R.id.rx_cart_space)!!.visibility)
    }

    @Test
    fun withNoIssuesConfiguredTheCallDialogOpensTheUpdate() {
        val (home, items) = openItems()
        tap(items.requireView().findViewById(R.id.btnFoodNotAvailable))
        waitFor { dialogView(R.id.rx_cart_space) != null }
        tap(dialogView(R.id.rx_cart_space)!!)
        // The order waits for the customer, and food home goes back from the items screen to the order.
        waitFor { home.shown("orderList") == null }
        assertEquals("CART_UPDATE_INIT", food.orders["501"]!!.get("status").asString)
        assertEquals(2, food.orders["501"]!!.getAsJsonArray("items").size())
    }
}
