/*
 * Defines the presenter and view pair for the subscription package screen. The view calls the
 * presenter's load and request methods, and the presenter answers through the view's show methods.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages

import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackageEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SubscriptionPackagesContract {

    interface SubscriptionPackagesPresenter : MvpPresenter<SubscriptionPackagesView> {

        fun loadDueAmount()

        fun processIpn(invoiceId: String, status: String)

        fun loadPackages()

        fun refreshPackages()

        fun requestInvoice(packageId: String)
    }

    interface SubscriptionPackagesView : MvpView {
        fun showPaymentSuccess()

        fun showInvoice(invoice: String)

        fun showPaymentNotRequired()

        /**
         * adjustedAmount is passed only when the purchase block amount reaches the minimum payable
         * amount; otherwise it stays null.
         */
        fun showAdjustDialog(dueAmount: Double, adjustedAmount: Double? = null)

        fun showPackages(data: ArrayList<SubscriptionPackageEntity>)
    }
}
