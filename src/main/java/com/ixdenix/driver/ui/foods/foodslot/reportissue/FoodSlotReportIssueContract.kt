/*
 * Declares the view and presenter pair for reporting a food time-slot issue. The presenter submits
 * by slot id and tells the view through onIssueSubmitted.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodSlotReportIssueContract {
    interface FoodSlotReportIssueSubmitView : MvpView {
        fun onIssueSubmitted()
    }

    interface FoodSlotReportIssueSubmitPresenter : MvpPresenter<FoodSlotReportIssueSubmitView> {
        fun submitIssue(timeSlotId: String)
    }
}
