package com.ixdenix.driver.ui.core.home

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModel
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModelProvider
import com.ixdenix.driver.ui.recorder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home screen's food-slot status, through the view model its provider builds: a slot that
 * ends within ten minutes is fetched again when it ends; one that ends later is left alone. The
 * booking day limit is kept where the booking screen reads it, and the driver's city stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodSlottingViewModelTest {

    private val fetches = ArrayList<String>()
    private var status = ""

    private val foodApiHelper = recorder(FoodApiHelper::class.java, fetches) { _, args ->
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<FoodManSlotStatus>).onSuccess(Gson().fromJson(status, FoodManSlotStatus::class.java))
        Disposable.empty()
    }

    private val sessionCalls = ArrayList<String>()
    private val viewModel = FoodSlottingViewModelProvider(foodApiHelper, CompositeDisposable(), recorder(Session::class.java, sessionCalls))
        .create(FoodSlottingViewModel::class.java)

    private fun slotEndingIn(seconds: Long, which: String) =
        """{"success":true,"message":"","data":{"slot_booking_day_limit":3,"$which":
            {"id":"s1","expires_in_seconds":$seconds,"start_at":"2026-12-15T08:00:00","end_at":"2026-12-15T10:00:00",
             "status":"ongoing","polygon_points":[],"subzone_id":4,"subzone_name":"Banani","zone_id":2,"zone_name":"Gulshan"}}}"""

    private fun after(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aSlotEndingSoonIsFetchedAgainWhenItEnds() {
        status = slotEndingIn(300, "current")
        viewModel.fetchSlotStatus()
        assertNotNull(viewModel.currentStatus?.foodManSlotData?.current)

        assertEquals(listOf("setFoodManSlotDayLimit(3)", "setShouldExcludeTodayFromSlotBooking(false)"), sessionCalls)

        after(299)
        assertEquals(1, fetches.size)
        after(1)
        assertEquals(2, fetches.size)
    }

    @Test
    fun aSlotEndingLaterIsNotFetchedAgain() {
        status = slotEndingIn(900, "upcoming")
        viewModel.fetchSlotStatus()

        after(1800)
        assertEquals(1, fetches.size)
    }
}
