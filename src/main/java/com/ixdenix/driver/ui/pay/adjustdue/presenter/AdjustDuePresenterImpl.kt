/*
 * Runs the screen for paying off a due. It loads the current due and subscription status, checks
 * the typed amount against the view's bounds, and on acceptance asks the server for an invoice in
 * BDT. submitAmount calls validateAmount first, which returns true for a rejected amount, before
 * generateInvoice sends minor units. Callbacks update the view only while one is attached, and
 * errors always reach handleError.
 */
package com.ixdenix.driver.ui.pay.adjustdue.presenter

import android.text.TextUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.pay.adjustdue.AdjustDueContract
import com.ixdenix.driver.ui.pay.adjustdue.model.GenerateInvoice
import com.ixdenix.driver.ui.pay.adjustdue.model.Invoice
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AdjustDuePresenterImpl(mCompositeDisposable: CompositeDisposable,
                             session: Session,
                             private val coreApiHelper: CoreApiHelper,
                             appEventTracker: AppEventTracker) : BaseMvpPresenter<AdjustDueContract.AdjustDueView>(mCompositeDisposable, session, appEventTracker), AdjustDueContract.AdjustDuePresenter {

    /**
     * Expects an attached view, because activeView is dereferenced with !!. The dialog is hidden
     * before the request, and the wheel progress is hidden after either outcome.
     */
    private fun generateInvoice(amount: Long) {

        val request = GenerateInvoice(amount, "BDT")
        val view = activeView!!

        view.hideCustomDialog()

        disposables.add(coreApiHelper.payDue(request, object : ApiCallBack<Invoice> {

            override fun onSuccess(invoice: Invoice) {
                val currentView = activeView
                if (currentView != null) {
                    currentView.hideWheelProgress()
                    currentView.showInvoice(invoice)
                }
            }

            override fun onError(t: Throwable) {
                val currentView = activeView
                if (currentView != null) {
                    currentView.hideWheelProgress()
                }
                handleError(t)
            }

        }))
    }

    override fun fetchDueAmount() {
        // The due lookup is only tried when the IxdenixPayRepo singleton reports a login.
        // Otherwise the view gets a not-logged-in message and no request is made.
        if (IxdenixPayRepo.getInstance().isLoggedIn) {
            activeView?.hideCustomDialog()
            disposables.add(coreApiHelper.getDueAmount(CommonTasks.getLocale(), object : ApiCallBack<DueAmount> {
                override fun onSuccess(t: DueAmount) {
                    val currentView = activeView
                    if (currentView != null) {
                        currentView.hideWheelProgress()
                        currentView.showDue(t.due)
                    }
                }

                override fun onError(t: Throwable) {
                    val currentView = activeView
                    if (currentView != null) {
                        currentView.hideWheelProgress()
                    }
                    handleError(t)
                }

            }))
        } else {
            activeView?.showMessageRes(R.string.toast_ixdenix_pay_agent_not_logged)
        }
    }

    override fun submitAmount() {
        // Like generateInvoice, this dereferences activeView and so needs an attached view.
        val amountText = activeView!!.amountText
        if (validateAmount(amountText)) {
            return
        }
        // Amount is sent in the smallest currency unit
        val amount = Math.round(java.lang.Double.parseDouble(amountText) * 100)

        // For example, "150.5" becomes 15050. Math.round settles any digits beyond two decimals.
        generateInvoice(amount)
    }

    override fun loadSubscriptionStatus() {
        // Unlike the other requests, this one neither shows nor hides progress, and it leaves the
        // view as it is on failure.
        disposables.add(coreApiHelper.getSubscriptionStatus(object : ApiCallBack<SubscriptionStatus> {
            override fun onSuccess(subscriptionStatus: SubscriptionStatus) {
                val view: AdjustDueContract.AdjustDueView? = activeView
                if (view != null) {
                    view.showSubscriptionStatus(subscriptionStatus)
                }
            }

            override fun onError(t: Throwable) {
                // Failures are ignored here
            }
        }))
    }

    /**
     * Returns true for rejected input and false for accepted input, setting the view's state as it
     * goes. Empty text and amounts below minAmount mark the field invalid. Amounts above maxAmount
     * leave the field valid but show the exceed-due error. Text that won't parse shows
     * adjust_amount_divide_error_msg and is recorded as an exception. With a min of 10 and a max
     * of 500, "5" and "600" are rejected and "50" passes. With no view attached it returns false.
     */
    override fun validateAmount(givenAmount: String): Boolean {
        val view = activeView ?: return false
        if (TextUtils.isEmpty(givenAmount)) {
            view.setInvalidState(true)
            return true
        }
        view.clearError()
        try {
            val parsedAmount = java.lang.Double.parseDouble(givenAmount)
            val totalDue = view.maxAmount
            val minAmount = view.minAmount

            if (parsedAmount < minAmount) {
                view.setInvalidState(true)
                return true
            }

            view.setInvalidState(false)
            if (parsedAmount > totalDue) {
                view.showError(R.string.adjust_amount_exceed_due_error_msg)
                return true
            }
        } catch (e: Exception) {
            view.showError(R.string.adjust_amount_divide_error_msg)
            eventTracker.recordException(e)
            return true
        }

        view.clearError()
        view.setInvalidState(false)
        return false
    }

}
