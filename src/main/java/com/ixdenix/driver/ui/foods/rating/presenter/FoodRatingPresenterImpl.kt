/*
 * Sends the driver's rating for an order, then confirms the due payment, and separately fetches
 * quest status to decide whether payment methods are shown. submitRating posts the order id and
 * rating. On success, or on a 400, 403 or 404 error code, it chains into confirmDuePayment.
 * confirmDuePayment ends the screen through finishWithOrder on success or on those same codes.
 * Every request is added to the shared disposables, and each callback checks the view before
 * touching it. loadQuestStatus runs on its own and only updates the payment-method area.
 */
package com.ixdenix.driver.ui.foods.rating.presenter

import android.annotation.SuppressLint
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.model.ConfirmDuePaymentEntity
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodRating
import com.ixdenix.driver.domain.error.fooderror.FoodErrorHandler
import com.ixdenix.driver.domain.error.fooderror.FoodErrorInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingPresenter
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingView
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

class FoodRatingPresenterImpl(compositeDisposable: CompositeDisposable, session: Session,
    private val foodApiHelper: FoodApiHelper, appEventTracker: AppEventTracker, private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<FoodRatingView>(
    compositeDisposable,
    session,
    appEventTracker
), FoodRatingPresenter {

    override fun submitRating() {
        // The fragment reports an empty order id when it has no due payment data, so nothing is
        // sent in that case.
        if (activeView?.orderId.isNullOrEmpty()) return
        activeView?.hideCustomDialog()
        val jsonObject = JSONObject()
        // If a put fails, the exception is only recorded and the request still goes out with
        // whatever fields were already added.
        try {
            jsonObject.put("order", activeView!!.orderId)
            jsonObject.put("rating", activeView!!.rating)
        } catch (e: JSONException) {
            eventTracker.recordException(e)
        }
        disposables.add(foodApiHelper.updateUserRatings(jsonObject, object : ApiCallBack<FoodRating> {
                    override fun onSuccess(foodRating: FoodRating) {
                        // Confirmation reads the order id from activeView, so it is only started
                        // while a view is present.
                        if (view == null) return
                        confirmDuePayment()
                    }

                    /*
                     * On 400, 403 or 404 the due payment is still confirmed
                     * */
                    override fun onError(t: Throwable) {
                        // Example: a FoodErrorInfo with code "404" still leads to
                        // confirmDuePayment, while code "500" or any error that is not a
                        // FoodErrorInfo hides the progress and goes to handleError.
                        if (t is FoodErrorInfo) {
                            val errorInfo : FoodErrorInfo = t
                            if ("400" == errorInfo.errorCode ||
                                "403" == errorInfo.errorCode ||
                                "404" == errorInfo.errorCode) {

                                if (view == null) return
                                confirmDuePayment()
                                return
                            }
                        }

                        activeView?.hideWheelProgress()
                        handleError(t)
                    }
                })
        )
    }

    @SuppressLint("CheckResult")
    fun confirmDuePayment() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("driver_pay_status", 1)
        } catch (e: JSONException) {
            eventTracker.recordException(e)
        }
        // The order id is read from the view again here, so a view must still be attached when
        // this call is made.
        disposables.add(foodApiHelper.confirmDuePayment(jsonObject, activeView!!.orderId,
            object : ApiCallBack<ConfirmDuePaymentEntity> {
                override fun onSuccess(info: ConfirmDuePaymentEntity) {
                    if (view == null) return
                    activeView?.hideWheelProgress()
                    activeView?.showMessageRes(R.string.success_payment_msg)
                    activeView?.finishWithOrder()
                }

                override fun onError(t: Throwable) {
                    if (view == null) return
                    activeView?.hideWheelProgress()
                    try {
                        if (t is FoodErrorInfo) {
                            // If this parsing or handleError throws UnsupportedEncodingException
                            // or JSONException, the exception is only recorded and neither the
                            // error display nor finishWithOrder happens; the progress was already
                            // hidden above.
                            val getErrorInfo = FoodErrorHandler.handleHttpError(t) as FoodErrorInfo
                            if ("400" == getErrorInfo.errorCode
                                || "403" == getErrorInfo.errorCode
                                || "404" == getErrorInfo.errorCode) {
                                // These codes still close the screen, but they show the
                                // not-confirmed message instead of the success one.
                                activeView?.showMessageRes(R.string.payment_method_not_confirmed)
                                activeView?.finishWithOrder()
                                return
                            }
                        }
                        handleError(t)
                    } catch (e: UnsupportedEncodingException) {
                        eventTracker.recordException(e)
                    } catch (e: JSONException) {
                        eventTracker.recordException(e)
                    }
                }
            })
        )
    }

    override fun loadQuestStatus(activeFoodOrder: ActiveFoodOrder) {
        // Without an active parcel in the session, no request is made and the payment-method area
        // keeps its layout state.
        if (!session.hasActiveParcel()) return
        val loadQuestStatusRequest = OrderQuestStatusRequest()
        loadQuestStatusRequest.vertical = "food"
        loadQuestStatusRequest.cityId = activeFoodOrder.city
        loadQuestStatusRequest.vehicleType = activeFoodOrder.driverType
        loadQuestStatusRequest.vehicleTypeId = activeFoodOrder.driverType
        loadQuestStatusRequest.restaurantId = activeFoodOrder.restaurant.id
        loadQuestStatusRequest.orderId = activeFoodOrder.trackingId
        loadQuestStatusRequest.screen = "rating"
        val deliveryLocation = com.ixdenix.driver.data.network.model.Location()
        deliveryLocation.lat = activeFoodOrder.deliveryLatitude
        deliveryLocation.lon = activeFoodOrder.deliveryLongitude
        loadQuestStatusRequest.pickupLocation = deliveryLocation
        disposables.add(coreApiHelper.checkOnOrderAssignmentQuestStatus(loadQuestStatusRequest, object : ApiCallBack<OrderQuestStatus> {
                override fun onSuccess(orderQuestStatus: OrderQuestStatus) {
                    if (view == null) return
                    // A null hasQuest counts as false and a null list becomes empty, so the view
                    // always receives non-null values.
                    activeView?.showPaymentMethods(orderQuestStatus.hasQuest == true,
                        orderQuestStatus.paymentMethods ?: arrayListOf())
                }

                override fun onError(t: Throwable) {
                }
            })
        )
    }
}
