/*
 * Counts down a subscription's remaining time. On each tick it writes the seconds left into the
 * active package and reassigns the status to the activity's subscription view model. When the
 * countdown ends it hands control to the activity.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import android.os.CountDownTimer
import com.ixdenix.driver.domain.entity.subscription.status.ActivePackage
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.SubscriptionViewModel
import java.util.concurrent.TimeUnit

class SubscriptionCountDownTimer(
  private val activePackage: ActivePackage?,
  private val activity: HomeMainActivity,
  private val subscriptionStatus: SubscriptionStatus,
  interval: Long,
  countDownInterval: Long
) : CountDownTimer(interval, countDownInterval) {
  override fun onFinish() = HomeMainActivity.onSubscriptionTimerFinished(activity)

  override fun onTick(millisUntilFinished: Long) {
    try {
      // Truncates to whole seconds, so 90,500 ms left becomes 90; a null package skips the write.
      activePackage?.expireIn = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
      // UI Modification
      val viewModel: SubscriptionViewModel? = HomeMainActivity.getSubscriptionViewModel(activity)
      viewModel?.subscriptionStatus = subscriptionStatus
    } catch (ex: Exception) {
      // Exceptions in a tick are recorded instead of thrown, so one failure does not end the
      // countdown.
      HomeMainActivity.getPresenter(activity).eventTracker.recordException(ex)
    }
  }

}
