/*
 * Drives the pay home screen. It asks the wallet SDK singleton for login state, wallet info, login
 * and ongoing withdrawals, and asks the core API for the due amount. Every callback reads
 * activeView when it fires, so a result arriving with no view attached is dropped. Only the due
 * amount request is added to disposables. A successful login sets the session's
 * isUserPayRegistered flag, an unauthorized login error clears it, and checkWalletAccess reads it.
 */
package com.ixdenix.driver.ui.pay.payhome.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.Due
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.pay.payhome.PayHomeContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback
import com.ixdenix.sdk.wallet.customer.callback.WalletLoginCallback
import com.ixdenix.sdk.wallet.customer.callback.WalletOngoingWithdrawCallback
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError
import com.ixdenix.sdk.wallet.customer.model.db.Wallet

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class PayHomePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<PayHomeContract.PayHomeView>(
    compositeDisposable,
    session,
    appEventTracker
), PayHomeContract.PayHomePresenter {

    /**
     * Fetched once when the presenter is built. loginWallet calls getInstance again instead of
     * using this field.
     */
    private val payRepo: IxdenixPayRepo = IxdenixPayRepo.getInstance()

    override fun checkWalletAccess() {
        // Does nothing when no view is attached.
        val view = activeView ?: return
        // Login is checked first. When the wallet is logged out and isUserPayRegistered is true,
        // nothing is shown.
        when {
            payRepo.isLoggedIn -> view.showWalletAlreadyActive()
            !session.isUserPayRegistered -> view.showLoginRequired()
        }
    }

    /**
     * Pull-to-refresh path: shows the refresh indicator and hides it on success and on error.
     */
    override fun refreshWallet() {
        activeView?.showRefreshing()
        payRepo.fetchWalletInfo(object : WalletInfoCallback {
            override fun onWalletLoaded(wallet: Wallet) {
                activeView?.run {
                    hideRefreshing()
                    showWalletInfo(wallet)
                }
            }

            override fun onError(error: ApiError) {
                activeView?.run {
                    hideRefreshing()
                    showWalletError()
                }
            }
        })
    }

    /**
     * Closes any custom dialog, then hides the wheel progress on either outcome. This method never
     * shows the wheel progress itself.
     */
    override fun loadWallet() {
        activeView?.hideCustomDialog()
        payRepo.fetchWalletInfo(object : WalletInfoCallback {
            override fun onWalletLoaded(wallet: Wallet) {
                activeView?.run {
                    hideWheelProgress()
                    showWalletInfo(wallet)
                }
            }

            override fun onError(error: ApiError) {
                activeView?.run {
                    hideWheelProgress()
                    showWalletError()
                }
            }
        })
    }

    override fun checkOngoingWithdraw() {
        // The callback has only found and not-found branches, so each result maps to exactly one
        // view call.
        payRepo.checkOngoingWithdraw(object : WalletOngoingWithdrawCallback {
            override fun onOngoingWithdrawFound() {
                activeView?.showWithdrawInProgress()
            }

            override fun onNoOngoingWithdraw() {
                activeView?.showNoWithdrawInProgress()
            }
        })
    }

    override fun loadDueAmount() {
        // Closes any custom dialog first. The wheel progress is hidden in both success and error
        // callbacks.
        activeView?.hideCustomDialog()
        val disposable: Disposable = coreApiHelper.getDueAmount(
            CommonTasks.getLocale(),
            object : ApiCallBack<DueAmount> {

                override fun onSuccess(dueAmount: DueAmount) {
                    activeView?.let {
                        it.hideWheelProgress()
                        val due: Due = dueAmount.due
                        when {
                            // The withdraw block is checked first. Amount 500, block 300, minimum
                            // 200 shows the dialog with 500 and 300. Block 100 with amount 500
                            // falls to the next branch and shows only 500. Amount 150 with block
                            // 100 shows insufficient due.
                            due.getWithdrawBlockAmount() >= due.getMinimumPayableAmount() ->
                                it.showAdjustDueWithOrWithoutWithdrawBalanceDialog(
                                    due.getAmount(), due.getWithdrawBlockAmount()
                                )

                            due.getAmount() >= due.getMinimumPayableAmount() ->
                                it.showAdjustDueWithOrWithoutWithdrawBalanceDialog(due.getAmount())

                            else -> it.showInsufficientDue()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.hideWheelProgress()
                    // Error display is left to the base presenter's handleError.
                    handleError(t)
                }
            }
        )
        // If disposables is null, the request is not added to any container.
        disposables?.add(disposable)
    }

    override fun loginWallet() {
        activeView?.hideCustomDialog()
        // Phone, email and access token are filled from the session's deviceName, gcmSenderId and
        // fcmToken fields.
        val loginRequest = LoginRequest().apply {
            phone = session.deviceName
            setEmail(session.gcmSenderId)
            accessToken = session.fcmToken
        }

        IxdenixPayRepo.getInstance().login(loginRequest, object : WalletLoginCallback {
            override fun onLoginSuccess() {
                // With no view attached, this returns before setting isUserPayRegistered, so the
                // flag stays unchanged.
                val view = activeView ?: return
                view.hideWheelProgress()
                session.isUserPayRegistered = true
                view.onLoginSuccess()
            }

            override fun onError(error: ApiError) {
                // With no view attached, an unauthorized error also leaves isUserPayRegistered
                // unchanged.
                val view = activeView ?: return
                view.hideWheelProgress()
                // Only an unauthorized error clears isUserPayRegistered and asks for login again;
                // other errors leave the flag as it was.
                if (error is UnAuthorizedError) {
                    session.isUserPayRegistered = false
                    view.showLoginRequired()
                } else {
                    view.showLoginError()
                }
            }
        })
    }
}
