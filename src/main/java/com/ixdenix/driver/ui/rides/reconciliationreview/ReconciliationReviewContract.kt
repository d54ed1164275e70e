/*
 * Sets out the MVP contract for the reconciliation review screen. The presenter submits an id, a
 * numeric request type, a reason and a description, and the view receives the resulting submit
 * response.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.reportissuedetails.model.ReconciliationSubmitResponse

interface ReconciliationReviewContract {

    interface ReconciliationReviewView : MvpView {
        fun onReconciliationSubmitted(response: ReconciliationSubmitResponse)
    }

    interface ReconciliationReviewPresenter : MvpPresenter<ReconciliationReviewView> {
        fun submitReconciliation(
            id: String?,
            requestType: Int?,
            requestReason: String,
            des: String
        )
    }
}
