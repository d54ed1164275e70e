/*
 * Holds the latest subscription status for observers; the value is set from outside through
 * setSubscriptionStatus rather than loaded here.
 */
package com.ixdenix.driver.ui.core.home.homemain.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus

class SubscriptionViewModel : ViewModel() {
    val subscriptionLiveData = MutableLiveData<SubscriptionStatus>()
    /**
     * Null until setSubscriptionStatus is first called.
     */
    val subscriptionStatus: SubscriptionStatus?
        get() = subscriptionLiveData.value

    fun setSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        // Assigning value uses LiveData's setValue, so callers must be on the main thread.
        subscriptionLiveData.value = subscriptionStatus
    }
}
