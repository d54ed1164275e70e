/*
 * Sends one preference change at a time for the driver's request settings to the server, reports
 * each outcome to the attached view, and loads the driver profile for the screen. Every update
 * method follows the same path. It hides the view's custom dialog and builds a
 * PreferenceUpdateRequest in which fourteen of the fifteen named arguments are null and one
 * carries the caller's value. It then passes that request with an anonymous ApiCallBack to
 * coreApiHelper.updatePreferences and adds the returned disposable to the inherited disposables
 * container. Callbacks reach the view only through activeView?.run, so with no attached view their
 * whole block is skipped, including any session write inside it.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.setting.manageRequest.ManageRequestContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Presenter for the manage-request contract. Only coreApiHelper is kept as its own property; the
 * other three constructor arguments go to BaseMvpPresenter. The members session, eventTracker,
 * disposables and activeView are used here without being declared in this class.
 */
class ManageRequestPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<ManageRequestContract.ManageRequestView>(compositeDisposable, session, appEventTracker),
    ManageRequestContract.ManageRequestPresenter {

    /**
     * Sends distance as maxOrderAcceptanceAmount, the only non-null argument. For example,
     * selectRequestDistance(5) sends 5, and a response with success true ends in
     * showNotifications(true). Distance is not checked here, so zero or negative values are sent
     * as given.
     */
    override fun selectRequestDistance(distance: Int) {
        // The dialog is closed before the request starts, so it is already gone whichever callback
        // later runs.
        activeView?.hideCustomDialog()
        // Adding the returned disposable to the CompositeDisposable means that disposing the
        // container also disposes this request.
        disposables.add(
            coreApiHelper.updatePreferences(
                PreferenceUpdateRequest(
                    isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = distance, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                    isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                    isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
                object : ApiCallBack<CommonResponse> {
                    // Every success and error callback of the update methods calls
                    // hideWheelProgress, so the wheel is cleared on both outcomes.
                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView?.run {
                            hideWheelProgress()
                            // The server's own success flag is passed on, so a response that
                            // arrives without an error but with success false still shows as a
                            // failure.
                            showNotifications(commonResponse.success)
                        }
                    }

                    // The error path splits on the throwable's type: an ErrorModel is shown only
                    // as showNotifications(false), and any other throwable goes to handleError.
                    override fun onError(throwable: Throwable) {
                        activeView?.run {
                            hideWheelProgress()
                            when (throwable) {
                                is ErrorModel -> {
                                    showNotifications(false)
                                }
                                else -> {
                                    handleError(throwable)
                                }
                            }
                        }
                    }
                })
        )
    }

    /**
     * Sends enabled as isMagicRequestEnabled. On success the value is copied into
     * session.isLocationTracking and the same value is passed to showRequestSound.
     */
    override fun toggleNotifications(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null,
                isMagicRequestEnabled = enabled, isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null,
                isOpenForCarPlusTrip = null, isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        // The session write sits inside activeView?.run, so it happens only when a
                        // view is attached when the callback runs. A failed request leaves
                        // session.isLocationTracking unchanged.
                        session.isLocationTracking = enabled
                        hideWheelProgress()
                        showRequestSound(enabled)
                    }

                }

                // This method has no ErrorModel branch; every failure goes to handleError.
                override fun onError(throwable: Throwable) {
                    activeView?.run {
                        hideWheelProgress()
                        handleError(throwable)
                    }
                }

            })
        // Holding the disposable in a local first and adding it afterwards has the same effect as
        // the inline add used by other methods.
        disposables.add(disposable)
    }

    /**
     * Sends enabled as isOpenForFoods. Success calls showAirportRequests(true) and an ErrorModel
     * failure calls showAirportRequests(false), so the view receives the outcome of the call
     * rather than the value that was sent.
     */
    override fun toggleRequestSound(enabled: Boolean) {
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.updatePreferences(
                PreferenceUpdateRequest(
                    isOpenForParcels = null, isOpenForFoods = enabled, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                    isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                    isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView?.run {
                            hideWheelProgress()
                            // The constant true is passed here, not enabled and not
                            // commonResponse.success.
                            showAirportRequests(true)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.run {
                            hideWheelProgress()
                            when (throwable) {
                                is ErrorModel -> {
                                    showAirportRequests(false)
                                }
                                else -> {
                                    // Only failures that are not an ErrorModel call handleError
                                    // and then log the "food_setting" screen. Successes and
                                    // ErrorModel failures log nothing here.
                                    handleError(throwable)
                                    eventTracker.logScreen("food_setting")
                                }

                            }
                        }
                    }

                })
        )
    }

    /**
     * Sends enabled as isOpenForCarRentalTrip. On success the view gets
     * showParcelRequests(enabled), and then session.isTopupEnabled is set to the same value.
     */
    override fun toggleHighFare(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = enabled),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showParcelRequests(enabled)
                        // This write comes after the view update and only inside activeView?.run.
                        // With no attached view, or after a failure, the session keeps its
                        // previous value.
                        session.isTopupEnabled = enabled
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

    /**
     * Sends enabled as isOpenForCarPrimeTrip and passes it on to showSharedRides on success. Any
     * failure goes to handleError, with no ErrorModel case.
     */
    override fun toggleRoundTrips(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = enabled, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showSharedRides(enabled)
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

    /**
     * Sends enabled as isOpenForCarXlTrip and passes it on to showShortTrips on success. Failures
     * go to handleError.
     */
    override fun toggleSharedRides(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = enabled, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showShortTrips(enabled)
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

    /**
     * Sends enabled as isOpenForParcels. Success calls showHighFare(true) and an ErrorModel calls
     * showHighFare(false). Any other failure goes to handleError and then logs the
     * "parcel_setting" screen.
     */
    override fun toggleCashPayments(enabled: Boolean) {
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.updatePreferences(
                PreferenceUpdateRequest(
                    isOpenForParcels = enabled, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                    isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                    isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView?.run {
                            hideWheelProgress()
                            // As in toggleRequestSound, a constant is passed here instead of
                            // enabled, so the view learns that the call succeeded, not which value
                            // was set.
                            showHighFare(true)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.run {
                            hideWheelProgress()
                            when (throwable) {
                                is ErrorModel -> {
                                    showHighFare(false)
                                }
                                else -> {
                                    handleError(throwable)
                                    // The screen is logged after handleError and only in this
                                    // non-ErrorModel branch.
                                    eventTracker.logScreen("parcel_setting")
                                }

                            }

                        }
                    }

                })
        )
    }

    /**
     * Sends enabled as isOpenForwardDispatch and passes both the requested value and the result to
     * showRequestToggles. For example, toggleInstantRequests(true) that fails with an ErrorModel
     * ends in showRequestToggles(true, false), and a response with success true ends in
     * showRequestToggles(true, true).
     */
    override fun toggleInstantRequests(enabled: Boolean) {
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.updatePreferences(
                PreferenceUpdateRequest(
                    isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = enabled, isMediaToneEnable = null, isMagicRequestEnabled = null,
                    isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                    isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView?.run {
                            hideWheelProgress()
                            // The response's success flag is passed, not a constant, so a response
                            // without an error but with success false is reported to the view as
                            // false.
                            showRequestToggles(enabled, commonResponse.success)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.run {
                            hideWheelProgress()
                            when (throwable) {
                                is ErrorModel -> {
                                    showRequestToggles(enabled, false)
                                }
                                else -> {
                                    // Failures that are not an ErrorModel go only to handleError.
                                    // In that case showRequestToggles is not called and nothing is
                                    // logged.
                                    handleError(throwable)
                                }
                            }
                        }
                    }

                })
        )
    }

    /**
     * Sends enabled as isMediaToneEnable. On success the value is stored in
     * session.isDriverVerified before the wheel is hidden and showSettingsSaved(enabled) is
     * called.
     */
    override fun toggleAirportRequests(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = enabled, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        // The session is written before any view call and only when a view is
                        // attached; a failure leaves session.isDriverVerified as it was.
                        session.isDriverVerified = enabled
                        hideWheelProgress()
                        showSettingsSaved(enabled)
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

    /**
     * Sends enabled as isFoodForwardDispatchEnabled and passes it on to showCashPayments on
     * success.
     */
    override fun toggleScheduledRides(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = enabled, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showCashPayments(enabled)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // failures here clear the progress indicator and go to handleError
                    activeView?.run {
                        hideWheelProgress()
                        handleError(throwable)
                    }

                }

            })
        disposables.add(disposable)
    }

    /**
     * Sends enabled as isOpenForCarPlusTrip and passes it on to showInstantRequests on success.
     * Failures go to handleError.
     */
    override fun toggleParcelRequests(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = enabled,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showInstantRequests(enabled)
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

    /**
     * Sends enabled as isOpenForIntercity and passes it on to showScheduledRides on success.
     * Failures go to handleError.
     */
    override fun toggleShortTrips(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = enabled, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showScheduledRides(enabled)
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

    /**
     * Sends enabled as isOpenForCarLiteTrip and passes it on to showBikeRequests on success.
     * Failures go to handleError.
     */
    override fun toggleFemaleRiderOnly(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = enabled, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showBikeRequests(enabled)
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

    /**
     * Sends enabled as isOpenForCarXxlTrip and passes it on to showAutoAccept on success. Failures
     * go to handleError.
     */
    override fun toggleBikeRequests(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = null, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = enabled, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        showAutoAccept(enabled)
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

    /**
     * Sends enabled as isDeviceSleepPreventionEnabled. On success the value is stored in
     * session.isRideAllowed and passed on to showRoundTrips.
     */
    override fun toggleAutoAccept(enabled: Boolean) {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.updatePreferences(
            PreferenceUpdateRequest(
                isOpenForParcels = null, isOpenForFoods = null, maxOrderAcceptanceAmount = null, isOpenForwardDispatch = null, isMediaToneEnable = null, isMagicRequestEnabled = null,
                isDeviceSleepPreventionEnabled = enabled, isOpenForIntercity = null, isFoodForwardDispatchEnabled = null, isOpenForCarLiteTrip = null, isOpenForCarPlusTrip = null,
                isOpenForCarPrimeTrip = null, isOpenForCarXlTrip = null, isOpenForCarXxlTrip = null, isOpenForCarRentalTrip = null),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {
                    activeView?.run {
                        // Like the other session writes in this class, this runs only on success
                        // with a view attached, and before hideWheelProgress.
                        session.isRideAllowed = enabled
                        hideWheelProgress()
                        showRoundTrips(enabled)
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

    /**
     * Fetches the driver profile instead of sending a preference. hideProgressBar is called before
     * the request, and showProgressBar is called first in both callbacks, so the two calls bracket
     * the fetch. This method does not call hideCustomDialog or hideWheelProgress.
     */
    override fun loadSettings() {
        activeView?.hideProgressBar()
        val disposable = coreApiHelper.fetchProfile(object : ApiCallBack<DriverProfile> {
            override fun onSuccess(driverProfile: DriverProfile) {
                activeView?.run {
                    showProgressBar()
                    // The profile data is saved through CommonTasks.saveProfile before
                    // showDriverProfile runs, both inside activeView?.run. A result that arrives
                    // with no attached view is therefore neither saved nor shown.
                    CommonTasks.saveProfile(driverProfile.profileData)
                    showDriverProfile(driverProfile)
                }
            }

            // The failure path does not branch on ErrorModel and does not pass the throwable to
            // handleError; the view only gets showProgressBar followed by showProgress.
            override fun onError(t: Throwable) {
                activeView?.run {
                    showProgressBar()
                    showProgress()
                }
            }

        })
        // Added to the same disposables container as the preference requests, so disposing that
        // container also disposes the profile fetch.
        disposables.add(disposable)
    }
}
