/*
 * Declares the analytics hooks for food ordering and food slot booking, with one method per user
 * action or screen, each carrying only the ids, names or values for that event. Every method
 * returns Unit, and the interface imposes no call order, so implementations decide where events
 * go. The slot calls take a non-null Long restaurant id and non-null zone and subzone names, and
 * trackItemsUnavailable requires both of its String ids.
 */
package com.ixdenix.driver.utility.eventtracker.tracker

import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot

interface FoodEventHelper {
    fun trackRestaurantOpened(restaurantId: String?)
    fun trackMenuOpened()
    fun trackCategoryViewed(categoryId: String?)
    fun trackItemAdded(itemId: String?, itemBase: String?)
    /**
     * Takes the chosen date, the zone and subzone names, and the full Slot objects, not just their
     * ids.
     */
    fun trackOrderDetails(restaurantId: Long, selectedDate: String, zoneName: String, subZoneName: String, slots: List<Slot>)
    fun trackPriceChanged(itemId: String?, price: Double?)
    fun trackItemRemoved(itemId: String?)
    fun trackCartOpened()
    fun trackCartCleared()    
    fun trackCheckoutStarted()
    fun trackPaymentOpened()
    fun trackOrderPlaced()
    /**
     * Same zone, subzone and Slot list as trackOrderDetails, but without a date.
     */
    fun trackConfirmSlotBooking(restaurantId: Long, zoneName: String, subZoneName: String, slots: List<Slot>)
    /**
     * Takes only slot ids, and both the list and each id in it may be null.
     */
    fun trackSlotUnavailable(restaurantId: Long, selectedDate: String, zoneName: String, subZoneName: String, slotIds: List<String?>?)
    fun trackReorder(restaurantId: Long, zoneName: String, subZoneName: String, slots: List<Slot>)
    fun trackOrderCancelled(orderId: String?)
    /**
     * The coordinates are nullable, so a selection without a position can still be reported.
     */
    fun trackLocationSelected(zoneId: String?, lat: Double?, lng: Double?)
    fun trackRestaurantClosed()
    fun trackProfileOpened()
    fun trackAddressOpened()
    fun trackSearchQuery(query: String?)
    fun trackSearchOpened()
    fun trackFilterOpened()
    fun trackSearchCleared()
    fun trackHistoryOpened()
    fun trackFavoritesOpened()
    fun trackPromoOpened()
    fun trackItemsUnavailable(orderId: String, restaurantId: String)
    fun trackNotificationsOpened()
    fun trackWalletOpened()
    fun trackSettingsOpened()
    fun trackShareSent(sourceScreen: String?, channel: String?)
    fun trackBannerClicked(bannerId: String?)
    fun trackDealClicked(dealId: String?)
    fun trackSupportOpened()
    fun trackHelpOpened()
    fun trackReviewOpened()
    fun trackRatingSelected(rating: String?)
    fun trackFeedbackSent(feedback: String?)
    fun trackTipAdded(amount: String?)
    fun trackOrderCompleted()
    fun trackPreferenceChanged(key: Boolean?, value: String?, enabled: String?)
    fun trackMapOpened()
    fun trackCheckoutCompleted()
    fun trackScreen(screenName: String?)
    fun trackOptionToggle(optionId: String?, itemId: String?, enabled: Boolean?)

    // Food slot booking screens.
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
    fun logEndShiftClicked()
}
