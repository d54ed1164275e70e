/*
 * Runs the food-delivery home screen: it fetches the driver's open orders, picks one to show as
 * active, sends status changes to the server and routes each returned status to a view reaction. A
 * successful loadOrderDetails replaces `orders` and calls completeOrder, which numbers the orders,
 * writes session fields, asks for quest status and dispatches the chosen order's status. Most
 * status changes build a FoodUpdateRequest and go through sendOrderUpdate, whose success path
 * updates `orders` and dispatches again. Every network call is added to `disposables`, and the
 * callbacks read `activeView` at the time they run.
 */
package com.ixdenix.driver.ui.foods.foodhome.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.model.DuePaymentData
import com.ixdenix.driver.data.network.model.Location
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.domain.error.fooderror.FoodErrorHandler
import com.ixdenix.driver.domain.error.fooderror.FoodErrorInfo
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodhome.FoodControllerContract
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.UnsupportedEncodingException

import org.json.JSONException

import retrofit2.HttpException

class FoodHomePresenterImpl(
  compositeDisposable: CompositeDisposable,
  session: Session,
  private val foodApiHelper: FoodApiHelper,
  appEventTracker: AppEventTracker,
  private val coreApiHelper: CoreApiHelper,
) : BaseMvpPresenter<FoodControllerContract.FoodHomeView>(compositeDisposable, session, appEventTracker),
  FoodControllerContract.FoodHomePresenter {

  /**
   * Replaced in full by a successful loadOrderDetails, patched in place by handleActiveOrder, and
   * shrunk by reportIssue; getUnavailableItems hands out this same instance.
   */
  private var orders: ArrayList<ActiveFoodOrder> = ArrayList()

  /**
   * Null until the first successful quest check; a failed check keeps the previous value.
   */
  private var lastQuestStatus: OrderQuestStatus? = null

  /**
   * Null or empty gives false, so a missing status never counts as unassigned; "ACCEPTED" gives
   * true and "ASSIGNED" gives false.
   */
  private fun isNotAssigned(status: String?): Boolean {
    if (status.isNullOrEmpty()) return false
    return status != "ASSIGNED"
  }

  /**
   * Does nothing unless the session has an active parcel; errors are ignored, so only a success
   * changes lastQuestStatus and shows the empty state.
   */
  private fun requestOrderQuest(order: ActiveFoodOrder) {
    if (!session.hasActiveParcel()) return
    val request = OrderQuestStatusRequest().apply {
      this.vertical = "food"
      this.cityId = order.city
      this.vehicleType = order.driverType
      this.vehicleTypeId = order.driverType
      this.restaurantId = order.restaurant.id
      this.orderId = order.trackingId
      this.screen = "assign"
      this.pickupLocation =
        Location().apply {
          this.lat = order.deliveryLatitude
          // longitude is read but not sent
          order.deliveryLongitude
        }
    }
    disposables.add(
      coreApiHelper.checkOnOrderAssignmentQuestStatus(request, object : ApiCallBack<OrderQuestStatus> {
        override fun onSuccess(result: OrderQuestStatus) {
          lastQuestStatus = result
          activeView?.showEmptyState()
        }

        override fun onError(error: Throwable) {}
      })
    )
  }

  /**
   * Shows the push order's trackingId only when both orders exist and the local order's status is
   * non-empty and not ASSIGNED; from completeOrder the local order is always set, so the push
   * match decides.
   */
  private fun notifyDriverLocation(localOrder: ActiveFoodOrder?, pushOrder: ActiveFoodOrder?) {
    if (pushOrder != null && localOrder != null && isNotAssigned(localOrder.status)) {
      activeView?.showMessage(pushOrder.trackingId)
    }
  }

  /**
   * A null id clears the food orders. Otherwise the id is stored, and tutorialShown is reset
   * only when pendingRides is present and empty; null pendingRides leaves it unchanged.
   */
  private fun applyOrderId(orderId: String?) {
    if (orderId == null) {
      session.clearSession()
      return
    }
    session.authToken = orderId
    val pendingRides = session.pendingRides
    if (pendingRides != null && pendingRides.isEmpty()) {
      session.isTutorialShown = false
    }
  }

  /**
   * Null is a no-op; completeOrder calls this for each order in an open status, so the last such
   * order in list order leaves its id in `address`.
   */
  private fun showOrderId(orderId: String?) {
    if (orderId == null) return
    session.address = orderId
    session.isTutorialShown = true
  }

  /**
   * Null is ignored; otherwise notifications and sound are cleared before the completed state is
   * shown.
   */
  private fun onAcceptedOrder(finalOrder: ActiveFoodOrder?) {
    if (finalOrder == null) return
    CommonTasks.clearNotificationsAndSound()
    activeView?.hideWheelProgress()
    activeView?.showOrderCompleted()
  }

  /**
   * reportIssue removes the order first, so if it re-runs completeOrder that pass already sees the
   * shorter list; the session write follows.
   */
  private fun onCanceledOrder(order: ActiveFoodOrder) {
    reportIssue(order.orderId)
    applyOrderId(order.orderId)
    // string resource id
    activeView?.showMessageRes(2131954042)
  }

  /**
   * Unlike the cancel and skip paths, the delivered order stays in `orders`; only the session id
   * and the due-payment view are updated.
   */
  private fun onDeliveredOrder(order: ActiveFoodOrder) {
    applyOrderId(order.orderId)
    activeView?.showDuePayment(
      DuePaymentData().apply {
        this.orderId = order.orderId
        this.customerPays = order.customerPays
        this.profilePic = order.foodUser.profilePicture
        this.trackingId = order.trackingId
      }
    )
  }

  /**
   * Session write comes before removal here, the reverse of the cancel path.
   */
  private fun onSkippedOrder(order: ActiveFoodOrder) {
    applyOrderId(order.orderId)
    reportIssue(order.orderId)
  }

  private fun onCartUpdated(order: ActiveFoodOrder?) {
    if (order == null) return
    activeView?.hideWheelProgress()
    activeView?.hideRetry()
  }

  /**
   * `status` only selects the error message and event name; the server receives whatever status is
   * set in `foodUpdateRequest`.
   */
  private fun sendOrderUpdate(orderId: String, foodUpdateRequest: FoodUpdateRequest, status: String) {
    activeView?.hideCustomDialog()
    disposables.add(
      foodApiHelper.updateOrderStatus(
        orderId, CommonTasks.locale, foodUpdateRequest,
        object : ApiCallBack<ActiveFoodOrder> {
          override fun onSuccess(result: ActiveFoodOrder) {
            val view = activeView ?: return
            view.hideWheelProgress()
            view.showActiveOrder(result)
            // The returned order replaces its copy in `orders` before its status is dispatched.
            handleActiveOrder(result)
            dispatchOrderStatus(result)
          }

          override fun onError(error: Throwable) {
            val view = activeView ?: return
            view.hideWheelProgress()
            view.showLoading()
            var eventName = ""
            // string resource ids
            var message = 2131954042
            // Message defaults to the first resource; DELIVERED, PLACED and unlisted statuses use
            // the second. For example, "CANCELED" keeps the first message with
            // "cancel_with_reason_food", while "PLACED" leaves the event name empty.
            when (status) {
              "ACCEPTED" -> eventName = "accept_food"
              "PICKED_UP" -> eventName = "start_food"
              "DELIVERED" -> {
                message = 2131953188
                eventName = "delivered_food"
              }

              "SKIP" -> eventName = "cancel_food"
              "CANCELED" -> eventName = "cancel_with_reason_food"
              "PLACED" -> message = 2131953188
              else -> message = 2131953188
            }

            // Only FoodErrorInfo errors are parsed for a code; if parsing throws an encoding or
            // JSON exception, the error falls back to handleError like any other type.
            if (error is FoodErrorInfo) {
              try {
                val errorInfo: FoodErrorInfo = FoodErrorHandler.handleHttpError(error) as FoodErrorInfo
                when (errorInfo.errorCode) {
                  "403", "404" -> {
                    view.showMessageRes(message)
                    // The active order is read again from the view; with no active order the empty
                    // id matches nothing, and applyOrderId(null) then clears the session.
                    reportIssue(activeView?.getActiveOrder()?.orderId ?: "")
                    applyOrderId(activeView?.getActiveOrder()?.orderId)
                  }

                  "422" -> {
                    // A 422 reloads the open orders from the server.
                    loadOrderDetails()
                  }

                  "RESTO101" -> view.showToast(errorInfo.errorMessage)
                  "FFD101" -> view.hideLoading()
                  else -> {
                    handleError(error)
                    // The event is logged only for codes not listed above, and it can be empty for
                    // PLACED or unknown statuses.
                    eventTracker.logScreen(eventName)
                  }
                }
              } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                handleError(error)
              } catch (e: JSONException) {
                e.printStackTrace()
                handleError(error)
              }
            } else {
              handleError(error)
            }
          }
        },
      )
    )
  }

  /**
   * Every entry with a matching orderId is replaced at its index; an unknown order is never added,
   * and the list is shown again either way.
   */
  override fun handleActiveOrder(activeFoodOrder: ActiveFoodOrder) {
    var i = 0
    for (order in orders) {
      if (order.orderId == activeFoodOrder.orderId) {
        orders[i] = activeFoodOrder
      }
      i++
    }
    activeView?.showUnavailableItems(orders)
  }

  /**
   * Sends status ACCEPTED directly rather than through sendOrderUpdate, so no error-code mapping
   * applies; both outcomes reload the open orders, and a success also stores the id via
   * showOrderId.
   */
  override fun cancelOrder(orderId: String) {
    activeView?.hideCustomDialog()
    val updateRequest = FoodUpdateRequest()
    updateRequest.setStatus("ACCEPTED")
    // add lat lon data
    val info: LocationInfo = session.locationInfo
    // Coordinates are sent only for a nonzero latitude. Zero leaves both fields
    // unset.
    if (info.latitude != 0.0) {
      updateRequest.setAcceptedLat(info.latitude)
      updateRequest.setAcceptedLon(info.longitude)
    }
    disposables.add(
      foodApiHelper.updateOrderStatus(
        orderId, CommonTasks.locale, updateRequest,
        object : ApiCallBack<ActiveFoodOrder> {
          override fun onSuccess(activeOrder: ActiveFoodOrder) {
            if (activeView == null) return
            showOrderId(orderId)
            loadOrderDetails()
          }

          override fun onError(error: Throwable) {
            if (activeView == null) return
            loadOrderDetails()
          }
        },
      )
    )
  }

  /**
   * The request is built first, but nothing is sent while the view has no active order.
   */
  override fun refreshOrder() {
    val status: FoodUpdateRequest = FoodUpdateRequest()
    status.setStatus("PICKED_UP")
    val orderId = activeView?.getActiveOrder()?.orderId ?: return
    sendOrderUpdate(orderId, status, "PICKED_UP")
  }

  override fun getOrderQuestStatus(): OrderQuestStatus? = lastQuestStatus

  /**
   * Sends ACCEPTED with accepted coordinates through sendOrderUpdate; a failure is reported with
   * event "accept_food".
   */
  override fun markPickedUp() {
    val updateRequest = FoodUpdateRequest()
    updateRequest.setStatus("ACCEPTED")
    // add lat lon data
    val info: LocationInfo = session.locationInfo
    if (info.latitude != 0.0) {
      updateRequest.setAcceptedLat(info.latitude)
      updateRequest.setAcceptedLon(info.longitude)
    }

    val orderId: String = activeView?.getActiveOrder()?.orderId ?: return
    sendOrderUpdate(orderId, updateRequest, "ACCEPTED")
  }

  /**
   * Asks for open orders near the session location; with latitude 0.0 and longitude 0.0 those
   * zeros are still sent as they are.
   */
  override fun loadOrderDetails() {
    activeView?.hideCustomDialog()
    val info: LocationInfo = session.locationInfo
    disposables.add(
      foodApiHelper.getOpenOrders(
        info.latitude, info.longitude,
        CommonTasks.locale,
        object : ApiCallBack<ArrayList<ActiveFoodOrder>> {
          override fun onSuccess(orders: ArrayList<ActiveFoodOrder>) {
            this@FoodHomePresenterImpl.orders = orders
            completeOrder()
          }

          override fun onError(error: Throwable) {
            activeView?.apply {
              hideWheelProgress()
              if (error is HttpException) {
                when (error.code()) {
                  // 403 or 404 clears the session through applyOrderId(null) and dismisses the
                  // dialog; other HTTP codes are handled generically and logged.
                  403, 404 -> {
                    // string resource id
                    showMessageRes(2131954042)
                    applyOrderId(null)
                    dismissDialog()
                  }

                  else -> {
                    handleError(error)
                    this@FoodHomePresenterImpl.eventTracker.logScreen("food_order_details")
                  }
                }
              } else {
                handleError(error)
              }
            }
          }
        },
      )
    )
  }

  /**
   * Sends DELIVERED with drop-off coordinates; with latitude 23.8 and longitude 90.4 both are set,
   * while latitude 0.0 sends neither.
   */
  override fun acceptOrder() {
    val updateRequest = FoodUpdateRequest()
    updateRequest.setStatus("DELIVERED")
    // add lat lon data
    val info: LocationInfo = session.locationInfo
    if (info.latitude != 0.0) {
      updateRequest.setActualDropOffLat(info.latitude)
      updateRequest.setActualDropOffLon(info.longitude)
    }
    val orderId = activeView?.getActiveOrder()?.orderId ?: return
    sendOrderUpdate(orderId, updateRequest, "DELIVERED")
  }

  /**
   * Sends CANCELED with the given reason and no coordinates.
   */
  override fun dialPhone(cancelReason: String) {
    val updateRequest = FoodUpdateRequest()
    updateRequest.setStatus("CANCELED")
    updateRequest.setCancellationReason(cancelReason)
    val orderId = activeView?.getActiveOrder()?.orderId ?: return
    sendOrderUpdate(orderId, updateRequest, "CANCELED")
  }

  /**
   * Fetches the live-chat config for the session's ride count and opens chat with it on success.
   */
  override fun checkDuePayment() {
    activeView?.hideCustomDialog()

    disposables.add(
      coreApiHelper.getLiveChatConfig(
        session.getRideCount(),
        object : ApiCallBack<DriverLiveChatConfig> {
          override fun onSuccess(driverChatSupportData: DriverLiveChatConfig) {
            activeView?.apply {
              hideWheelProgress()
              openLiveChat(driverChatSupportData)
            }
          }

          override fun onError(error: Throwable) {
            activeView?.apply {
              hideWheelProgress()
              handleError(error)
            }
          }
        }
      )
    )
  }

  /**
   * Returns the presenter's own list, so changes made by the caller change `orders`.
   */
  override fun getUnavailableItems(): ArrayList<ActiveFoodOrder> {
    return orders
  }

  /**
   * Without a view nothing happens, not even the removal. Only the first entry with the id is
   * removed; an unknown id removes nothing but still triggers a dismiss or a recompute.
   */
  override fun reportIssue(orderId: String) {
    val view = activeView ?: return
    val iterator: MutableListIterator<ActiveFoodOrder> = orders.listIterator()
    while (iterator.hasNext()) {
      if (iterator.next().orderId == orderId) {
        iterator.remove()
        break
      }
    }
    if (orders.isEmpty()) {
      view.dismissDialog()
    } else {
      completeOrder()
    }
  }

  /**
   * An empty list clears the session and dismisses. Otherwise orders are numbered from 1. Any
   * ASSIGNED order takes the active slot, so the last one wins, and the view's active order is
   * chosen only if no ASSIGNED order came before it. For [A active ACCEPTED, B ASSIGNED], A is
   * chosen at 1, then B replaces it at 2. updateProgress runs each time the choice changes, so its
   * last call matches the final pick.
   */
  override fun completeOrder() {
    val view = activeView ?: return
    val localOrder: ActiveFoodOrder
    if (orders.isEmpty()) {
      view.hideWheelProgress()
      applyOrderId(null)
      view.dismissDialog()
      return
    }

    // A null order id from the view becomes empty, so no order is flagged.
    val referenceOrderId = view.getOrderId() ?: ""
    val pushMetaData: ChatPushMeta? = view.getChatPushMeta()
    var defaultOrder: ActiveFoodOrder? = null
    var assignedOrder: ActiveFoodOrder? = null

    orders.forEachIndexed { position, order ->
      val displayNumber = position + 1
      order.requestNumber = displayNumber
      if ("ASSIGNED" == order.status) {
        view.updateProgress(displayNumber)
        defaultOrder = order
      }
      if (order.orderId == view.getActiveOrder()?.orderId && defaultOrder == null) {
        view.updateProgress(displayNumber)
        defaultOrder = order
      }
      if (order.orderId == referenceOrderId) {
        order.isUpdatedFromEr = true
      }

      when (order.status) {
        "PLACED",
        "CONFIRMED",
        "ACCEPTED",
        "CART_UPDATE_INIT",
        "PICKED_UP",
        "ASSIGNED",
        "CART_UPDATED" -> showOrderId(order.orderId)
      }

      // The last order whose trackingId equals the push meta's orderId becomes the push order.
      if (pushMetaData?.orderId == order.trackingId) {
        assignedOrder = order
      }
    }

    if (defaultOrder != null) {
      localOrder = defaultOrder!!
    } else {
      // With no ASSIGNED or active match, the first order is used and progress is set to 1.
      localOrder = orders[0]
      view.updateProgress(1)
    }
    requestOrderQuest(localOrder)

    view.showActiveOrder(localOrder)
    // A CANCELED or SKIP order leads into reportIssue, which can re-enter completeOrder with the
    // shorter list; this outer call then continues with its own localOrder.
    dispatchOrderStatus(localOrder)
    view.showUnavailableItems(orders)
    view.hideWheelProgress()
    notifyDriverLocation(localOrder, assignedOrder)
  }

  /**
   * Sends SKIP; a failure is logged as "cancel_food".
   */
  override fun deliverOrder() {
    val orderId = activeView?.getActiveOrder()?.orderId ?: return
    val status = FoodUpdateRequest().apply { this.setStatus("SKIP") }
    sendOrderUpdate(orderId, status, "SKIP")
  }

  /**
   * PLACED and PICKED_UP both call showNoNetwork, and statuses not listed, such as CONFIRMED, do
   * nothing.
   */
  private fun dispatchOrderStatus(finalOrder: ActiveFoodOrder) {
    when (finalOrder.status) {
      "PLACED" -> activeView?.showNoNetwork()
      "ASSIGNED" -> activeView?.showRetry()
      "ACCEPTED" -> onAcceptedOrder(finalOrder)
      "CANCELED" -> onCanceledOrder(finalOrder)
      "DELIVERED" -> onDeliveredOrder(finalOrder)
      "SKIP" -> onSkippedOrder(finalOrder)
      "CART_UPDATED",
      "CART_UPDATE_INIT" -> onCartUpdated(finalOrder)
      "PICKED_UP" -> activeView?.showNoNetwork()
    }
  }
}
