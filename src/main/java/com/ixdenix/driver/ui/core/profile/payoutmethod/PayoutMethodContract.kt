/*
 * Defines the MVP pair for the payout-method screen: the view supplies provider name and account
 * number and renders results or errors, while the presenter loads the profile and submits the
 * method.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod

import com.ixdenix.driver.domain.entity.profilev2.Account
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface PayoutMethodContract {
    interface PayoutMethodView : MvpView {
        fun getProviderName(): String?


        fun getAccountNumber(): String?

        fun showErrorMessage(messageRes: Int)

        fun onPayoutMethodAdded()

        fun showPayoutMethod(account: Account?)

    }

    interface PayoutMethodPresenter : MvpPresenter<PayoutMethodView> {

        fun submitPayoutMethod()

        fun loadProfile()

    }
}
