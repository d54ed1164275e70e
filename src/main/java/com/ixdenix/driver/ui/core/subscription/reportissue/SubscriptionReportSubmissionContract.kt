/*
 * Defines the MVP pairing for submitting a subscription report: the presenter receives the
 * subscription id to send, and the view is told once that submission succeeds.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SubscriptionReportSubmissionContract {
    interface SubscriptionReportSubmissionPresenter : MvpPresenter<SubscriptionReportSubmissionView> {
        fun submitReport(subscriptionId: String)
    }

    interface SubscriptionReportSubmissionView : MvpView {
        fun onReportSubmitted()
    }
}
