/*
 * Declares the MVP pair for sending an order issue report: the presenter sends the report, and the
 * view is told when it has finished.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodReportIssueSubmitContract {
    interface View: MvpView{
        fun onSubmitComplete()
    }

    interface Presenter: MvpPresenter<View> {
        fun submitReport(orderID: String, reason: String)
    }
}
