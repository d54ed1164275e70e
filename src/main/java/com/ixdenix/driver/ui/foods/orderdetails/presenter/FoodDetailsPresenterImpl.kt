/*
 * Presenter for the order details screen that fetches an order, its reconciliation status and its
 * report eligibility, and passes each result to the attached view. When a loaded order is flagged,
 * a second request for its reconciliation count starts from inside the details callback. Every
 * request goes into the shared disposables container. Failures either go to the base handleError
 * or, for eligibility, become specific messages.
 */
package com.ixdenix.driver.ui.foods.orderdetails.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ReportEligibility
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.domain.entity.reconcile.ReconciliationStatusResponse
import com.ixdenix.driver.domain.error.fooderror.FoodErrorInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.orderdetails.FoodDetailsContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodDetailsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val foodApiHelper: FoodApiHelper,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<FoodDetailsContract.FoodDetailsView>(
    compositeDisposable, session, appEventTracker
), FoodDetailsContract.FoodDetailsPresenter {

    /**
     * Passes the reconciliation status to the view as a count, with null shown as 0. The literal 2
     * is passed to getReconciliationStatus unchanged.
     */
    private fun requestReconciliationStatus(orderId: String) {
        activeView?.hideCustomDialog()
        // Held in the shared disposables container together with this presenter's other requests.
        disposables.add(coreApiHelper.getReconciliationStatus(orderId, 2, object :
            ApiCallBack<ReconciliationStatusResponse> {
            override fun onSuccess(t: ReconciliationStatusResponse) {
                activeView?.apply {
                    hideWheelProgress()
                    showReconciliationCount(t.reconciliationStatus ?: 0)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                handleError(t)
            }
        }))
    }

    /**
     * Makes no network call; it only hides the content and shows the generic error message.
     */
    override fun showDetailsError() {
        activeView?.apply {
            hideContent()
            showMessageRes(R.string.error_message)
        }
    }

    /**
     * Needs an attached view, because activeView is dereferenced with !! before the request
     * starts. The other methods skip a missing view.
     */
    override fun loadOrderDetails(foodOrderId: String) {
        activeView!!.hideProgressBar()
        disposables.add(foodApiHelper.fetchFoodDetails(
            foodOrderId, CommonTasks.getLocale(), object :
                ApiCallBack<FoodOrderDetail> {
                override fun onSuccess(t: FoodOrderDetail) {
                    // Example: an order with isFlagged true starts the reconciliation request and
                    // then shows the details at once, so showReconciliationCount can arrive after
                    // showOrderDetails.
                    if (t.isFlagged) {
                        requestReconciliationStatus(t.id)
                    }
                    activeView?.apply {
                        showProgressBar()
                        showOrderDetails(t)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.showProgressBar()
                    handleError(t)
                }

            }
        ))
    }

    /**
     * On success the view always gets the reported flag first. It then gets showNotEligible when
     * the flag is false, or a fixed message resource when it is true.
     */
    override fun checkReportEligibility(foodOrderId: String) {
        activeView?.hideCustomDialog()
        disposables.add(foodApiHelper.getReportEligibility(foodOrderId,
            object : ApiCallBack<ReportEligibility> {
                override fun onSuccess(t: ReportEligibility) {
                    activeView?.apply {
                        hideWheelProgress()
                        // Expects getReported() to be non-null. A null value throws inside this
                        // success callback.
                        showReportEligibility(t.getReported()!!)
                        if (!t.getReported()!!)
                            showNotEligible()
                        else {
                            showMessageRes(2131951719)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        // Only FoodErrorInfo gets its own messages here. Example: errorCode "422"
                        // with an empty message, or "500" with any message, shows the 24-hours
                        // prompt instead of the server text.
                        when (t) {
                            is FoodErrorInfo -> {
                                // The server's message is shown only for 403/422 responses that carry one
                                if ((t.errorCode == "403" || t.errorCode == "422") && t.errorMessage.isNotEmpty()) {
                                    showToast(t.errorMessage)
                                } else
                                    showMessageRes(R.string.prompt_24_hours_passed_cant_report)
                            }
                            else -> handleError(t)
                        }
                    }

                }
            }))
    }
}
