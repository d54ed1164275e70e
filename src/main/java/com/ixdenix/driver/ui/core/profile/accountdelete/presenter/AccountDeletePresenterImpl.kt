/*
 * Drives the account-deletion screen through a wallet lookup and three server calls. loadWallet
 * fetches wallet info from the IxdenixPayRepo singleton, then requests the subscription status and
 * shows whatever arrived. initAccountDeletion posts the reason and passes the returned
 * AccountDeleteInfo to the view. confirmAccountDeletion then sends the OTP with that info's token
 * and, on success, logs the user out. Every callback checks activeView first, so results that
 * arrive after the view detaches are dropped. API helper calls are added to the shared
 * disposables.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.core.profile.accountdelete.AccountDeleteContract
import com.ixdenix.driver.ui.core.profile.accountdelete.model.AccountDeleteInfo
import com.ixdenix.driver.ui.core.profile.accountdelete.model.DeleteAccount
import com.ixdenix.driver.ui.core.profile.accountdelete.model.InitDeleteAccount
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError
import com.ixdenix.sdk.wallet.customer.model.db.Wallet
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AccountDeletePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper,
    private val authApiHelper: AuthApiHelper
) : AccountDeleteContract.AccountDeletePresenter,
    BaseMvpPresenter<AccountDeleteContract.AccountDeleteView>(
        compositeDisposable,
        session,
        appEventTracker
    ) {
    /**
     * Used by loadWallet. logout reads the wallet token through getInstance() instead.
     */
    private val ixdenixPayRepo: IxdenixPayRepo = IxdenixPayRepo.getInstance()

    /**
     * The device id is set only while a view is attached, because it needs the view's context. The
     * wallet token is added only when it is non-empty. Success and error both end in
     * showLoggedOut, so the screen leaves even if the server call fails; only the error path logs
     * the "log_out" screen event.
     */
    private fun logout() {
        val logoutRequest = LogoutRequest()
        if (activeView != null) {
            logoutRequest.uuid = CommonTasks.getDeviceId(activeView?.context)
        }
        val walletToken: String? = IxdenixPayRepo.getInstance().token
        if (!walletToken.isNullOrEmpty()) {
            logoutRequest.wallet = walletToken
        }
        disposables.add(
            authApiHelper.logout(logoutRequest, object : ApiCallBack<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    if (activeView != null) {
                        activeView!!.hideWheelProgress()
                        activeView!!.showLoggedOut()
                    }
                }

                override fun onError(e: Throwable) {
                    if (activeView != null) {
                        activeView!!.hideWheelProgress()
                        activeView!!.showLoggedOut()
                        eventTracker.logScreen("log_out")
                    }
                }
            })
        )
    }

    /**
     * On success, the wallet and status are shown together, even when the wallet is null. On
     * failure, a null wallet leads to showNoWallet, while a loaded wallet is shown without a
     * status.
     */
    private fun loadSubscriptionStatus(wallet: Wallet? = null) {
        disposables.add(
            coreApiHelper.getSubscriptionStatus(object : ApiCallBack<SubscriptionStatus> {
                override fun onSuccess(response: SubscriptionStatus) {
                    if (activeView != null) {
                        activeView!!.hideWheelProgress()
                        activeView!!.showWalletStatus(wallet, response)
                    }
                }

                override fun onError(e: Throwable) {
                    if (activeView != null) {
                        activeView!!.hideWheelProgress()
                        if (wallet == null) {
                            activeView!!.showNoWallet()
                        } else {
                            activeView!!.showWalletStatus(wallet)
                        }
                    }
                }
            })
        )
    }

    /**
     * Closes any open dialog, then posts the reason. The AccountDeleteInfo it returns carries the
     * token that confirmAccountDeletion needs.
     */
    override fun initAccountDeletion(reason: String) {
        if (activeView != null) {
            activeView!!.hideCustomDialog()
        }
        disposables.add(
            coreApiHelper.initiateAccountDeletion(
                InitDeleteAccount(reason),
                object : ApiCallBack<AccountDeleteInfo> {
                    override fun onSuccess(response: AccountDeleteInfo) {
                        if (activeView != null) {
                            activeView!!.hideWheelProgress()
                            activeView!!.showDeleteInfo(response)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (activeView != null) {
                            activeView!!.hideWheelProgress()
                            activeView!!.showInitError()
                        }
                    }
                })
        )
    }

    /**
     * Wallet errors are not shown directly: both outcomes continue to loadSubscriptionStatus,
     * which gets the wallet only when it loaded.
     */
    override fun loadWallet() {
        if (activeView != null) {
            activeView!!.hideCustomDialog()
        }
        ixdenixPayRepo.fetchWalletInfo(object : WalletInfoCallback {
            override fun onError(apiError: ApiError) {
                if (activeView != null) {
                    loadSubscriptionStatus()
                }
            }

            override fun onWalletLoaded(wallet: Wallet) {
                if (activeView != null) {
                    loadSubscriptionStatus(wallet)
                }
            }
        })
    }

    /**
     * Deletion completes only after the server accepts the OTP; on success, logout makes the final
     * view updates.
     */
    override fun confirmAccountDeletion(otp: String, accountDeleteInfo: AccountDeleteInfo) {
        if (activeView != null) {
            activeView!!.hideCustomDialog()
        }
        // The OTP is sent as a number, so "0042" becomes 42. Text that is not a valid Int makes
        // toInt throw NumberFormatException here, before any request is made.
        val deleteAccount =
            DeleteAccount(otp.toInt(), accountDeleteInfo.token)
        disposables.add(
            coreApiHelper.confirmAccountDeletion(
                deleteAccount,
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(response: CommonResponse) {
                        if (activeView != null) {
                            // If the view has detached by this point, logout is not called.
                            logout()
                        }
                    }

                    // Any other error, including one that is not an ErrorModel, is reported with
                    // false.
                    override fun onError(e: Throwable) {
                        if (activeView != null) {
                            activeView!!.hideWheelProgress()
                            // A 401 from the server means the OTP was rejected
                            activeView!!.showOtpError(e is ErrorModel && e.errorCode == 401)
                        }
                    }
                })
        )
    }
}
