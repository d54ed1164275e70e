/*
 * MVP contract for the adjust-due screen. The presenter loads the due and the subscription status,
 * then checks and submits an amount. The view supplies the typed text and its bounds and shows the
 * results.
 */
package com.ixdenix.driver.ui.pay.adjustdue

import androidx.annotation.StringRes
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.Due
import com.ixdenix.driver.ui.pay.adjustdue.model.Invoice

interface AdjustDueContract {

    interface AdjustDuePresenter : MvpPresenter<AdjustDueView> {

        fun submitAmount()


        fun fetchDueAmount()

        fun loadSubscriptionStatus()
        /**
         * In AdjustDuePresenterImpl, a true result means the amount was rejected.
         */
        fun validateAmount(givenAmount: String): Boolean
    }

    interface AdjustDueView : MvpView {
        val minAmount: Double
        val maxAmount: Double

        fun showSubscriptionStatus(subscriptionStatus: SubscriptionStatus)
        fun showError(@StringRes error: Int)
        fun clearError()
        fun setInvalidState(invalid: Boolean)

        fun showInvoice(invoiceId: Invoice)
        val amountText: String


        fun showDue(due: Due)


    }
}
