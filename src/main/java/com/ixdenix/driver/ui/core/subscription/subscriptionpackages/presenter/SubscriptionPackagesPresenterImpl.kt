/*
 * Drives the subscription package screen: each public method starts one or two CoreApiHelper
 * requests, adds the returned disposable to disposables, and reports results to activeView. Every
 * callback reads activeView again when it fires and returns early or uses a safe call, so a
 * response that arrives with no view calls no view method directly. The due-amount flow is a chain
 * in which loadDueAmount's success starts fetchSubscriptionDueAmount, whose result picks one of
 * three outcomes. Failures go to handleError, apart from particular 422 responses that are handled
 * in place.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionDueAmount
import com.ixdenix.driver.domain.entity.subscription.SubscriptionIPNDataEntity
import com.ixdenix.driver.domain.entity.subscription.SubscriptionInvoiceRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackagesRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo

import io.reactivex.rxjava3.disposables.CompositeDisposable

import retrofit2.HttpException

/**
 * invoiceRequest and ipnRequest are single instances held for the presenter's lifetime;
 * requestInvoice and processIpn overwrite their fields before each submission rather than building
 * a new body.
 */
class SubscriptionPackagesPresenterImpl(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        private val coreApiHelper: CoreApiHelper,
        private val invoiceRequest: InvoiceRequest,
        private val ipnRequest: IPNRequest
) : BaseMvpPresenter<SubscriptionPackagesContract.SubscriptionPackagesView>(compositeDisposable, session, appEventTracker), SubscriptionPackagesContract.SubscriptionPackagesPresenter {

    /**
     * Needs the IxdenixPay session to be logged in; otherwise no request is made and only a
     * message is shown. The due amount is fetched first and handed to fetchSubscriptionDueAmount,
     * so the dialog decision has both values.
     */
    override fun loadDueAmount() {

        if (IxdenixPayRepo.getInstance().isLoggedIn) {

            val view = activeView
            view?.hideCustomDialog()

            disposables.add(coreApiHelper.getDueAmount( CommonTasks.getLocale(), object : ApiCallBack<DueAmount> {
                override fun onSuccess(t: DueAmount) {
                    // With no view, the chain stops here and the second request is never sent.
                    activeView ?: return
                    fetchSubscriptionDueAmount(t)
                }

                override fun onError(e: Throwable) {
                    val currentView = activeView
                    currentView?.hideWheelProgress()
                    handleError(e)
                }
            }))
        } else {
            val currentView = activeView
            currentView?.showMessageRes(R.string.ixdenix_pay_log_in_failed)
        }
    }


    /**
     * Fetches the purchase block amount and compares it, then the due amount, against the due
     * amount's minimum payable amount. Because the block amount is checked first, it wins whenever
     * both qualify.
     */
    private fun fetchSubscriptionDueAmount(dueAmount: DueAmount) {
        disposables.add(coreApiHelper.getPurchaseBlockAmount(object : ApiCallBack<SubscriptionDueAmount> {
            override fun onSuccess(t: SubscriptionDueAmount) {
                val currentView = activeView ?: return

                currentView.hideWheelProgress()

                val isValid = dueAmount.due
                val bornderSubscriptionDueAmount = t.data.amount

                // With a minimum of 100: block 120 and due 50 gives showAdjustDialog(50,
                // adjustedAmount = 120); block 80 and due 150 gives showAdjustDialog(150); block
                // 80 and due 50 gives showPaymentNotRequired. Equal to the minimum counts as
                // reaching it.
                when {
                    bornderSubscriptionDueAmount >= isValid.getMinimumPayableAmount() -> {
                        currentView.showAdjustDialog(isValid.getAmount(), adjustedAmount = bornderSubscriptionDueAmount)
                    }
                    isValid.getAmount() >= isValid.getMinimumPayableAmount()  -> {
                        currentView.showAdjustDialog(isValid.getAmount())
                    }
                    else -> {
                        currentView.showPaymentNotRequired()
                    }
                }
            }

            override fun onError(e: Throwable) {
                val currentView = activeView
                currentView?.hideWheelProgress()
                handleError(e)
            }
        }))
    }

    /**
     * Reports a payment result for an invoice by copying both arguments into the shared
     * ipnRequest. Success always ends in showPaymentSuccess, preceded by a toast only when the
     * response carries a message.
     */
    override fun processIpn(invoiceId: String, status: String) {
        ipnRequest.invoiceId = invoiceId
        ipnRequest.status = status

        disposables.add(coreApiHelper.submitSubscriptionIpn(ipnRequest, object : ApiCallBack<SubscriptionIPNDataEntity> {
            override fun onSuccess(t: SubscriptionIPNDataEntity) {
                val currentView = activeView ?: return
                t.data?.message?.let { currentView.showToast(it) }
                currentView.showPaymentSuccess()
            }

            override fun onError(e: Throwable) {
                val httpException = e as? HttpException
                // A 422 HttpException is dropped silently; any other HttpException, and any error
                // that is not an HttpException, goes to handleError.
                if (httpException == null || httpException.code() != 422) {
                    handleError(e)
                }
            }
        }))
    }

    /**
     * Loads the rental package list. It differs from refreshPackages only in the endpoint called,
     * and both hand the SubscriptionPackagesRoot data to showPackages.
     */
    override fun loadPackages() {
        val view = activeView
        view?.hideCustomDialog()

        disposables.add(coreApiHelper.getRentalSubscriptionOfferedPackages(object : ApiCallBack<SubscriptionPackagesRoot> {
            override fun onSuccess(t: SubscriptionPackagesRoot) {
                val view = activeView ?: return
                view.hideWheelProgress()
                // With null data, showPackages is not called.
                t.data?.let { view.showPackages(it) }
            }

            override fun onError(e: Throwable) {
                val view = activeView
                view?.hideWheelProgress()
                handleError(e)
            }
        }))
    }

    /**
     * Uses getSubscriptionOfferedPackages instead of the rental endpoint in loadPackages; the
     * result handling is identical.
     */
    override fun refreshPackages() {
        val view = activeView
        view?.hideCustomDialog()

        disposables.add(coreApiHelper.getSubscriptionOfferedPackages(object : ApiCallBack<SubscriptionPackagesRoot> {
            override fun onSuccess(t: SubscriptionPackagesRoot) {
                val view = activeView ?: return
                view.hideWheelProgress()
                t.data?.let { view.showPackages(it) }
            }

            override fun onError(e: Throwable) {
                val view = activeView
                view?.hideWheelProgress()
                handleError(e)
            }
        }))
    }

    /**
     * Creates an invoice for the chosen package and passes only its invoice id to showInvoice.
     */
    override fun requestInvoice(packageId: String) {

        val view = activeView
        view?.hideCustomDialog()

        invoiceRequest.packageId = packageId

        disposables.add(coreApiHelper.createInvoiceForSubscription(invoiceRequest, object : ApiCallBack<SubscriptionInvoiceRoot> {
            override fun onSuccess(t: SubscriptionInvoiceRoot) {
                val view = activeView ?: return
                view.hideWheelProgress()
                // If the response has no data or no invoice id, nothing is shown beyond hiding
                // progress.
                t.data?.invoiceId?.let { view.showInvoice(it) }
            }

            override fun onError(e: Throwable) {
                val view = activeView
                view?.hideWheelProgress()

                // Only a 422 ErrorModel shows its message. Other ErrorModel codes,
                // and errors that are not an ErrorModel, go to handleError.
                if (e is ErrorModel && e.errorCode == 422) {
                    e.errorMessage?.let {
                        activeView?.showToast(it)
                    }
                } else {
                    handleError(e)
                }
            }
        }))
    }

    companion object

}
