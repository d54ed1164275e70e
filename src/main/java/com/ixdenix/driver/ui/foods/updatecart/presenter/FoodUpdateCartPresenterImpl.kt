/*
 * Sends a cart-update request for a food order and routes the outcome to the attached view.
 * submitOrderIssue first closes any custom dialog. It then builds a FoodUpdateRequest with status
 * CART_UPDATE_INIT, the chosen action and any unavailable item ids, and hands it to
 * FoodApiHelper.initUpdateCart. On success the view gets the updated order; on error it is told
 * whether to treat the order as closed.
 */
package com.ixdenix.driver.ui.foods.updatecart.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.domain.error.fooderror.FoodError
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodUpdateCartPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val mFoodApiHelper: FoodApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<FoodUpdateCartContract.FoodUpdateCartView>(compositeDisposable, session, appEventTracker),
    FoodUpdateCartContract.FoodOrderIssuePresenter {
    /**
     * Maps the selected items to their ids in list order. A null or empty list gives null rather
     * than an empty list, so requests without chosen items carry no item ids. For example, two
     * items with ids a and b give [a, b].
     */
    private fun getItemsFromSelectedIssues(itemList: ArrayList<FoodItem>?): ArrayList<String>? {
        return if (itemList != null && itemList.isNotEmpty()) {
            val ids: ArrayList<String> = ArrayList<String>()
            for (item in itemList) {
                ids.add(item.itemId)
            }
            ids
        } else null
    }

    override fun submitOrderIssue(orderId: String, actionName: String, itemList: ArrayList<FoodItem>?) {
        val view: FoodUpdateCartContract.FoodUpdateCartView? = activeView
        activeView?.hideCustomDialog()

        val updateStatus = FoodUpdateRequest()
        updateStatus.setStatus("CART_UPDATE_INIT")
        updateStatus.setAction(actionName)
        val ids: ArrayList<String>? = getItemsFromSelectedIssues(itemList)
        updateStatus.setUnavailableItems(ids)

        // The returned subscription is kept in disposables so it can be disposed along with the
        // presenter's other subscriptions.
        disposables.add(
            mFoodApiHelper.initUpdateCart(
                orderId, CommonTasks.getLocale(),
                updateStatus,
                object : ApiCallBack<ActiveFoodOrder> {
                    override fun onSuccess(response: ActiveFoodOrder) {
                        // The view is read again, it may have changed while the request ran
                        this@FoodUpdateCartPresenterImpl.view?.let {
                            it.hideWheelProgress()
                            it.showUpdatedOrder(actionName, response)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        this@FoodUpdateCartPresenterImpl.view?.let {
                            it.hideWheelProgress()
                            // A FoodError carries a message and is reported with the order-closed
                            // flag set. Any other failure goes to handleError, and the view only
                            // learns that the order is not closed.
                            if (throwable is FoodError) {
                                val error: FoodError = throwable
                                it.onErrorUpdateCart(error.errorMessage, true)
                            } else {
                                handleError(throwable)
                                it.onErrorUpdateCart(isOrderClosed = false)
                            }
                        }
                    }
                }
            )
        )
    }
}
