/*
 * Presenter for the place-order screen that turns each user action into a food API call and passes
 * the result to the attached view. Placing an order and starting a cart update both send a
 * FoodUpdateRequest with a status string, through two different API calls, and both hide the wheel
 * progress when the response arrives. Only loadOrderDetails is guarded by requestInProgress, so at
 * most one details request runs at a time. Every request is added to the shared disposables
 * container, and every view call goes through activeView?, so it is skipped while no view is
 * attached.
 */
package com.ixdenix.driver.ui.foods.orderplace.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodIssue
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.domain.error.fooderror.FoodError
import com.ixdenix.driver.domain.error.fooderror.FoodErrorInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.foods.orderplace.FoodPlaceOrderContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodPlaceOrderPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val foodApiHelper: FoodApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<FoodPlaceOrderContract.FoodPlaceOrderView>(compositeDisposable, session, appEventTracker),
    FoodPlaceOrderContract.FoodPlaceOrderPresenter {

    /**
     * Set when a details request starts and cleared in both of its callbacks. No other request
     * reads or changes it.
     */
    private var requestInProgress = false

    /**
     * On success, the ActiveFoodOrder returned for the PLACED status goes to onOrderPlaced.
     */
    override fun placeOrder(orderId: String) {
        activeView?.hideCustomDialog()
        val foodUpdateRequest = FoodUpdateRequest()
        // Status value sent to updateOrderStatus. The response is the updated ActiveFoodOrder.
        foodUpdateRequest.setStatus("PLACED")
        disposables.add(foodApiHelper.updateOrderStatus(
            orderId,
            CommonTasks.getLocale(),
            foodUpdateRequest,
            object : ApiCallBack<ActiveFoodOrder> {
                override fun onSuccess(t: ActiveFoodOrder) {
                    activeView?.apply {
                        hideWheelProgress()
                        onOrderPlaced(t)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        // Only FFD101 triggers showOrderUnavailable; every other error goes to
                        // handleError.
                        if (t is FoodErrorInfo && t.errorCode == "FFD101") {
                            showOrderUnavailable()
                        } else {
                            handleError(t)
                        }
                    }
                }
            }
        ))
    }

    /**
     * Errors here are tested against FoodError, while placeOrder tests FoodErrorInfo. A FoodError
     * shows its own message as a toast, and any other throwable goes to handleError.
     */
    override fun initCartUpdate(orderId: String) {
        activeView?.hideCustomDialog()
        // CART_UPDATE_INIT goes through initUpdateCart, not updateOrderStatus as in placeOrder.
        val foodUpdateRequest = FoodUpdateRequest().apply {
            setStatus("CART_UPDATE_INIT")
        }
        disposables.add(foodApiHelper.initUpdateCart(
            orderId, CommonTasks.getLocale(), foodUpdateRequest,
            object : ApiCallBack<ActiveFoodOrder> {
                override fun onSuccess(t: ActiveFoodOrder) {
                    activeView?.apply {
                        hideWheelProgress()
                        showCartUpdate(t)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        when (t) {
                            is FoodError -> showToast(t.errorMessage)
                            else -> handleError(t)
                        }
                    }
                }
            }))

    }

    /**
     * Loads the cart flow config as the list of food issues. Any error is reported to the view as
     * null rather than as a message, and no progress indicator is changed.
     */
    override fun loadFoodIssues() {
        disposables.add(foodApiHelper.getCartFlowConfig(
            CommonTasks.getLocale(),
            object : ApiCallBack<ArrayList<FoodIssue>> {
                override fun onSuccess(t: ArrayList<FoodIssue>) {
                    activeView?.showFoodIssues(t)
                }

                override fun onError(t: Throwable) {
                    activeView?.showFoodIssues(null)
                }
            }
        ))
    }

    override fun loadOrderDetails(orderId: String) {
        // Ignores the call while an earlier request is still running
        if (requestInProgress)
            return
        // Example: two quick calls send one request, because the second returns at once until a
        // callback clears the flag.
        requestInProgress = true
        activeView?.hideProgressBar()
        disposables.add(foodApiHelper.fetchFoodDetails(
            orderId, CommonTasks.getLocale(), object :
                ApiCallBack<FoodOrderDetail> {
                override fun onSuccess(t: FoodOrderDetail) {
                    // Cleared before the activeView check, so the flag resets even when the view
                    // has detached. The error callback does the same, so a failure does not block
                    // later calls.
                    requestInProgress = false
                    activeView?.apply {
                        showProgressBar()
                        showOrderDetails(t)
                    }
                }

                override fun onError(t: Throwable) {
                    requestInProgress = false
                    activeView?.showProgressBar()
                    handleError(t)
                }
            }
        ))
    }

}
