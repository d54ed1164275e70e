/*
 * Declares the analytics contract that screens and services of the driver app call to report
 * events. It holds no state or logic, so the implementing class decides where events go and when
 * they are delivered. Most methods take no arguments and the method itself names the event, while
 * the rest carry ids, times, counts or flags. logEvent is the only method whose signature takes an
 * event name and a Bundle, so it can send an event that has no method of its own.
 */
package com.ixdenix.driver.eventservice

import android.os.Bundle

interface CoreEventService {
    fun logHarborEvent()

    fun logMeadowEvent()

    fun logCedarEvent()

    fun logFalconEvent()

    /**
     * params is nullable, so a caller may log an event with no parameters at all; implementations
     * have to accept a null Bundle rather than assume an empty one.
     */
    fun logEvent(eventName: String, params: Bundle?)

    fun logSummitEvent()

    fun logWillowEvent()

    fun logCometEvent(value: String)

    fun logLanternEvent()

    fun logPebbleEvent(value: String)

    /**
     * The Long comes first and the Int second, the same order as logOpalEvent, logAspenEvent,
     * logSunEvent and logLakeEvent. Kotlin does not widen an Int variable to Long, so callers
     * convert it with toLong().
     */
    fun logCanyonEvent(longValue: Long, intValue: Int)

    fun logOrchidEvent()

    fun logGlacierEvent()

    fun logMapleEvent()

    fun logHeronEvent()

    fun logPrairieEvent()

    fun logCoralEvent(value: String)

    fun logThistleEvent(longValue: Long)

    fun logBeaconEvent()

    fun logJuniperEvent()

    fun logLagoonEvent()

    fun logQuartzEvent()

    fun logBirchEvent()

    fun logEmberEvent()

    fun logRavenEvent(value: String)

    fun logDuneEvent(longValue: Long)

    fun logLaurelEvent(value: String)

    fun logOpalEvent(longValue: Long, intValue: Int)

    fun logSpruceEvent()

    fun logTideEvent()

    fun logAspenEvent(longValue: Long, intValue: Int)

    fun logMarbleEvent()

    fun logBrookEvent()

    fun logFernEvent()

    fun logKestrelEvent()

    fun logMesaEvent()

    fun logCloudEvent(value: String)

    fun logJasperEvent()

    fun logOtterEvent()

    fun logSlateEvent(value: String)

    fun logFrostEvent()

    fun logGroveEvent()

    fun logHazelEvent(value: String)

    fun logIslandEvent()

    fun logLotusEvent()

    /**
     * first and second are both String, so the compiler cannot catch them swapped; named arguments
     * keep them in their declared order.
     */
    fun logMossEvent(first: String, second: String, intValue: Int)

    /**
     * optionalValue is Int?, so a caller without that number passes null rather than an invented
     * value; the three values before it are required on every call.
     */
    fun logOceanEvent(intValue: Int, firstFlag: Boolean, secondFlag: Boolean, optionalValue: Int?)

    fun logPineEvent()

    fun logReefEvent()

    fun logSageEvent(value: String)

    fun logShoreEvent()

    fun logStormEvent()

    fun logTimberEvent()

    fun logTopazEvent(value: String)

    fun logTrailEvent(longValue: Long, value: String)

    fun logTulipEvent()

    fun logValleyEvent()

    fun logVioletEvent()

    fun logWaveEvent()

    fun logWrenEvent()

    fun logYarrowEvent()

    fun logZephyrEvent()

    fun logCoveEvent()

    fun logDawnEvent()

    fun logDuskEvent()

    fun logGladeEvent()

    fun logMarshEvent(value: String)

    fun logPeakEvent()

    fun logRidgeEvent()

    fun logRobinEvent()

    fun logSandEvent()

    fun logSkyEvent()

    fun logStarEvent()

    fun logStoneEvent()

    fun logSunEvent(longValue: Long, intValue: Int)

    fun logSwanEvent()

    fun logThunderEvent()

    fun logAnchorEvent()

    fun logArrowEvent()

    fun logBasinEvent(value: String)

    fun logBridgeEvent()

    fun logCliffEvent()

    fun logCrestEvent()

    fun logFieldEvent()

    fun logFlintEvent()

    fun logForestEvent()

    fun logGarnetEvent()

    fun logHillEvent()

    fun logHorizonEvent()

    fun logIvoryEvent(value: String, intValue: Int)

    fun logJadeEvent()

    fun logLakeEvent(longValue: Long, intValue: Int)

    fun logMistEvent(value: String)

    fun logOakEvent()

    fun logOnyxEvent()

    fun logPearlEvent()

    fun logPlainEvent(value: String)

    fun logRainEvent()

    fun logWindEvent()

    fun logCinderEvent()

