/*
 * Declares a per-activity Dagger component that exposes the report-submission presenter to the
 * activity that builds it.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract
import dagger.Component

@PerActivity
@Component
interface SubscriptionReportSubmissionComponent {
    fun getPresenter(): SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter
}
