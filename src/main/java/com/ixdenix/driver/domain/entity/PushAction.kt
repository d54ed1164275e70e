/*
 * Lists the push actions the app recognises, each tied to the exact string carried in a push.
 * Companion helpers test an incoming action string against one constant or against a group. Every
 * matcher compares with ==, so matching is exact and case-sensitive, and a null action gives
 * false. Group checks exist for ride, food, parcel and rental actions. The remaining constants are
 * matched only one at a time.
 */
package com.ixdenix.driver.domain.entity

/**
 * The wire string often differs from the constant name (SUBSCRIPTION_CHECK is
 * "check_subscription"), so valueOf on an incoming string will not find the constant. Compare
 * through getValue or the matchers instead.
 */
enum class PushAction(private val value: String) {
    BUZZ("buzz"),
    DAKPEON("dakpeon"),
    CHAT_OPEN("open_chat"),
    SOCKET_DISCONNECTED("socket_disconnected"),
    SUBSCRIPTION_CHECK("check_subscription"),
    QUEST_CHECK("quest_check"),
    RIDE_OPEN("open_rides"),
    RIDE_CHECK("check_ride"),
    RIDE_CANCEL("show_cancel"),
    RIDE_EDIT_DESTINATION("edit_destination"),
    RIDE_OPEN_OFFER("open_ride_offers"),
    RIDE_PAYMENT("ride_payment"),
    RIDE_WAITING_TIME("ride_waiting_time"),
    /**
     * Unlike the other values this one is uppercase, and because matching is exact, "user" does
     * not match it.
     */
    RIDE_CANCELLED_BY_USER("USER"),
    RENTAL_OPEN("open_rental"),
    RENTAL_CHECK("check_rental"),
    RENTAL_CANCEL_ORDER("cancel_rental"),
    RENTAL_CANCEL_OFFER_WITH_NO_PUSH_NOTIFICATION("cancel_rental_offer"),
    RENTAL_OPEN_OFFER("open_rental_offers"),
    PARCEL_OPEN("open_parcels"),
    PARCEL_PAYMENT("parcel_payment"),
    /**
     * This is distinct from RIDE_CANCEL's "show_cancel", and since matching is exact, a parcel
     * cancel never counts as a ride cancel.
     */
    PARCEL_CANCEL("show_canceled"),
    FOOD_OPEN("open_food"),
    FOOD_CART_UPDATE("food_update_cart"),
    FOOD_CANCEL_WITH_NO_PUSH_NOTIFICATION("cancel_food"),
    FOOD_PAYMENT("food_payment"),
    FOOD_ORDER_ACCEPTED_WITHOUT_ASSIGNMENT("food_order_accepted"),
    NOTIFICATION_SOUND_TEST("notification_sound_test"),
    DELETE_MEDIA_NOTIFICATION("action_delete_media_notification");

    fun getValue(): String {
        return value
    }

