package com.ixdenix.driver.ui.foods.foodhome

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.foodhome.view.OngoingFoodOrderFragment
import com.ixdenix.driver.ui.foods.orderplace.view.FoodOrderPlaceFragment
import com.ixdenix.driver.ui.foods.orderplace.view.PrescriptionImageFragment
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An accepted food order on the food home screen: the all-items row opens the items screen, which
 * places the order at the back-end stand-in and shows the order's prescription images.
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

    /** Food home with the accepted order, and its items screen once the order's details are in. */
    private fun openItems(order: JsonObject.() -> Unit = {}): Pair<FoodHomeActivity, Fragment> {
        signIn(backend)
        food.addOrder(backend.drivers.values.first(), "501", 450.0, 380.0).apply { addProperty("status", "ACCEPTED") }.order()
        val home = Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment } }
        tap(home.findViewById(R.id.rlAllItemLayout))
        waitFor { (home.supportFragmentManager.findFragmentByTag("orderList") as? FoodOrderPlaceFragment)?.view != null }
        val items = home.supportFragmentManager.findFragmentByTag("orderList")!!
        waitFor { items.requireView().findViewById<TextView>(R.id.date_text).text.isNotEmpty() }
        return home to items
    }

    @Test
    fun theItemsScreenPlacesTheAcceptedOrder() {
        val (_, items) = openItems()
        tap(items.requireView().findViewById(R.id.order_second_button))
        waitFor { dialogView(R.id.btn_confirm) != null }
        tap(dialogView(R.id.btn_confirm)!!)
        waitFor { food.orders["501"]!!.get("status").asString == "PLACED" }
        assertEquals("PLACED", food.orders["501"]!!.get("status").asString)
    }

    @Test
    fun thePrescriptionImagesArePagedThroughAndClosed() {
        val (home, items) = openItems {
            add("images", JsonArray().apply {
                for (i in 1..2) add(JsonObject().apply {
                    addProperty("image_original_presigned", "${backend.url()}/rx$i.jpg")
                    addProperty("image_thumb_presigned", "${backend.url()}/rx$i-thumb.jpg")
                })
            })
        }
        assertEquals("2", items.requireView().findViewById<TextView>(R.id.header_text).text.toString())
        tap(items.requireView().findViewById(R.id.cameraIcon))
        waitFor { home.supportFragmentManager.fragments.any { it is PrescriptionImageFragment && it.view != null } }
        val images = home.supportFragmentManager.fragments.first { it is PrescriptionImageFragment }.requireView()
        val counter = images.findViewById<TextView>(R.id.pageCounterText)
        assertEquals("1 OF 2", counter.text.toString())
        assertFalse(images.findViewById<View>(R.id.previousIv).isEnabled)

        tap(images.findViewById(R.id.nextIv))
        assertEquals("2 OF 2", counter.text.toString())
        assertFalse(images.findViewById<View>(R.id.nextIv).isEnabled)
        tap(images.findViewById(R.id.previousIv))
        assertEquals("1 OF 2", counter.text.toString())

        tap(images.findViewById(R.id.closeButton))
        assertNull(home.supportFragmentManager.fragments.firstOrNull { it is PrescriptionImageFragment })
    }
}
