/*
 * Defines the contract for the issue-details screen: the presenter reads the ride id and optional
 * reason from the view, then calls onSubmitSuccess.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ReportIssueDetailsContract {
    interface ReportIssueDetailsView : MvpView {
        fun getRideId(): String
        fun getReason(): String?
        fun onSubmitSuccess()
    }

    interface ReportIssueDetailsPresenter : MvpPresenter<ReportIssueDetailsView> {
        fun submitRideReport()
        fun submitRentalReport()
    }

}
