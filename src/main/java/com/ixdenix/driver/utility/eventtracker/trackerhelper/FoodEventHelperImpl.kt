/*
 * Maps the food event helper interface onto a FoodEventService, and most calls are forwarded
 * unchanged, nullable arguments included. The slot-related calls differ: they take Slot lists or
 * id lists and flatten them into one comma-separated string of slot ids before calling the
 * service, so the service gets text rather than objects. Several helper methods map to a service
 * method with another name; for example, trackConfirmSlotBooking goes to trackSlotsSelected and
 * trackSlotUnavailable goes to trackOrderUpdated. The class holds no state beyond the service, so
 * it sets no call order.
 */
package com.ixdenix.driver.utility.eventtracker.trackerhelper

import com.ixdenix.driver.eventservice.FoodEventService
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot
import com.ixdenix.driver.utility.eventtracker.tracker.FoodEventHelper

/**
 * The only dependency; each method delegates to it and nothing is cached between calls.
 */
class FoodEventHelperImpl(
    private val foodEventService: FoodEventService
) : FoodEventHelper {

    /**
     * Null screen names are not filtered here and reach the service as null.
     */
    override fun trackScreen(screenName: String?) {
        foodEventService.trackScreen(screenName)
    }

    /**
     * The nullable Boolean keeps three states, so null passes through as distinct from false.
     */
    override fun trackOptionToggle(optionId: String?, itemId: String?, enabled: Boolean?) {
        foodEventService.trackOptionToggle(optionId, itemId, enabled)
    }

    override fun trackCartOpened() {
        foodEventService.trackCartOpened()
    }

    override fun trackCartCleared() {
        foodEventService.trackCartCleared()
    }

    override fun trackItemRemoved(itemId: String?) {
        foodEventService.trackItemRemoved(itemId)
    }

    override fun trackMenuOpened() {
        foodEventService.trackMenuOpened()
    }

    override fun trackRestaurantOpened(restaurantId: String?) {
        foodEventService.trackRestaurantOpened(restaurantId)
    }

    override fun trackCheckoutStarted() {
        foodEventService.trackCheckoutStarted()
    }

    /**
     * The price arrives as a nullable Double and is sent without rounding or formatting.
     */
    override fun trackPriceChanged(itemId: String?, price: Double?) {
        foodEventService.trackPriceChanged(itemId, price)
    }

    override fun trackSearchOpened() {
        foodEventService.trackSearchOpened()
    }

    override fun trackFilterOpened() {
        foodEventService.trackFilterOpened()
    }

    override fun trackSearchQuery(query: String?) {
        foodEventService.trackSearchQuery(query)
    }

    override fun trackOrderPlaced() {
        foodEventService.trackOrderPlaced()
    }

    override fun trackOrderCancelled(orderId: String?) {
        foodEventService.trackOrderCancelled(orderId)
    }

    override fun trackPromoOpened() {
        foodEventService.trackPromoOpened()
    }

    /**
     * Joins the slotId values with commas and no trailing separator: slots with ids 4, 7 and 9
     * give "4,7,9", and a single slot gives just its id; for an empty list lastIndex is -1 and the
     * loop never runs.
     */
    private fun joinSlotIds(slots: List<Slot>): String {
        val lastIndex = slots.size - 1
        val builder = StringBuilder()
        slots.forEachIndexed { index, slot ->
            builder.append(slot.slotId)
            // Comparing against lastIndex skips the comma after the final element only.
            if (index != lastIndex) builder.append(",")
        }
        return builder.toString()
    }

    /**
     * The joined slot id string replaces the list, while the date and zone names pass through as
     * given.
     */
    override fun trackOrderDetails(
        restaurantId: Long,
        selectedDate: String,
        zoneName: String,
        subZoneName: String,
        slots: List<Slot>
    ) {
        foodEventService.trackOrderDetails(
            restaurantId,
            selectedDate,
            zoneName,
            subZoneName,
            joinSlotIds(slots)
        )
    }

    /**
     * Both ids are required Strings and go to the service in the order they arrive.
     */
    override fun trackItemsUnavailable(orderId: String, restaurantId: String) {
        foodEventService.trackCouponApplied(orderId, restaurantId)
    }

    override fun trackReviewOpened() {
        foodEventService.trackReviewOpened()
    }

    /**
     * Uses the same flattening as trackOrderDetails but without a date, and sends it to the
     * service's slot-selection call.
     */
    override fun trackConfirmSlotBooking(
        restaurantId: Long,
        zoneName: String,
        subZoneName: String,
        slots: List<Slot>
    ) {
        foodEventService.trackSlotsSelected(
            restaurantId,
            zoneName,
            subZoneName,
            joinSlotIds(slots)
        )
    }

    /**
     * Takes raw ids instead of Slot objects, so it joins them inline rather than through
     * joinSlotIds.
     */
    override fun trackSlotUnavailable(
        restaurantId: Long,
        selectedDate: String,
        zoneName: String,
        subZoneName: String,
        slotIds: List<String?>?
    ) {
        // A null list sends no event at all, unlike an empty list, which still calls the service
        // with no ids.
        if (slotIds == null) {
            return
        }
        val lastIndex = slotIds.size - 1
        val builder = StringBuilder()
        slotIds.forEachIndexed { index, slotId ->
            builder.append(slotId)
            // A null element inside the list is appended as the text null, so the ids "3" and null
            // give "3,null".
            if (index != lastIndex) builder.append(",")
        }
        val joinedSlotIds = builder.toString()
        foodEventService.trackOrderUpdated(
            restaurantId,
            selectedDate,
            zoneName,
            subZoneName,
            joinedSlotIds
        )
    }

    /**
     * Reorders carry the same restaurant, zone and joined slot data as a booking confirmation.
     */
    override fun trackReorder(
        restaurantId: Long,
        zoneName: String,
        subZoneName: String,
        slots: List<Slot>
    ) {
        foodEventService.trackReorder(
            restaurantId,
            zoneName,
            subZoneName,
            joinSlotIds(slots)
        )
    }

    override fun trackItemAdded(itemId: String?, itemBase: String?) {
        foodEventService.trackItemAdded(itemId, itemBase)
    }

    override fun trackCategoryViewed(categoryId: String?) {
        foodEventService.trackCategoryViewed(categoryId)
    }

    override fun trackAddressOpened() {
        foodEventService.trackAddressOpened()
    }

    override fun trackProfileOpened() {
        foodEventService.trackProfileOpened()
    }

    override fun trackHelpOpened() {
        foodEventService.trackHelpOpened()
    }

    override fun trackPaymentOpened() {
        foodEventService.trackPaymentOpened()
    }

    /**
     * Latitude and longitude stay nullable Doubles and are not range-checked here.
     */
    override fun trackLocationSelected(zoneId: String?, lat: Double?, lng: Double?) {
        foodEventService.trackLocationSelected(zoneId, lat, lng)
    }

    override fun trackSupportOpened() {
        foodEventService.trackSupportOpened()
    }

    override fun trackHistoryOpened() {
        foodEventService.trackHistoryOpened()
    }

    override fun trackBannerClicked(bannerId: String?) {
        foodEventService.trackBannerClicked(bannerId)
    }

    override fun trackFavoritesOpened() {
        foodEventService.trackFavoritesOpened()
    }

    override fun trackNotificationsOpened() {
        foodEventService.trackNotificationsOpened()
    }

    override fun trackDealClicked(dealId: String?) {
        foodEventService.trackDealClicked(dealId)
    }

    override fun trackWalletOpened() {
        foodEventService.trackWalletOpened()
    }

    override fun trackSettingsOpened() {
        foodEventService.trackSettingsOpened()
    }

    override fun trackShareSent(sourceScreen: String?, channel: String?) {
        foodEventService.trackShareSent(sourceScreen, channel)
    }

    override fun trackCheckoutCompleted() {
        foodEventService.trackCheckoutCompleted()
    }

    override fun trackOrderCompleted() {
        foodEventService.trackOrderCompleted()
    }

    /**
     * The tip amount is a nullable String here, so no numeric check happens before forwarding.
     */
    override fun trackTipAdded(amount: String?) {
        foodEventService.trackTipAdded(amount)
    }

    override fun trackRatingSelected(rating: String?) {
        foodEventService.trackRatingSelected(rating)
    }

    override fun trackFeedbackSent(feedback: String?) {
        foodEventService.trackFeedbackSent(feedback)
    }

    override fun trackSearchCleared() {
        foodEventService.trackSearchCleared()
    }

    override fun trackMapOpened() {
        foodEventService.trackMapOpened()
    }

    override fun trackRestaurantClosed() {
        foodEventService.trackRestaurantClosed()
    }

    override fun trackPreferenceChanged(key: Boolean?, value: String?, enabled: String?) {
        foodEventService.trackPreferenceChanged(key, value, enabled)
    }

    /**
     * trackBookNewSlotClick and trackBookNewSlotClicked are separate service calls, and each
     * forwards only to its own name.
     */
    override fun trackBookNewSlotClick() {
        foodEventService.trackBookNewSlotClick()
    }

    override fun trackBookNewSlotClicked() {
        foodEventService.trackBookNewSlotClicked()
    }

    override fun trackCurrentSlotView() {
        foodEventService.trackCurrentSlotView()
    }

    override fun trackFoodSlotClick() {
        foodEventService.trackFoodSlotClick()
    }

    override fun trackHelpClick() {
        foodEventService.trackHelpClick()
    }

    override fun trackHistoryClick() {
        foodEventService.trackHistoryClick()
    }

    override fun trackNewBookingClick() {
        foodEventService.trackNewBookingClick()
    }

    override fun trackOngoingSlotDetailsClick() {
        foodEventService.trackOngoingSlotDetailsClick()
    }

    override fun trackUpcomingClick() {
        foodEventService.trackUpcomingClick()
    }

    override fun trackUpcomingSlotDetailsClick() {
        foodEventService.trackUpcomingSlotDetailsClick()
    }

    override fun trackUpcomingSlotView() {
        foodEventService.trackUpcomingSlotView()
    }

    /**
     * The log-prefixed calls follow the same plain forwarding as the track-prefixed ones.
     */
    override fun logSubZoneMapOpened() {
        foodEventService.logSubZoneMapOpened()
    }

    override fun logBookNowClicked() {
        foodEventService.logBookNowClicked()
    }

    override fun logSeeSlotDetailsClicked() {
        foodEventService.logSeeSlotDetailsClicked()
    }

    override fun logEndShiftClicked() {
        foodEventService.logEndShiftClicked()
    }
}
