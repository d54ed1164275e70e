/*
 * Drives the driver home screen: each public method sends one request through coreApiHelper or the
 * surge engine and, in its callback, updates the view only if one is still attached through
 * activeView. Most request handles go into the shared disposables container from the base
 * presenter, so they can be disposed together. A driver status fetch first writes profile, support
 * and wallet values into the session and may start a wallet login before the status is shown.
 * Quest results are split into achieved and other quests; the others are shown at once, and
 * achieved ones are revealed one by one on the main looper.
 */
package com.ixdenix.driver.ui.core.home.homefragment.presenter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.LocationUpdateResponse
import com.ixdenix.driver.data.network.model.PreDestinationRoot
import com.ixdenix.driver.data.network.model.PreferDestinationStatus
import com.ixdenix.driver.data.network.model.QuestCompletionStatus
import com.ixdenix.driver.data.network.model.QuestCompletionStatusRoot
import com.ixdenix.driver.data.network.model.ZoneUpdateRoot
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.onscreencard.ScreenDataRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.home.homefragment.HomeFragmentContract
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.PdSelectionRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.scheduler.ScheduleProvider
import com.ixdenix.driver.utility.surgeutil.H3DataProcessor
import com.ixdenix.driver.utility.surgeutil.JsEngineReadyCallBack
import com.ixdenix.driver.utility.surgeutil.SurgeWebViewUtils
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.callback.WalletLoginCallback
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Session and event tracker go to BaseMvpPresenter, which exposes them here as session and
 * eventTracker.
 */
class HomeFragmentPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper,
    private val preferredDestinationPreference: PreferredDestinationPreference,
    private val surgeWebViewUtils: SurgeWebViewUtils,
    private val scheduleProvider: ScheduleProvider,
) : BaseMvpPresenter<HomeFragmentContract.HomeFragmentView>(
    mCompositeDisposable, session, appEventTracker
), HomeFragmentContract.HomeFragmentPresenter {

    /**
     * Loads the map screen's cards; a failed load hides the card area.
     */
    override fun onViewReady() {
        disposables.add(coreApiHelper.getScreenData("map", object : ApiCallBack<ScreenDataRoot> {
            override fun onSuccess(screenDataRoot: ScreenDataRoot) {
                activeView?.apply {
                    // Flattens the cards of every data entry and keeps only text or image cards,
                    // e.g. entries holding 3 and 2 cards with one non-matching card give 4 cards.
                    val cards = screenDataRoot.data.flatMap { it.cards.filter { card -> card.isTextOrImage } }
                    showTripHistory(ArrayList(cards))
                }
            }

            override fun onError(t: Throwable) {
                activeView?.apply {
                    hideAppCards()
                }
            }
        }))
    }

    override fun setOnline(onOrOff: Boolean) {
        // The dialog is hidden only when going online, but server time is requested in both cases.
        if (onOrOff) {
            activeView?.hideCustomDialog()
        }
        disposables.add(coreApiHelper.getServerTime(object : ApiCallBack<ServerTimeResponse> {
            override fun onSuccess(serverTimeResponse: ServerTimeResponse) {
                activeView?.apply {
                    hideWheelProgress()
                    showServerTime(serverTimeResponse)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                }
            }
        }))
    }

    override fun refreshHome() {
        // Quests are checked only while the session reports an active parcel.
        if (!session.hasActiveParcel()) return
        disposables.add(coreApiHelper.getQuestStatus(object : ApiCallBack<QuestCompletionStatusRoot> {
            override fun onSuccess(questStatusRoot: QuestCompletionStatusRoot) {
                processQuests(questStatusRoot.data)
            }

            // A failed quest request shows nothing.
            override fun onError(t: Throwable) {
            }
        }))
    }

    override fun updatePreferDestination(preferDestinationStatus: PreferDestinationStatus, latitude: Double, longitude: Double) {
        activeView?.hideCustomDialog()
        // The body only sets zoneId; the method's status and coordinates are not put into it.
        val body = PdSelectionRequest().apply {
            zoneId = 0
        }
        disposables.add(coreApiHelper.updatePrefZonePostRequest(body, zoneUpdateCallback()))
    }

    override fun onLocationPermissionGranted() {
        activeView?.apply {
            hideCustomDialog()
            fetchDriverStatus()
        }
    }

    override fun onMapLocationChanged(latLng: LatLng) {
        // The hex lookup can start only after the JS engine reports ready, so it runs inside this
        // callback.
        surgeWebViewUtils.requestDataProcessor(object : JsEngineReadyCallBack {
            override fun onEngineReady(h3DataProcessor: H3DataProcessor) {
                // The view is read once the engine is ready; if none is attached then, no lookup
                // starts.
                activeView?.also { view ->
                    val disposable = h3DataProcessor.getHexForLatLng(latLng).subscribeOn(scheduleProvider.mainScheduler).observeOn(scheduleProvider.mainScheduler).subscribe(
                        { hexId -> view.showPickupMarker(hexId, latLng) },
                        { throwable -> eventTracker.recordException(throwable) })
                    // Kept with the other handles, so the lookup can be disposed along with them.
                    disposables.add(disposable)
                }
            }

            // An engine failure leaves the pickup marker as it was.
            override fun onEngineError() {
            }
        })
    }

    override fun sendLocationPing(locationPingRequest: LocationPingRequest) {
        // Neither outcome of the ping reaches the view.
        coreApiHelper.sendLocationPing(locationPingRequest, object : ApiCallBack<LocationUpdateResponse> {
            override fun onSuccess(locationUpdateResponse: LocationUpdateResponse) {
            }

            override fun onError(t: Throwable) {
            }

        })
    }

    override fun loadDriverStatus() {
        // Status is fetched only while a view is attached.
        activeView?.let {
            fetchDriverStatus()
        }
    }

    override fun onScreenHidden() {
        disposables.add(coreApiHelper.getPreferDestinationStatus(object : ApiCallBack<PreDestinationRoot> {
            override fun onSuccess(preDestinationRoot: PreDestinationRoot) {
                activeView?.also {
                    // Stores pd active as isGlobal AND isEligibility (true and false give false)
                    // before showing the status; a null data field shows the plain map.
                    preDestinationRoot.data?.let { status ->
                        preferredDestinationPreference.setPdActive(status.isGlobal && status.isEligibility)
                        it.showPreferDestination(status)
                    } ?: it.showMap()
                }
            }

            override fun onError(t: Throwable) {
                activeView?.showMap()
            }
        }))
    }

    /**
     * Fetches driver status, copies profile, support and wallet values into the session, then
     * hands the full status to the view.
     */
    private fun fetchDriverStatus() {
        disposables.add(coreApiHelper.checkDriverStatus(object : ApiCallBack<DriverStatus> {
            override fun onSuccess(driverStatus: DriverStatus) {
                activeView?.apply {
                    hideWheelProgress()

                    val data = driverStatus.data
                    val settings = data.settings
                    val profile = data.profile

                    // Status data is applied before any session value below is written.
                    CommonTasks.applyStatusData(data)

                    // Online state follows the profile's eligibility for deliveries.
                    session.isOnline = profile.isEligibleForDeliveries

                    // These two values are written only while no preferred language is stored; a
                    // null gender is written as -1.
                    if (TextUtils.isEmpty(session.getPreferredLanguage())) {
                        session.setCountryCode(profile.uuid)
                        session.setVolumeLevel(profile.gender ?: -1)
                    }

                    val support = data.support
                    // A null or empty support number leaves the stored value unchanged.
                    if (!support.number.isNullOrEmpty()) {
                        session.setRegistrationId(support.number)
                    }

                    session.setInitialized(settings.walletActive)

                    // Login starts only when the wallet is active and the wallet repo reports no
                    // login, so repeated status fetches do not log in again.
                    if (settings.walletActive && !IxdenixPayRepo.getInstance().isLoggedIn) {
                        loginIxdenixPay()
                    }

                    // Shown last, so the view reads a session that has already been updated.
                    showDriverStatus(driverStatus)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                    // After a failure the base error handling runs and the screen falls back to
                    // the offline state.
                    handleError(t)
                    showOffline()
                }
            }

        }))
    }

    /**
     * Builds the wallet login request from three session values and reports the outcome to the
     * view.
     */
    private fun loginIxdenixPay() {
        activeView?.hideCustomDialog()
        val loginRequest = LoginRequest()
        loginRequest.accessToken = session.getFcmToken()
        loginRequest.setEmail(session.getGcmSenderId())
        loginRequest.phone = session.getDeviceName()

        IxdenixPayRepo.getInstance().login(loginRequest, object : WalletLoginCallback {
            override fun onLoginSuccess() {
                activeView?.apply {
                    hideWheelProgress()
                    session.setReferralEnabled(true)
                    showEmptyState()
                }
            }

            override fun onError(error: ApiError) {
                activeView?.apply {
                    hideWheelProgress()
                    // Only an unauthorized error clears the flag and opens the wallet landing;
                    // other errors just hide the progress wheel.
                    if (error is UnAuthorizedError) {
                        session.setReferralEnabled(false)
                        openWalletLanding()
                    }
                }
            }

        })
    }

    /**
     * Builds the callback for a zone update: success shows surge info, failure shows the server
     * error string.
     */
    private fun zoneUpdateCallback(): ApiCallBack<ZoneUpdateRoot> {
        return object : ApiCallBack<ZoneUpdateRoot> {
            override fun onSuccess(zoneUpdateEntity: ZoneUpdateRoot) {
                activeView?.apply {
                    hideWheelProgress()
                    showSurgeInfo()
                }
            }

            override fun onError(t: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                    showMessageRes(R.string.server_error)
                }
            }
        }
    }

    /**
     * More than three quests show a count badge; otherwise titles are joined with commas, e.g. two
     * quests titled A and B give "A, B".
     */
    private fun showCompletedQuests(quests: ArrayList<QuestCompletionStatus>) {
        if (quests.size > 3) {
            activeView?.showBadgeCount(quests.size)
        } else {
            val stringBuilder = StringBuilder()
            for (status in quests) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }
                // Titles are localized with the locale held by CommonTasks.
                stringBuilder.append(status.getLocalizedTitle(CommonTasks.locale))
            }
            activeView?.showMessage(stringBuilder.toString())
        }
    }

    /**
     * Splits quests by isAchieved; an empty list does nothing.
     */
    private fun processQuests(data: ArrayList<QuestCompletionStatus>) {
        if (data.size > 0) {
            try {
                val otherQuests = ArrayList<QuestCompletionStatus>()
                val successfulQuests = ArrayList<QuestCompletionStatus>()
                for (i in 0 until data.size) {
                    val status = data[i]
                    if (status.isAchieved()) {
                        successfulQuests.add(status)
                    } else {
                        otherQuests.add(status)
                    }
                }
                // The message path runs only for unachieved quests, so showCompletedQuests never
                // receives an empty list.
                if (otherQuests.size > 0) {
                    showCompletedQuests(otherQuests)
                }
                // Achieved quests start two seconds after the message, so the reveals do not
                // overlap it.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (successfulQuests.size > 0) {
                        scheduleQuestReveal(successfulQuests)
                    }
                }, 2000L)
            } catch (e: Exception) {
                // Any exception in the split is logged and recorded, and no reveal is scheduled.
                e.printStackTrace()
                eventTracker.recordException(e)
            }
        }
    }

    private fun scheduleQuestReveal(questStatuses: ArrayList<QuestCompletionStatus>) {
        try {
            // Each quest is shown two seconds after the previous one
            for (i in questStatuses.indices) {
                // Quest 0 has zero extra delay, so with the 2000 ms delay above three achieved
                // quests appear at about 2, 4 and 6 seconds.
                Handler(Looper.getMainLooper()).postDelayed({
                    // activeView is read when each post runs, so quests due after the view
                    // detaches are skipped.
                    activeView?.showQuestCompletion(questStatuses[i])
                }, i * 2000L)
            }
        } catch (e: Exception) {
            eventTracker.recordException(e)
        }
    }

    companion object

}
