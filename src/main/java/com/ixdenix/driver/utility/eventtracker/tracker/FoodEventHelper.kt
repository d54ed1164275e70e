package com.ixdenix.driver.utility.eventtracker.tracker

/**
 * Food-flow tracking hooks. Most ids and values are nullable, so implementations must accept
 * missing data.
 */
interface FoodEventHelper {
    fun trackRestaurantOpened(restaurantId:String)
    fun trackMenuOpened()
    fun trackCategoryViewed(categoryName:String?)
    fun trackItemAdded(itemId:String,restaurantId:String)
    /**
     * orderId is a Long while orderId1 is a nullable String. itemLs is List<*>, so its element
     * type is not checked here.
     */
    fun trackOrderDetails( orderId: Long, orderId1: String?, orderStatus: String?, orderType: String?, itemLs: List<*>?)
    fun trackPriceChanged(itemId: String?, newPrice: Double?)
    fun trackItemRemoved(itemId:String?)
    fun trackCartOpened()
    fun trackCartCleared()    
    fun trackCheckoutStarted()
    fun trackPaymentOpened()
    fun trackOrderPlaced()
    fun trackOrderEvent(orderId: Long,orderId1:String?,orderStatus:String?,itemLs:List<*>?)
    fun trackOrderUpdated(orderId: Long, orderId1: String?, orderStatus: String?, orderType: String?, itemLs: List<*>?)
    fun trackReorder( orderId: Long, orderId1: String?, orderStatus: String?, itemLs: List<*>?)
    fun trackOrderCancelled(orderId: String?)
    fun trackLocationSelected(address: String?, latitude: Double?, longitude: Double?)
    fun trackRestaurantClosed()
    fun trackProfileOpened()
    fun trackAddressOpened()
    fun trackSearchQuery(keyword:String?)
    fun trackSearchOpened()
    fun trackFilterOpened()
    fun trackSearchCleared()
    fun trackHistoryOpened()
    fun trackFavoritesOpened()
    fun trackPromoOpened()
    fun trackCouponApplied(couponCode: String, discount: String)
    fun trackNotificationsOpened()
    fun trackWalletOpened()
    fun trackSettingsOpened()
    fun trackShareSent(method: String, screen: String)
    fun trackBannerClicked(bannerId:String?)
    fun trackDealClicked(dealId:String?)
    fun trackSupportOpened()
    fun trackHelpOpened()
    fun trackReviewOpened()
    fun trackRatingSelected(value: String)
    fun trackFeedbackSent(feedbackText: String)
    fun trackTipAdded(amount: String)
    fun trackOrderCompleted()
    /**
     * value may be null, while preferenceName and context are required.
     */
    fun trackPreferenceChanged(value: Boolean?, preferenceName: String, context: String)
    fun trackMapOpened()
    fun trackCheckoutCompleted()
    fun trackScreen(name: String)
    /**
     * All three values may be null, including isSelected.
     */
    fun trackOptionToggle(parentOptionName: String?, optionName: String?, isSelected: Boolean?)

}
