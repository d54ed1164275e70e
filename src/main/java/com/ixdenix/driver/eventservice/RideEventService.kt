package com.ixdenix.driver.eventservice

import com.ixdenix.driver.domain.entity.ride.RideInfo

/**
 * Ride events; FireEvent builds the implementation, one event per method.
 */
interface RideEventService {
    fun logRideOpen()
    fun logRideClose()
    fun logRideRefresh()
    fun logRideSound()
    fun logRideMapReady()
    fun logRideCallDriver()
    fun logRideMessageSent()
    fun logRideLocation(intervalSec: Long)
    fun logRideBreak()
    fun logRideResume()
    fun logRideSos()
    fun logRideRouteChanged()
    fun logRideOtp()
    fun logRideWaitStart()
    fun logRideWaitEnd()
    fun logRidePhotoTaken()
    fun logRideSignature()
    fun logRideRestart()
    fun logRideFeedbackOpen()
    fun logRideTip()
    fun logRideInsurance()
    fun logRideNightMode()
    fun logRideOfflineMode()
    fun logRideReport()
    fun logRideConfirm()
    fun logRideAbort()
    fun logRideStart(rideId: Long)
    fun logRideArrived()
    fun logRideCancelled()
    fun logRideCompleted()
    fun logRideRated()
    fun logRideShareStart()
    fun logRideInfoViewed(vehicleType: String)
    fun logRideEta(vehicleType: String)
    fun logRideChat(vehicleType: String)
    fun logRidePickup(vehicleType: String)
    fun logRideNavigate(vehicleType: String)
    fun logRideDropoff(vehicleType: String)
    fun logRideStatus(vehicleType: String)
    fun logRideAccepted(vehicleType: String)
    fun logRideSummary(vehicleType: String)
    fun logRideTimeout()
    fun logRideDecline(vehicleType: String)
    fun logRideNotify()
    fun logRideSurge(vehicleType: String)

    // Ride-offer, rental and trip-end events that RideEventHelperImpl forwards.

    fun trackRideEnded()

    fun trackRentalOfferDetailsClicked()

    fun trackOfferConfirmed()

    fun onTripEndOptionChosen()

    fun logGoToPickupClick()

    fun trackWaitingStarted()

    fun trackWaitingConfirmed()

    fun trackSubscriptionClicked()

    fun trackSecondaryOfferConfirmed()

    fun trackRideEndConfirmed()

    fun trackRentalOpened()

    fun trackRentalOfferUpdateClicked()

    fun trackRentalFlowOpened()

    fun trackPickupStarted()

    fun trackPickupConfirmed()

    fun trackOngoingTabSelected()

    fun trackOngoingRentalDetailsClicked()

    fun trackCounterOfferSuggestionSelected()

    fun trackCounterOfferDialogClosed()

    fun trackActionCompleted()

    fun trackAcceptedTabSelected()

    fun showRideOffers()

    fun onTripEndConfirmed()

    fun onRentalEnabled()

    fun onFabTapped()

    fun logOfferPopUpClosed()

    fun logMessageClick()

    fun logGoToPickupConfirm()

    fun logCounterOfferClick()

    fun logCancelOrderClick()

    fun logAgreeOfferClick()

    fun logActiveRentalClick()

    fun trackWaiting(rideInfo: RideInfo?)

    fun trackAccepted(rideInfo: RideInfo?)

    fun trackNavigation(rideInfo: RideInfo?)

    fun trackEmergency(rideInfo: RideInfo?)

    fun trackRideCompleteClick(rideType: Int?)

    fun trackFareBreakdownClick(rideType: Int?)

    fun trackCounterOfferSubmitClicked(amount: Long?)

    fun logCounterOfferClicked(amount: Long?)

    fun logCancelOfferClicked(amount: Long?)

    fun logAcceptOfferClicked(amount: Long?)
}
