/*
 * Loads today's food slot status, publishes it through statusLiveData and fetches it again when
 * the active slot is about to end. After each successful fetch, the booking limits go into the
 * session, the status is published, and scheduleRefresh picks the current slot or else the
 * upcoming one. postDelayedRefresh posts refreshRunnable, which calls fetchSlotStatus again, on a
 * main-looper Handler kept in the shared handler field. Errors and onCleared remove that pending
 * refresh.
 */
package com.ixdenix.driver.ui.core.home.homemain.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotData
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class FoodSlottingViewModel(
    private val foodApiHelper: FoodApiHelper,
    private val compositeDisposable: CompositeDisposable,
    private val session: Session
) : ViewModel() {
    private var handler: Handler? = null
    val statusLiveData = MutableLiveData<FoodManSlotStatus>()

    /**
     * Null until the first successful fetch has been published.
     */
    val currentStatus: FoodManSlotStatus?
        get() = statusLiveData.value

    fun fetchSlotStatus() {
        compositeDisposable.add(foodApiHelper.getTodayTimeSlotStatus(object : ApiCallBack<FoodManSlotStatus> {
            override fun onSuccess(foodManSlotStatus: FoodManSlotStatus) {
                // True only for the first status received, because currentStatus is still null at
                // that point; later refreshes set it to false.
                foodManSlotStatus.locallyProcessed = currentStatus == null
                session.setFoodManSlotDayLimit(foodManSlotStatus.foodManSlotData.slotBookingDayLimit)
                // Comparing with true turns a null flag into false.
                session.setShouldExcludeTodayFromSlotBooking(foodManSlotStatus.foodManSlotData.shouldExcludeTodaySlotBooking == true)
                statusLiveData.setValue(foodManSlotStatus)
                scheduleRefresh(foodManSlotStatus.foodManSlotData)
            }

            override fun onError(t: Throwable) {
                // A failed fetch drops any pending refresh, so polling stops until fetchSlotStatus
                // is called again.
                if (handler != null) handler!!.removeCallbacks(refreshRunnable)
            }
        }))
    }

    // Refreshes the status when the current (or else upcoming) slot ends within the threshold.
    private fun scheduleRefresh(foodManSlotData: FoodManSlotData) {
        val currentSlot = foodManSlotData.current
        if (currentSlot != null) {
            // The threshold is 600 seconds. A slot ending in 300 seconds schedules a refresh
            // 300000 ms later, and one ending in 900 seconds schedules nothing here.
            if (currentSlot.expiresInSeconds < refreshThresholdSeconds) {
                postDelayedRefresh(currentSlot.expiresInSeconds)
            }
            return
        }

        val upcomingSlot = foodManSlotData.upcoming
        if (upcomingSlot != null) {
            if (upcomingSlot.expiresInSeconds < refreshThresholdSeconds) {
                postDelayedRefresh(upcomingSlot.expiresInSeconds)
            }
            return
        }

        // Neither slot exists, so there is nothing left to refresh for.
        if (handler != null) handler!!.removeCallbacks(refreshRunnable)
    }

    private fun postDelayedRefresh(expiresInSeconds: Long) {
        // Removing the old callback first keeps at most one refresh pending.
        if (handler != null) handler!!.removeCallbacks(refreshRunnable)
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(refreshRunnable, TimeUnit.SECONDS.toMillis(expiresInSeconds))
    }

    override fun onCleared() {
        super.onCleared()
        if (handler != null) handler!!.removeCallbacks(refreshRunnable)
    }

    private val refreshRunnable = Runnable { this.fetchSlotStatus() }

    companion object {
        private val refreshThresholdSeconds =
            TimeUnit.MINUTES.toSeconds(10)
    }
}
