package com.ixdenix.driver.ui.foods.foodhome

import com.google.gson.Gson
import com.ixdenix.driver.common.di.module.BackendUrl
import com.ixdenix.driver.common.di.module.NetworkModule
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.DuePaymentData
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.foods.foodhome.di.FoodHomeModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A food order from assignment to delivery, through the presenter the food home module builds and
 * the app's food API against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FoodOrderFlowTest {

    private lateinit var backend: BackendStub
    private lateinit var food: FoodRoutes
    private val shown = ArrayList<String>()
    private var current: ActiveFoodOrder? = null
    private var duePayment: DuePaymentData? = null

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        food = FoodRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun presenter(): FoodControllerContract.FoodHomePresenter {
        val driver = backend.addDriver("01712345678", "secret12")
        val token = backend.issueToken(driver)
        food.addOrder(driver, "501", 450.0, 380.0)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .addInterceptor(BackendUrl)
            .build()
        val network = NetworkModule()
        val session = recorder(Session::class.java, ArrayList()) { name, _ ->
            when (name) {
                "getLocationInfo" -> LocationInfo(23.78, 90.41, false)
                "hasActiveParcel" -> false
                else -> null
            }
        }
        return FoodHomeModule().providePresenter(
            CompositeDisposable(),
            session,
            network.foodApiHelper(network.foodApiService(network.retrofit(client))),
            recorder(AppEventTracker::class.java, ArrayList()),
            recorder(CoreApiHelper::class.java, ArrayList())
        ).also {
            it.attachView(recorder(FoodControllerContract.FoodHomeView::class.java, shown) { name, args ->
                when (name) {
                    "showActiveOrder" -> { current = args[0] as ActiveFoodOrder; null }
                    "showDuePayment" -> { duePayment = args[0] as DuePaymentData; null }
                    "getActiveOrder" -> current
                    else -> null
                }
            })
        }
    }

    private fun status() = food.orders["501"]!!.get("status").asString

    @Test
    fun anAcceptedOrderIsPickedUpAndDeliveredAndTheCashIsAskedFor() {
        val presenter = presenter()
        presenter.loadOrderDetails()
        waitFor { shown.contains("showRetry()") }
        assertEquals("ASSIGNED", current?.status)

        presenter.markPickedUp()
        waitFor { shown.contains("showOrderCompleted()") }
        assertEquals("ACCEPTED", status())

        // The driver places the order at the restaurant from the items screen.
        food.orders["501"]!!.addProperty("status", "PLACED")
        current = Gson().fromJson(food.orders["501"], ActiveFoodOrder::class.java)
        presenter.refreshOrder()
        waitFor { status() == "PICKED_UP" && current?.status == "PICKED_UP" }

        presenter.acceptOrder()
        waitFor { duePayment != null }
        assertEquals("DELIVERED", status())
        assertEquals(450.0, duePayment!!.customerPays, 0.0)
        assertEquals("T501", duePayment!!.trackingId)
    }

    @Test
    fun aStepTheOrderIsNotReadyForIsRefusedAndTheOrderStays() {
        val presenter = presenter()
        presenter.loadOrderDetails()
        waitFor { current != null }

        // Picking up an order that was never accepted.
        presenter.refreshOrder()
        waitFor { shown.contains("showLoading()") }
        assertEquals("ASSIGNED", status())
        assertTrue(shown.none { it == "showOrderCompleted()" })
    }
}
