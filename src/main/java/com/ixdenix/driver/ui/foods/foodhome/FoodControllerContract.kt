/*
 * Defines the MVP contract for the food order home screen. The view exposes getters the presenter
 * reads (order id, chat push metadata, current order) and display callbacks the presenter drives.
 * The presenter exposes order actions and is bound to this view type through MvpPresenter.
 */
package com.ixdenix.driver.ui.foods.foodhome

import com.ixdenix.driver.data.network.model.DuePaymentData
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

import java.util.ArrayList

interface FoodControllerContract {

    interface FoodHomeView : MvpView {
        /**
         * These getters return nullable values, so the presenter must cope with a missing order
         * id, missing push metadata or no active order.
         */
        fun getOrderId(): String?
        fun getChatPushMeta() : ChatPushMeta?
        fun getActiveOrder() : ActiveFoodOrder?
        fun showActiveOrder(order: ActiveFoodOrder)
        fun showRetry()
        fun hideRetry()
        fun showLoading()
        fun hideLoading()
        fun showMessage(msg: String)
        fun showOrderCompleted()
        /**
         * Unavailable items travel as a mutable ArrayList of orders, the same type the presenter
         * returns from getUnavailableItems.
         */
        fun showUnavailableItems(list: ArrayList<ActiveFoodOrder>)
        fun showDuePayment(data: DuePaymentData)
        fun dismissDialog()
        fun openLiveChat(liveChatConfig : DriverLiveChatConfig)
        fun showNoNetwork()
        fun updateProgress(progress: Int)
        fun showEmptyState()
    }

    interface FoodHomePresenter : MvpPresenter<FoodHomeView> {
        fun getOrderQuestStatus(): OrderQuestStatus?
        fun loadOrderDetails()
        fun refreshOrder()
        fun handleActiveOrder(order: ActiveFoodOrder)
        /**
         * Apart from handleActiveOrder, the action methods take no order argument, so the
         * presenter acts on order state it already holds or reads from the view.
         */
        fun acceptOrder()
        fun cancelOrder(cancellationReason: String)
        fun markPickedUp()
        fun deliverOrder()
        fun completeOrder()
        fun reportIssue(remarks: String)
        fun checkDuePayment()
        fun dialPhone(cancelReason: String)
        fun getUnavailableItems(): ArrayList<ActiveFoodOrder>
    }
}
