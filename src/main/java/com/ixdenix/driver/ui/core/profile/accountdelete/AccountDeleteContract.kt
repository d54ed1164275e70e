/*
 * Declares the MVP contract for account deletion: the presenter loads the wallet, starts deletion
 * with a reason, then confirms it with an OTP and the returned info, while the view renders each
 * outcome.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete

import android.content.Context
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.profile.accountdelete.model.AccountDeleteInfo
import com.ixdenix.sdk.wallet.customer.model.db.Wallet

interface AccountDeleteContract {
    interface AccountDeletePresenter : MvpPresenter<AccountDeleteView> {
        fun loadWallet()
        fun initAccountDeletion(reason: String)
        fun confirmAccountDeletion(otp: String, accountDeleteInfo: AccountDeleteInfo)
    }

    interface AccountDeleteView : MvpView {
        val context: Context?
        fun showDeleteInfo(accountDeleteInfo: AccountDeleteInfo)
        fun showInitError()
        fun showOtpError(isInvalidOtp: Boolean)
        fun showLoggedOut()
        fun showNoWallet()
        /**
         * Both arguments default to null, so the presenter can pass a wallet without a status, or
         * a status with a null wallet.
         */
        fun showWalletStatus(wallet: Wallet? = null, status: SubscriptionStatus? = null)

    }
}
