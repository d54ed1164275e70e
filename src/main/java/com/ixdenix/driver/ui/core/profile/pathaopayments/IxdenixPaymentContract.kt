/*
 * Defines a payments screen contract in which the presenter loads or refreshes payments and hands
 * them to the view as an untyped list.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface IxdenixPaymentContract {


    interface IxdenixPaymentsPresenter : MvpPresenter<IxdenixPaymentsView> {

        fun loadPayments()

        fun refreshPayments()
    }

    interface IxdenixPaymentsView : MvpView {
        fun showPayments(integrations: List<Any>)
    }

}