    /**
     * A failed location ping: the ping count so far, whether a driver is logged in, whether a trip,
     * schedule or alert keeps tracking on, and the HTTP status when the server answered.
     */
    fun sendTrackingFailure(pingCount: Int, isLoggedIn: Boolean, hasActiveState: Boolean, statusCode: Int?)

    /** A magic notification was shown for the service serviceLabel names, to the driver driverId. */
    fun logMagicNotificationShown(serviceLabel: String, driverId: Long)

    // Screen and control events that the screens report (see the callers for the moment each is sent).

    fun flush()

    /**
     * Declared beside flush with the same empty signature; the interface sets no difference or
     * order between the two, so the implementing class defines what each one does.
     */
    fun flushEvents()

    fun logBoostedQuestPrimaryClick()

    fun logBoostedQuestSecondaryClick()

    fun logChangePasswordClicked()

    fun logDigitalCreditView()

    fun logManageRequestClicked()

    fun logNextRangeClick()

    fun logPermissionSettingClicked()

    fun logPoliciesClick()

    fun logPreviousRangeClick()

    fun logProfileClick()

    fun logQuestClick()

    fun logSettingsClick()

    fun logTodaysEarningView()

    fun logTripLeaderboardSelected()

    fun logVehicleDocClick()

    fun onDeviceSleepToggled()

    fun onEarningScreenResumed()

    fun onFoodRequestToggled()

    fun onForwardDispatchToggled()

    fun onMediaToneToggled()

    fun onOverlaySettingToggled()

    fun onParcelRequestToggled()

    fun sendEarningsViewedEvent()

    fun sendInsuranceLinkClickedEvent()

    fun sendLocationMockScreenEvent()

    /**
     * Paired by name with stopOnlineService; the interface enforces no order between them, so the
     * implementation decides whether a stop before a start is allowed.
     */
    fun startOnlineService()

    fun stopOnlineService()

    fun stopService()

    fun trackAdjustDueClick()

    fun trackAppDiagnosticsClick()

    fun trackDailyPeriodSelected()

    fun trackDatePickerCancel()

    fun trackDatePickerConfirm()

    fun trackDiagnosticsOpened()

    fun trackDueStatementClick()

    fun trackFailedHistory()

    fun trackGoOnlineSwipe()

    fun trackHelpCenterClick()

    fun trackHelpOpened()

    fun trackHistoryClick()

    fun trackHotZoneScheduleClick()

    fun trackImprovementTabSelected()

    fun trackInAppTrainingClick()

    fun trackInAppTrainingOpened()

    fun trackInboxOpened()

    fun trackInsuranceClick()

    fun trackLanguageChanged()

    fun trackLeaderboardOpened()

    fun trackLiveChatOpened()

    fun trackLocationSearchClicked()

    fun trackLogoutClick()

    fun trackParcelHistory()

    fun trackPaymentsClick()

    fun trackProfileDocClick()

    fun trackQuestHistoryClick()

    fun trackReferralClick()

    fun trackRentalHistory()

    fun trackSheetClosed()

    fun trackSheetOpened()

    fun trackSuccessHistory()

    fun trackTopupHistory()

    fun trackTrainingPortalClick()

    fun trackVehicleDocClick()

    fun trackVerificationHelpClick()

    fun trackWeekPickerCancel()

    fun trackWeekPickerConfirm()

    fun trackWeeklyPeriodSelected()

    fun trackZoneConfirmed()

    fun dV2SwitchToWeekly()

    fun dV2SwitchToDaily()

    /**
     * userId and verticalType are both Int, so a swapped pair compiles; named arguments guard
     * against it, here and in logWeekPickerClick.
     */
    fun logDayPickerClick(userId: Int, verticalType: Int)

    fun logWeekPickerClick(userId: Int, verticalType: Int)

    /**
     * The id may be null, so the signature lets the click be reported without one; the other
     * nullable id parameters below follow the same rule.
     */
    fun logParcelsHistoryItemClick(hashedId: String?)

    fun logRideDetailsOpened(rideId: String?)

    fun trackEarningDetails(driverId: Long, index: Int)

    fun trackEarningsOpened(serverTime: Long)

    /**
     * The signature requires a server time but lets the order id be null, so implementations must
     * handle an event that has a time and no order.
     */
    fun trackHistoryOrderClick(serverTime: Long, orderId: String?)

    fun trackNotificationOpened(trackingId: String?)

    fun trackOrderDetailsView(trackingId: String?)

    fun trackReportClick(orderId: String?)

    fun trackTripDetailOpened(orderId: String?)

    fun logPreferredDestinationClicked()

    /**
     * Same name and parameter list as FoodEventService.trackFoodHistory, so a class implementing
     * both interfaces satisfies the two with a single override.
     */
    fun trackFoodHistory(serverTime: Long)
}
