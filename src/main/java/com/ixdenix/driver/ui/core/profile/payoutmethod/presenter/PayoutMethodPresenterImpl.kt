/*
 * Drives the payout-method screen in two ways. loadProfile fetches the driver profile, caches it
 * and shows its account. submitPayoutMethod reads the provider and account number from the view,
 * validates them against the session's ride count and sends them to the API. Both register their
 * API subscriptions in the inherited disposables and re-read activeView on each callback, so
 * results reach only a view that is still attached.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.presenter

import android.text.TextUtils

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.PayoutMethodRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.payoutmethod.PayoutMethodContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class PayoutMethodPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    eventTracker: AppEventTracker
) : BaseMvpPresenter<PayoutMethodContract.PayoutMethodView>(compositeDisposable, session, eventTracker),
    PayoutMethodContract.PayoutMethodPresenter {
    
    override fun loadProfile() {
        // If a view is attached and location is off, the message is shown and the return inside
        // the inline run exits loadProfile, so no fetch starts. With no view attached, the check
        // is skipped and the fetch still runs.
        activeView?.run {
            if (!isLocationEnabled()) {
                showMessageRes(R.string.open_location_from_settings)
                return
            }
            hideProgressBar()
        }


        disposables.add(
            coreApiHelper
                .fetchProfile(object : ApiCallBack<DriverProfile> {
                    override fun onSuccess(response: DriverProfile) {
                        activeView?.let {
                            it.showProgressBar()
                            // The profile is saved and shown only when a view is still attached; a
                            // response that arrives after the view detaches is not cached.
                            val profile = response.data
                            CommonTasks.saveProfile(profile)
                            it.showPayoutMethod(profile.account)
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.showProgressBar()
                        // Failures go through the base handleError and log the profile_info screen
                        // even when no view is attached.
                        handleError(e)
                        eventTracker.logScreen("profile_info")
                    }
                })
        )
    }

    override fun submitPayoutMethod() {
        if (activeView == null) return

        val providerName = activeView?.getProviderName()
        val accountNumber = activeView?.getAccountNumber()

        // Null view values become empty strings so that validation rejects them; the session's
        // ride count selects the length rules.
        if (!validateInput(accountNumber.orEmpty(), providerName.orEmpty(), session.rideCount)) {
            return
        }

        activeView?.hideKeyboard()
        activeView?.hideCustomDialog()

        val payoutMethodRequest = PayoutMethodRequest(providerName, accountNumber)

        disposables.add(
            coreApiHelper.updatePayoutMethod(payoutMethodRequest, object : ApiCallBack<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    activeView?.apply {
                        hideWheelProgress()
                        onPayoutMethodAdded()
                    }
                }

                override fun onError(e: Throwable) {
                    if (activeView == null) return
                    activeView?.hideWheelProgress()
                    // An ErrorModel only shows the generic internal-error message, skipping the
                    // handleError call and add_account log that other failures get.
                    if (e is ErrorModel) {
                        activeView?.showMessageRes(R.string.internal_error)
                    } else {
                        handleError(e)
                        eventTracker.logScreen("add_account")
                    }
                }
            })
        )
    }

    /**
     * Checks stop at the first failure, so an empty account number is reported before an empty
     * provider name. With rideCount 1, a provider name containing rocket in any case needs at
     * least 12 characters and other providers need at least 11. rideCount 2 needs exactly 10, and
     * other counts only require non-empty fields.
     */
    private fun validateInput(accountNumber: String, providerName: String, rideCount: Int): Boolean {
        try {
            if (TextUtils.isEmpty(accountNumber)) {
                activeView?.showErrorMessage(R.string.account_number_error_msg)
                return false
            }
            if (TextUtils.isEmpty(providerName)) {
                activeView?.showMessageRes(R.string.empty_provider_name)
                return false
            }
            if (rideCount == 1) {
                if (providerName.contains("rocket", ignoreCase = true)) {
                    if (accountNumber.length < 12) {
                        activeView?.showErrorMessage(R.string.invalid_input)
                        return false
                    }
                } else {
                    if (accountNumber.length < 11) {
                        activeView?.showErrorMessage(R.string.invalid_input)
                        return false
                    }
                }
            }
            if (rideCount == 2) {
                if (accountNumber.length != 10) {
                    activeView?.showErrorMessage(R.string.invalid_input)
                    return false
                }
            }
        } catch (e: Exception) {
            // Any exception raised during validation counts as invalid input.
            e.printStackTrace()
            return false
        }
        return true
    }
}
