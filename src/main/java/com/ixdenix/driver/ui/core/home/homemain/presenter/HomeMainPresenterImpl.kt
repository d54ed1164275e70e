/*
 * Drives the home screen. Each public method starts one network call through the core, auth or
 * ride helper and routes success or failure to activeView, which is null-checked so that results
 * arriving after detach are dropped. Every subscription except the ride offer request goes into
 * the base presenter's disposables. The ride offer call is tracked in rideOfferDisposable, so a
 * new fetch can cancel the previous one and detachView can dispose it. Online state lives in the
 * session: toggle and status responses write it, and a failed toggle reads it back.
 */
package com.ixdenix.driver.ui.core.home.homemain.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.DewResponse
import com.ixdenix.driver.data.network.model.QuestListResponse
import com.ixdenix.driver.data.network.model.UnseenCount
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOfferRoot
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.home.homemain.HomeMainContract
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.core.home.homemain.model.OnlineOfflineRequest
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class HomeMainPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    private val authApiHelper: AuthApiHelper,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<HomeMainContract.HomeMainView>(mCompositeDisposable, session, appEventTracker),
    HomeMainContract.HomeMainPresenter {

    /**
     * Handle of the in-flight ride offer call. It is kept out of disposables so that it can be
     * cancelled alone without clearing the other calls.
     */
    private var rideOfferDisposable: Disposable? = null

    /**
     * Cancels a ride offer call that is still running and clears its handle; a handle that is
     * already disposed is left unchanged.
     */
    private fun disposeRideOfferRequest() {
        if (rideOfferDisposable != null && !rideOfferDisposable!!.isDisposed) {
            rideOfferDisposable?.dispose()
            rideOfferDisposable = null
        }
    }
    /**
     * Hides the custom dialog, then posts the logout. The wheel progress is hidden on either
     * outcome, and onLogoutSuccess runs only when the success flag is true, so a false flag ends
     * without any callback.
     */
    override fun logout(logoutRequest: LogoutRequest) {
        activeView?.hideCustomDialog()
        disposables.add(
            authApiHelper.logout(logoutRequest, object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        if (commonResponse.success) {
                            onLogoutSuccess()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.run {
                        hideWheelProgress()
                        handleError(throwable)

                        // On failure, the screen event is logged under log_out after the error is
                        // handled.
                        eventTracker.logScreen("log_out")
                    }
                }
            })
        )
    }

    override fun fetchActiveQuests() {
        // Requests page 1, holding up to 20 quests, with the active filter.
        disposables.add(coreApiHelper.getQuestHistory("active", 1, 20, object : ApiCallBack<QuestListResponse> {
            override fun onSuccess(response: QuestListResponse) {
                activeView?.run {
                    // An empty list shows the empty state. If data or quests is null, neither
                    // branch runs and the view gets no callback.
                    if (response.data?.quests?.isEmpty() == true) {
                        showNoQuests()
                        return
                    }

                    response.data?.quests?.let { showQuests(it) }
                }
            }

            override fun onError(throwable: Throwable) {
                // Any failure is shown as an empty quest list rather than as an error.
                activeView?.showNoQuests()
            }
        }))
    }

    override fun fetchRentalOffer() {
        // Uses the location last stored in the session, not a fresh fix, along with the session's
        // wallet flag.
        val location = session.getLocationInfo()

        disposables.add(
            rideApiHelper.getRentalOffers(
                location.latitude,
                location.longitude,
                session.isWalletEnabled,
                object : ApiCallBack<RentalOfferResponse> {
                    override fun onSuccess(offer: RentalOfferResponse) {
                        activeView?.run { onRentalOfferFetched(offer) }
                    }

                    override fun onError(throwable: Throwable) {
                        // Calling without an argument passes the default null, which marks the
                        // fetch as failed for the view.
                        activeView?.run { onRentalOfferFetched() }
                    }
                }
            )
        )
    }

    override fun changeOnlineStatus(online: Boolean) {
        // Shows the online progress, then sends the requested state to the server.
        activeView?.showOnlineProgress()

        disposables.add(
            coreApiHelper.updateOnlineStatus(
                OnlineOfflineRequest(online),
                object : ApiCallBack<CommonResponse> {

                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView?.run {
                            // The session is written only after the server accepts the change, so
                            // after a failure it still holds the previous state.
                            session.setOnline(online)

                            if (online) showMessageRes(R.string.msg_go_online)
                            else showMessageRes(R.string.msg_on_duty)

                            // Going online starts the online service and the not-getting-request
                            // work. Going offline cancels work through AuthUtil and stops the
                            // online service.
                            if (online) {
                                CommonTasks.getCoreEventService().startOnlineService()
                                CommonTasks.startNotGettingRequestWork(DriverApplication.getInstance())
                            } else {
                                AuthUtil.cancelWork(DriverApplication.getInstance())
                                CommonTasks.getCoreEventService().stopOnlineService()
                            }
                            hideOnlineProgress()
                            changeOnlineStatus(online)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.run {
                            hideOnlineProgress()
                            // Any failure stops the core event service before the switch is
                            // redrawn.
                            CommonTasks.getCoreEventService().stopService()

                            // Redraws the switch with the unchanged stored state and the error
                            // flag set. For example, a failed attempt to go online from offline
                            // redraws the switch as offline.
                            changeOnlineStatus(session.isOnline, true)

                            if (throwable is ErrorModel) {
                                // A 422 is settled here and skips the generic handler. A retryable
                                // 422 shows the blocked error; otherwise the server's message is
                                // shown if there is one.
                                if (throwable.errorCode == 422) {
                                    if (throwable.isRetryable) {
                                        showBlockedError()
                                    } else {
                                        throwable.errorMessage?.let(::showMessage)
                                    }

                                    return
                                }
                            }

                            handleError(throwable)
                        }
                    }
                }
            ))

    }

    override fun fetchUnseenCount() {
        // Failures are ignored, so the view keeps the last count it was given.
        val disposable = coreApiHelper.getUnseenNotificationCount(object : ApiCallBack<UnseenCount> {
            override fun onSuccess(unseenCount: UnseenCount) {
                activeView?.run { showUnseenCount(unseenCount.notifications) }
            }


            override fun onError(throwable: Throwable) {

            }
        })

        disposables.add(disposable)
    }

    /**
     * After the base cleanup, also cancels the ride offer call, which is not held in disposables.
     */
    override fun detachView() {
        super.detachView()
        disposeRideOfferRequest()
    }

    override fun fetchDriverStatus() {
        disposables.add(coreApiHelper.checkDriverStatus(object : ApiCallBack<DriverStatus> {
            override fun onSuccess(driverStatus: DriverStatus) {
                activeView?.run {
                    // Applies the status data through CommonTasks, then sets the online flag in
                    // both session and view from the profile's delivery eligibility.
                    CommonTasks.applyStatusData(driverStatus.data)

                    val acceptingOrders = driverStatus.data.profile.isEligibleForDeliveries

                    session.setOnline(acceptingOrders)
                    changeOnlineStatus(acceptingOrders)

                    // The support number is stored as the registration id only when non-empty, so
                    // a null or empty value keeps the stored one.
                    val registrationId = driverStatus.data.support.number
                    if (!registrationId.isNullOrEmpty()) {
                        session.setRegistrationId(registrationId)
                    }
                    session.setHasRides(driverStatus.data.config.hasRides)
                    onDriverStatusChanged(driverStatus)
                }
            }

            override fun onError(throwable: Throwable) {
                // On failure, the error is handled and the view is then asked to open through
                // onOpenRequested.
                handleError(throwable)
                activeView?.run {
                    onOpenRequested()
                }
            }
        }))
    }

    override fun fetchSubscriptionStatus() {
        disposables.add(coreApiHelper.getSubscriptionStatus(object : ApiCallBack<SubscriptionStatus> {
            override fun onSuccess(subscriptionStatus: SubscriptionStatus) {
                activeView?.run { showSubscriptionStatus(subscriptionStatus) }
            }

            override fun onError(throwable: Throwable) {
                // A 404 ErrorModel returns at once with no fallback. Any other ErrorModel skips
                // handleError but still reaches the fallback. A non-ErrorModel is handled and then
                // falls back.
                if (throwable is ErrorModel) {
                    if (throwable.errorCode == 404) return
                } else
                    handleError(throwable)

                // If there is no subscription status from backend, it will use the default logic.
                session.isWalletEnabled = true
                activeView?.run { showSubscriptionFallback() }
            }
        }))

    }

    override fun fetchQuestCommission() {
        disposables.add(coreApiHelper.getCommission(object : ApiCallBack<QuestCommission> {
            override fun onSuccess(questCommissionResponse: QuestCommission) {
                activeView?.run { showQuestCommission(questCommissionResponse) }
            }

            override fun onError(throwable: Throwable) {
                activeView?.run { showQuestCommissionError() }
            }
        }))
    }

    override fun fetchRideOffers(type: Int) {
        // Cancels any earlier ride offer call first, so only the latest request can reach the
        // view.
        disposeRideOfferRequest()

        // Type 1 loads without showing or hiding the progress dialog
        if (type != 1)
            activeView?.hideCustomDialog()

        // Assigned directly rather than added to disposables, so that disposeRideOfferRequest can
        // cancel just this call.
        rideOfferDisposable = rideApiHelper.getActiveRideOffers(object : ApiCallBack<RideOfferRoot> {
            override fun onSuccess(rideOfferRoot: RideOfferRoot) {
                activeView?.run {
                    if (type != 1)
                        activeView?.hideWheelProgress()

                    // The type is passed back unchanged so the view can tell which load produced
                    // these offers.
                    showRideOffers(rideOfferRoot.data, type)
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.run {
                    // A 401 HttpException goes only to handleError, with no progress hiding and no
                    // ride offer error, whatever the type.
                    if (throwable is HttpException && throwable.code() == 401) {
                        handleError(throwable)
                        return
                    }

                    if (type != 1)
                        activeView?.hideWheelProgress()

                    showRideOfferError(type)
                }
            }
        })
    }

    override fun submitDewStatus() {
        // Sends the request built by CommonTasks.buildDewRequest and ignores both outcomes, so
        // nothing reaches the view.
        disposables.add(coreApiHelper.cloneDevice(CommonTasks.buildDewRequest(),
            object : ApiCallBack<DewResponse> {
                override fun onSuccess(dewResponse: DewResponse) = Unit
                override fun onError(throwable: Throwable) = Unit
            }
        ))
    }

    override fun fetchLiveChatConfig() {
        activeView?.hideCustomDialog()
        val disposable =
            coreApiHelper.getLiveChatConfig(session.rideCount, object : ApiCallBack<DriverLiveChatConfig> {
                override fun onSuccess(driverLiveChatConfig: DriverLiveChatConfig) {
                    activeView?.run {
                        hideWheelProgress()
                        showLiveChatConfig(driverLiveChatConfig)
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.run {
                        hideWheelProgress()
                        handleError(throwable)
                    }
                }
            })
        disposables.add(disposable)
    }
}
