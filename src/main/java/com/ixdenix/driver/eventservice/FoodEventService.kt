/*
 * Declares the food-side analytics contract, with events for food screens, carts, orders and
 * delivery slots and no state or behaviour of its own. Many names also appear in CoreEventService.
 * Where the name and the parameter list both match, one override in a class implementing both
 * interfaces serves the two. Where the lists differ, they are separate overloads that each need
 * their own override.
 */
package com.ixdenix.driver.eventservice

interface FoodEventService {
    /**
     * Unlike CoreEventService.logHarborEvent, which takes no arguments, this one carries two
     * strings and a nullable flag, so a class implementing both overrides them separately.
     */
    fun logHarborEvent(first: String, second: String, flag: Boolean?)
    /**
     * Matches CoreEventService.logMeadowEvent exactly, as logCedarEvent does, so one override
     * serves both interfaces.
     */
    fun logMeadowEvent()
    fun logCedarEvent()
    fun logFalconEvent(value: String)
    fun logRiverEvent()
    fun logSummitEvent(value: String)
    fun logWillowEvent()
    /**
     * Overloads CoreEventService.logCometEvent(value) by adding a nullable Double; a caller
     * holding both types picks the overload by the number of arguments.
     */
    fun logCometEvent(value: String, number: Double?)
    fun logLanternEvent()
    fun logPebbleEvent()
    fun logCanyonEvent(value: String)
    fun logOrchidEvent()
    fun logGlacierEvent(value: String)
    fun logMapleEvent()
    /**
     * The three trailing String parameters can be swapped without a compile error; named arguments
     * keep them in order here and in logPrairieEvent, logCoralEvent and logJuniperEvent.
     */
    fun logHeronEvent(longValue: Long, first: String, second: String, third: String)
    fun logPrairieEvent(longValue: Long, first: String, second: String, third: String, fourth: String)
    fun logCoralEvent(longValue: Long, first: String, second: String, third: String)
    fun logThistleEvent(first: String, second: String)
    fun logBeaconEvent()
    fun logJuniperEvent(longValue: Long, first: String, second: String, third: String, fourth: String)
    fun logLagoonEvent(value: String)
    fun logQuartzEvent(first: String, second: String)
    fun logBirchEvent(value: String)
    fun logEmberEvent()
    fun logRavenEvent()
    fun logDuneEvent()
    fun logLaurelEvent()
    fun logOpalEvent(value: String, firstNumber: Double?, secondNumber: Double?)
    fun logSpruceEvent()
    fun logTideEvent()
    fun logAspenEvent(value: String)
    fun logMarbleEvent()
    fun logBrookEvent()
    fun logFernEvent(value: String)
    fun logKestrelEvent()
    fun logMesaEvent()
    fun logCloudEvent(first: String, second: String)
    fun logJasperEvent()
    fun logOtterEvent()
    fun logSlateEvent(value: String)
    fun logFrostEvent(value: String)
    fun logGroveEvent(value: String)
    fun logHazelEvent()
    fun logIslandEvent()
    fun logLotusEvent()
    fun logMossEvent(flag: Boolean?, first: String, second: String)

    // Food screen and slot events that FoodEventHelperImpl forwards.

    fun trackScreen(screenName: String?)

    fun trackOptionToggle(optionId: String?, itemId: String?, enabled: Boolean?)

    fun trackCartOpened()

    fun trackCartCleared()

    fun trackItemRemoved(itemId: String?)

    fun trackMenuOpened()

    fun trackRestaurantOpened(restaurantId: String?)

    fun trackCheckoutStarted()

    fun trackPriceChanged(itemId: String?, price: Double?)

    fun trackSearchOpened()

    fun trackFilterOpened()

    fun trackSearchQuery(query: String?)

    fun trackOrderPlaced()

    fun trackOrderCancelled(orderId: String?)

    fun trackPromoOpened()

    /**
     * Both ids are non-null String, so a caller must have them resolved before calling. Because
     * they share a type, the compiler cannot catch them reversed.
     */
    fun trackCouponApplied(orderId: String, restaurantId: String)

    fun trackReviewOpened()

    fun trackItemAdded(itemId: String?, itemBase: String?)

    fun trackCategoryViewed(categoryId: String?)

    fun trackAddressOpened()

    fun trackProfileOpened()

    fun trackHelpOpened()

    fun trackPaymentOpened()

    /**
     * lat and lng are both Double? and either may be null; a swapped pair still compiles.
     */
    fun trackLocationSelected(zoneId: String?, lat: Double?, lng: Double?)

    fun trackSupportOpened()

    fun trackHistoryOpened()

    fun trackBannerClicked(bannerId: String?)

    fun trackFavoritesOpened()

    fun trackNotificationsOpened()

    fun trackDealClicked(dealId: String?)

    fun trackWalletOpened()

    fun trackSettingsOpened()

    fun trackShareSent(sourceScreen: String?, channel: String?)

    fun trackCheckoutCompleted()

    fun trackOrderCompleted()

    fun trackTipAdded(amount: String?)

    fun trackRatingSelected(rating: String?)

    fun trackFeedbackSent(feedback: String?)

    fun trackSearchCleared()

    fun trackMapOpened()

    fun trackRestaurantClosed()

    fun trackPreferenceChanged(key: Boolean?, value: String?, enabled: String?)

    /**
     * trackBookNewSlotClick and trackBookNewSlotClicked are separate methods with near-identical
     * names, and the compiler accepts either, so each caller must choose the one meant for its
     * event.
     */
    fun trackBookNewSlotClick()

    fun trackBookNewSlotClicked()

    fun trackCurrentSlotView()

    fun trackFoodSlotClick()

    fun trackHelpClick()

    fun trackHistoryClick()

    fun trackNewBookingClick()

    fun trackOngoingSlotDetailsClick()

    fun trackUpcomingClick()

    fun trackUpcomingSlotDetailsClick()

    fun trackUpcomingSlotView()

    fun logSubZoneMapOpened()

    fun logBookNowClicked()

    fun logSeeSlotDetailsClicked()

    fun trackFoodHistory(serverTime: Long)

    /**
     * slotIds is a single String, so the caller encodes any number of slots into one value.
     * zoneName, subZoneName and slotIds share a type, so pass them by name.
     */
    fun trackOrderDetails(restaurantId: Long, selectedDate: String, zoneName: String, subZoneName: String, slotIds: String)

    fun trackSlotsSelected(restaurantId: Long, zoneName: String, subZoneName: String, slotIds: String)

    /**
     * Same parameter list as trackOrderDetails; trackSlotsSelected and trackReorder use that list
     * without selectedDate.
     */
    fun trackOrderUpdated(restaurantId: Long, selectedDate: String, zoneName: String, subZoneName: String, slotIds: String)

    fun trackReorder(restaurantId: Long, zoneName: String, subZoneName: String, slotIds: String)

    fun logEndShiftClicked()
}
