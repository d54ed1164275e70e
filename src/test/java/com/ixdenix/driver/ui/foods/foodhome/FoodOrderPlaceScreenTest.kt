package com.ixdenix.driver.ui.foods.foodhome

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.foodhome.view.OngoingFoodOrderFragment
import com.ixdenix.driver.ui.foods.orderplace.view.FoodOrderPlaceFragment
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
import java.time.Duration

/**
 * An accepted food order on the food home screen: the all-items row opens the items screen, and
 * placing the order there moves it on at the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FoodOrderPlaceScreenTest {

    private lateinit var backend: BackendStub
    private lateinit var food: FoodRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        food = FoodRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theItemsScreenPlacesTheAcceptedOrder() {
        signIn(backend)
        food.addOrder(backend.drivers.values.first(), "501", 450.0, 380.0).addProperty("status", "ACCEPTED")
        val home = Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment } }

        // Taps within a second of the clock's start are dropped as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.findViewById<View>(R.id.rlAllItemLayout).performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag("orderList") is FoodOrderPlaceFragment }
        val items = home.supportFragmentManager.findFragmentByTag("orderList")!!
        waitFor { items.view != null }
        items.requireView().findViewById<View>(R.id.order_second_button).performClick()
        waitFor { dialogView(R.id.btn_confirm) != null }
        dialogView(R.id.btn_confirm)!!.performClick()
        waitFor { food.orders["501"]!!.get("status").asString == "PLACED" }
        assertEquals("PLACED", food.orders["501"]!!.get("status").asString)
    }
}
