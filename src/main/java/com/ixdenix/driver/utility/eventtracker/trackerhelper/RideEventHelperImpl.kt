/*
 * Maps the ride event helper interface onto a RideEventService and forwards most calls unchanged.
 * Calls that describe a ride or carry a vehicle type id first go through resolveVehicleType, and
 * the service receives the resulting vehicle type name instead of the raw input. trackWaiting,
 * trackAccepted, trackNavigation and trackEmergency instead hand the whole RideInfo to the
 * service, while the rideType, amount and interval calls pass their values through as given.
 * Beyond the service and the session it reads for vehicle names, the class keeps no state, so it
 * sets no call order.
 */
package com.ixdenix.driver.utility.eventtracker.trackerhelper

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.eventservice.RideEventService
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper

/**
 * The session is read only by resolveVehicleType; every other method touches just the service.
 */
class RideEventHelperImpl(
    private val rideEventService: RideEventService,
    private val session: Session
) : RideEventHelper {

    // Falls back to "Car" when no type id is given; otherwise the name comes from the session's values.
    private fun resolveVehicleType(vehicleTypeId: Int?): String {
        // A null id, whether from a missing RideInfo or a missing rideType, takes this branch and
        // yields "Car" without consulting remote config.
        val serviceType = if (vehicleTypeId == null) {
            DriverType.fromId(session.buildNumber)
            "Car"
        } else {
            // Every non-null id lands here. The remote config service is fetched on each call, its
            // driver type lookup is keyed on session.appVersion and session.buildNumber, and the
            // English text of the type's name is returned, so ids 1 and 5 give the same name for
            // the same session.
            CommonTasks.getRemoteConfigService()
                .getDriverType(session.appVersion, session.buildNumber)
                .name
                .englishText
        }
        // The result is computed fresh on every call and nothing is cached, so session changes
        // show up in the next event.
        return serviceType
    }

    /**
     * Calls like this one forward one-to-one to the service method of the same name, with no
     * gating or transformation.
     */
    override fun logRideOpen() {
        rideEventService.logRideOpen()
    }

    override fun logRideClose() {
        rideEventService.logRideClose()
    }

    override fun logRideRefresh() {
        rideEventService.logRideRefresh()
    }

    override fun logRideSound() {
        rideEventService.logRideSound()
    }

    override fun logRideMapReady() {
        rideEventService.logRideMapReady()
    }

    override fun logRideCallDriver() {
        rideEventService.logRideCallDriver()
    }

    override fun logRideMessageSent() {
        rideEventService.logRideMessageSent()
    }

    /**
     * The interval in seconds passes through without validation, so zero or negative values reach
     * the service as given.
     */
    override fun logRideLocation(intervalSec: Long) {
        rideEventService.logRideLocation(intervalSec)
    }

    override fun logRideBreak() {
        rideEventService.logRideBreak()
    }

    override fun logRideResume() {
        rideEventService.logRideResume()
    }

    override fun logRideSos() {
        rideEventService.logRideSos()
    }

    override fun logRideRouteChanged() {
        rideEventService.logRideRouteChanged()
    }

    override fun logRideOtp() {
        rideEventService.logRideOtp()
    }

    override fun logRideWaitStart() {
        rideEventService.logRideWaitStart()
    }

    override fun logRideWaitEnd() {
        rideEventService.logRideWaitEnd()
    }

    override fun logRidePhotoTaken() {
        rideEventService.logRidePhotoTaken()
    }

    override fun logRideSignature() {
        rideEventService.logRideSignature()
    }

    override fun logRideRestart() {
        rideEventService.logRideRestart()
    }

    override fun logRideFeedbackOpen() {
        rideEventService.logRideFeedbackOpen()
    }

    override fun logRideTip() {
        rideEventService.logRideTip()
    }

    override fun logRideInsurance() {
        rideEventService.logRideInsurance()
    }

    override fun logRideNightMode() {
        rideEventService.logRideNightMode()
    }

    override fun logRideOfflineMode() {
        rideEventService.logRideOfflineMode()
    }

    override fun logRideReport() {
        rideEventService.logRideReport()
    }

    override fun logRideConfirm() {
        rideEventService.logRideConfirm()
    }

    override fun logRideAbort() {
        rideEventService.logRideAbort()
    }

    /**
     * The ride id is forwarded as is, and no vehicle type is resolved for this event.
     */
    override fun logRideStart(rideId: Long) {
        rideEventService.logRideStart(rideId)
    }

    override fun logRideArrived() {
        rideEventService.logRideArrived()
    }

    override fun logRideCancelled() {
        rideEventService.logRideCancelled()
    }

    override fun logRideCompleted() {
        rideEventService.logRideCompleted()
    }

    override fun logRideRated() {
        rideEventService.logRideRated()
    }

    override fun logRideShareStart() {
        rideEventService.logRideShareStart()
    }

    /**
     * A null rideInfo and a RideInfo with a null rideType both resolve to "Car" through the safe
     * call.
     */
    override fun logRideInfoViewed(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideInfoViewed(vehicleType)
    }

    /**
     * Null handling is the same as in logRideInfoViewed: no ride info means a "Car" vehicle type.
     */
    override fun logRideEta(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideEta(vehicleType)
    }

    override fun logRideChat(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideChat(vehicleType)
    }

    override fun logRidePickup(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRidePickup(vehicleType)
    }

    override fun logRideNavigate(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideNavigate(vehicleType)
    }

    override fun logRideDropoff(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideDropoff(vehicleType)
    }

    /**
     * Status events also send the resolved vehicle name, never the RideInfo itself.
     */
    override fun logRideStatus(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideStatus(vehicleType)
    }

    /**
     * The id is a non-null Int, so this always takes the remote-config branch and never the "Car"
     * fallback.
     */
    override fun logRideAccepted(vehicleTypeId: Int) {
        val vehicleType = resolveVehicleType(vehicleTypeId)
        rideEventService.logRideAccepted(vehicleType)
    }

    override fun logRideSummary(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideSummary(vehicleType)
    }

    override fun logRideTimeout(rideId: Long) {
        rideEventService.logRideTimeout()
    }

    /**
     * As in logRideAccepted, the non-null id always goes through the remote-config lookup.
     */
    override fun logRideDecline(vehicleTypeId: Int) {
        val vehicleType = resolveVehicleType(vehicleTypeId)
        rideEventService.logRideDecline(vehicleType)
    }

    override fun logRideNotify(rideId: Long) {
        rideEventService.logRideNotify()
    }

    /**
     * Surge events resolve the vehicle type from RideInfo the same way as the other RideInfo-based
     * log calls.
     */
    override fun logRideSurge(rideInfo: RideInfo?) {
        val vehicleType = resolveVehicleType(rideInfo?.rideType)
        rideEventService.logRideSurge(vehicleType)
    }

    /**
     * The parameterless track-, on-, show- and log-prefixed calls from here to
     * logActiveRentalClick forward with no vehicle type lookup.
     */
    override fun trackRideEnded() {
        rideEventService.trackRideEnded()
    }

    override fun trackRentalOfferDetailsClicked() {
        rideEventService.trackRentalOfferDetailsClicked()
    }

    override fun trackOfferConfirmed() {
        rideEventService.trackOfferConfirmed()
    }

    /**
     * onTripEndOptionChosen and onTripEndConfirmed are separate service events with no link in
     * this class; each records only its own step.
     */
    override fun onTripEndOptionChosen() {
        rideEventService.onTripEndOptionChosen()
    }

    override fun logGoToPickupClick() {
        rideEventService.logGoToPickupClick()
    }

    override fun trackWaitingStarted() {
        rideEventService.trackWaitingStarted()
    }

    override fun trackWaitingConfirmed() {
        rideEventService.trackWaitingConfirmed()
    }

    override fun trackSubscriptionClicked() {
        rideEventService.trackSubscriptionClicked()
    }

    override fun trackSecondaryOfferConfirmed() {
        rideEventService.trackSecondaryOfferConfirmed()
    }

    override fun trackRideEndConfirmed() {
        rideEventService.trackRideEndConfirmed()
    }

    override fun trackRentalOpened() {
        rideEventService.trackRentalOpened()
    }

    override fun trackRentalOfferUpdateClicked() {
        rideEventService.trackRentalOfferUpdateClicked()
    }

    override fun trackRentalFlowOpened() {
        rideEventService.trackRentalFlowOpened()
    }

    override fun trackPickupStarted() {
        rideEventService.trackPickupStarted()
    }

    override fun trackPickupConfirmed() {
        rideEventService.trackPickupConfirmed()
    }

    override fun trackOngoingTabSelected() {
        rideEventService.trackOngoingTabSelected()
    }

    override fun trackOngoingRentalDetailsClicked() {
        rideEventService.trackOngoingRentalDetailsClicked()
    }

    override fun trackCounterOfferSuggestionSelected() {
        rideEventService.trackCounterOfferSuggestionSelected()
    }

    override fun trackCounterOfferDialogClosed() {
        rideEventService.trackCounterOfferDialogClosed()
    }

    override fun trackActionCompleted() {
        rideEventService.trackActionCompleted()
    }

    override fun trackAcceptedTabSelected() {
        rideEventService.trackAcceptedTabSelected()
    }

    /**
     * showRideOffers only reports to the service and shows nothing itself.
     */
    override fun showRideOffers() {
        rideEventService.showRideOffers()
    }

    override fun onTripEndConfirmed() {
        rideEventService.onTripEndConfirmed()
    }

    override fun onRentalEnabled() {
        rideEventService.onRentalEnabled()
    }

    override fun onFabTapped() {
        rideEventService.onFabTapped()
    }

    override fun logOfferPopUpClosed() {
        rideEventService.logOfferPopUpClosed()
    }

    override fun logMessageClick() {
        rideEventService.logMessageClick()
    }

    override fun logGoToPickupConfirm() {
        rideEventService.logGoToPickupConfirm()
    }

    override fun logCounterOfferClick() {
        rideEventService.logCounterOfferClick()
    }

    override fun logCancelOrderClick() {
        rideEventService.logCancelOrderClick()
    }

    override fun logAgreeOfferClick() {
        rideEventService.logAgreeOfferClick()
    }

    override fun logActiveRentalClick() {
        rideEventService.logActiveRentalClick()
    }

    /**
     * The whole RideInfo, possibly null, goes to the service unresolved, unlike the logRide calls
     * that reduce it to a vehicle name.
     */
    override fun trackWaiting(rideInfo: RideInfo?) {
        rideEventService.trackWaiting(rideInfo)
    }

    override fun trackAccepted(rideInfo: RideInfo?) {
        rideEventService.trackAccepted(rideInfo)
    }

    override fun trackNavigation(rideInfo: RideInfo?) {
        rideEventService.trackNavigation(rideInfo)
    }

    override fun trackEmergency(rideInfo: RideInfo?) {
        rideEventService.trackEmergency(rideInfo)
    }

    /**
     * The raw nullable rideType Int is forwarded rather than a resolved name, so null stays null
     * instead of becoming "Car".
     */
    override fun trackRideCompleteClick(rideType: Int?) {
        rideEventService.trackRideCompleteClick(rideType)
    }

    override fun trackFareBreakdownClick(rideType: Int?) {
        rideEventService.trackFareBreakdownClick(rideType)
    }

    /**
     * Offer amounts are nullable Longs passed through unchanged, and this call and the three below
     * share the pattern.
     */
    override fun trackCounterOfferSubmitClicked(amount: Long?) {
        rideEventService.trackCounterOfferSubmitClicked(amount)
    }

    override fun logCounterOfferClicked(amount: Long?) {
        rideEventService.logCounterOfferClicked(amount)
    }

    override fun logCancelOfferClicked(amount: Long?) {
        rideEventService.logCancelOfferClicked(amount)
    }

    override fun logAcceptOfferClicked(amount: Long?) {
        rideEventService.logAcceptOfferClicked(amount)
    }
}
