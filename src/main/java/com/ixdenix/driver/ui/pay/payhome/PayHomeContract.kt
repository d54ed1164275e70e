/*
 * Declares the pay home screen's view and presenter. Presenter calls check wallet access, load the
 * wallet, log in, check the due amount and check ongoing withdrawals. Results come back through
 * the view's show and hide methods.
 */
package com.ixdenix.driver.ui.pay.payhome

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.sdk.wallet.customer.model.db.Wallet

interface PayHomeContract {

    interface PayHomeView : MvpView {

        fun hideRefreshing()
        fun showRefreshing()

        // Wallet checks
        fun showWalletAlreadyActive()
        fun showLoginRequired()

        // Wallet info
        fun showWalletError()
        fun showWalletInfo(wallet: Wallet)

        // Login wallet
        fun onLoginSuccess()
        fun showLoginError()

        /**
         * withdrawAmount stays null when only the due itself is offered. The presenter passes it
         * when the withdraw block amount reaches the minimum payable amount.
         */
        fun showAdjustDueWithOrWithoutWithdrawBalanceDialog(due: Double, withdrawAmount: Double? = null)
        fun showInsufficientDue()
        fun showNoWithdrawInProgress()
        fun showWithdrawInProgress()
    }

    interface PayHomePresenter : MvpPresenter<PayHomeView> {

        fun checkWalletAccess()
        fun refreshWallet()
        fun loadWallet()
        fun loginWallet()
        fun loadDueAmount()
        fun checkOngoingWithdraw()
    }
}