    companion object {
        /**
         * Every value is non-null, so Kotlin's == returns false for a null action rather than
         * throwing.
         */
        fun matchesRideOpen(action: String?): Boolean {
            return RIDE_OPEN.getValue() == action
        }

        fun matchesRidePayment(action: String?): Boolean {
            return RIDE_PAYMENT.getValue() == action
        }

        /**
         * Returns true for any of the eight ride actions, including the uppercase
         * cancelled-by-user value. Actions outside the ride set, such as the quest check, give
         * false.
         */
        fun matchesAnyRide(action: String?): Boolean {
            return action == RIDE_OPEN.getValue() ||
                    action == RIDE_CHECK.getValue() ||
                    action == RIDE_OPEN_OFFER.getValue() ||
                    action == RIDE_WAITING_TIME.getValue() ||
                    action == RIDE_CANCEL.getValue() ||
                    action == RIDE_PAYMENT.getValue() ||
                    action == RIDE_EDIT_DESTINATION.getValue() ||
                    action == RIDE_CANCELLED_BY_USER.getValue()
        }

        fun matchesRideWaitingTime(action: String?): Boolean {
            return RIDE_WAITING_TIME.getValue() == action
        }

        fun matchesSocketDisconnected(action: String?): Boolean {
            return SOCKET_DISCONNECTED.getValue() == action
        }

        fun matchesSubscriptionCheck(action: String?): Boolean {
            return SUBSCRIPTION_CHECK.getValue() == action
        }

        fun matchesBuzz(action: String?): Boolean {
            return BUZZ.getValue() == action
        }

        fun matchesChatOpen(action: String?): Boolean {
            return CHAT_OPEN.getValue() == action
        }

        fun matchesDakpeon(action: String?): Boolean {
            return DAKPEON.getValue() == action
        }

        fun matchesFoodCancel(action: String?): Boolean {
            return FOOD_CANCEL_WITH_NO_PUSH_NOTIFICATION.getValue() == action
        }

        fun matchesFoodCartUpdate(action: String?): Boolean {
            return FOOD_CART_UPDATE.getValue() == action
        }

        fun matchesFoodOpen(action: String?): Boolean {
            return FOOD_OPEN.getValue() == action
        }

        fun matchesFoodOrderAccepted(action: String?): Boolean {
            return FOOD_ORDER_ACCEPTED_WITHOUT_ASSIGNMENT.getValue() == action
        }

        fun matchesFoodPayment(action: String?): Boolean {
            return FOOD_PAYMENT.getValue() == action
        }

        /**
         * Returns true for any of the five food actions, including the cancel and
         * accepted-without-assignment values.
         */
        fun matchesAnyFood(action: String?): Boolean {
            return action == FOOD_OPEN.getValue() ||
                    action == FOOD_CART_UPDATE.getValue() ||
                    action == FOOD_PAYMENT.getValue() ||
                    action == FOOD_CANCEL_WITH_NO_PUSH_NOTIFICATION.getValue() ||
                    action == FOOD_ORDER_ACCEPTED_WITHOUT_ASSIGNMENT.getValue()
        }

        fun matchesNotificationSoundTest(action: String?): Boolean {
            return NOTIFICATION_SOUND_TEST.getValue() == action
        }

        fun matchesParcelCancel(action: String?): Boolean {
            return PARCEL_CANCEL.getValue() == action
        }

        fun matchesParcelOpen(action: String?): Boolean {
            return PARCEL_OPEN.getValue() == action
        }

        fun matchesParcelPayment(action: String?): Boolean {
            return PARCEL_PAYMENT.getValue() == action
        }

        /**
         * Returns true only for the three parcel actions.
         */
        fun matchesAnyParcel(action: String?): Boolean {
            return action == PARCEL_OPEN.getValue() ||
                    action == PARCEL_PAYMENT.getValue() ||
                    action == PARCEL_CANCEL.getValue()
        }

        fun matchesQuestCheck(action: String?): Boolean {
            return QUEST_CHECK.getValue() == action
        }

        fun matchesRentalCheck(action: String?): Boolean {
            return RENTAL_CHECK.getValue() == action
        }

        fun matchesRentalOpenOffer(action: String?): Boolean {
            return RENTAL_OPEN_OFFER.getValue() == action
        }

        fun matchesRentalCancelOffer(
                action: String?
        ): Boolean {
            return RENTAL_CANCEL_OFFER_WITH_NO_PUSH_NOTIFICATION.getValue() == action
        }

        fun matchesRentalOpen(action: String?): Boolean {
            return RENTAL_OPEN.getValue() == action
        }

        fun matchesRentalCancelOrder(action: String?): Boolean {
            return RENTAL_CANCEL_ORDER.getValue() == action
        }

        /**
         * Returns true for any of the five rental actions, including the offer cancel.
         */
        fun matchesAnyRental(action: String?): Boolean {
            return action == RENTAL_OPEN.getValue() ||
                    action == RENTAL_CHECK.getValue() ||
                    action == RENTAL_OPEN_OFFER.getValue() ||
                    action == RENTAL_CANCEL_ORDER.getValue() ||
                    action == RENTAL_CANCEL_OFFER_WITH_NO_PUSH_NOTIFICATION.getValue()
        }

        fun matchesRideCancel(action: String?): Boolean {
            return RIDE_CANCEL.getValue() == action
        }

        fun matchesRideCancelledByUser(action: String?): Boolean {
            return RIDE_CANCELLED_BY_USER.getValue() == action
        }

        fun matchesRideCheck(action: String?): Boolean {
            return RIDE_CHECK.getValue() == action
        }

        fun matchesRideEditDestination(actionType: String?): Boolean {
            return RIDE_EDIT_DESTINATION.getValue() == actionType
        }

        fun matchesRideOpenOffer(action: String?): Boolean {
            return RIDE_OPEN_OFFER.getValue() == action
        }

        /** A push that names an alert is one whose opening is tracked. */
        fun isTrackableAlert(alertId: String?): Boolean {
            // For example, null and "" give false, while any non-empty id, even " ", gives true.
            return !alertId.isNullOrEmpty()
        }
    }
}
