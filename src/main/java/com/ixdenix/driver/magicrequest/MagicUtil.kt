/*
 * Routes incoming push notifications into the magic-request flow. Work is done only when the
 * message is non-empty and the session flags and remote config all enable magic requests. The
 * message is then matched against PushAction patterns in order, and the first match wins. Ride and
 * food messages request server time with their order payload, and parcel messages fetch parcel
 * info. Unread ride offers show a notification.
 */
package com.ixdenix.driver.magicrequest

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.magicrequest.entity.FoodMagic
import com.ixdenix.driver.utility.CommonTasks

object MagicUtil {

    fun handleNotification(context: Context, notificationEntity: NotificationEntity, data: Bundle) {
        if (notificationEntity.message.isNullOrEmpty()) return
        with(CommonTasks) {
            // All three flags must be true; if any is false the notification is dropped with no
            // feedback.
            if (session.isMagicRequestEnabled() && session.isMagicRequestAllowed() && remoteConfigService.isMagicRequestEnabled()) {
                val handler = magicApiHandler
                val message = notificationEntity.message
                when {
                    PushAction.matchesRideOpen(message) -> {
                        handler.getServerTime(
                            context,
                            notificationEntity.pushMeta?.orderDetails,
                            "ride",
                            notificationEntity
                        )
                    }
                    PushAction.matchesFoodOpen(message) -> {
                        val foodMagic = buildFoodMagic(data)
                        handler.getServerTime(context, foodMagic, "food", notificationEntity)
                    }
                    PushAction.matchesParcelOpen(message) -> {
                        handler.getParcelInfo(context, notificationEntity)
                    }
                    PushAction.matchesRideOpenOffer(message) -> {
                        // Comparing with false means a null read flag also skips the offer
                        // notification, just like true.
                        if (notificationEntity.read == false) {
                            MagicNotification.showRideOfferNotification(
                                context,
                                notificationEntity
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns null when "order_meta" is missing, so food server time is then requested with a null
     * payload. The orderId from "order_id" overwrites whatever the JSON produced, and falls back
     * to an empty string when that key is absent.
     */
    private fun buildFoodMagic(data: Bundle): FoodMagic? {
        return if (data.containsKey("order_meta")) {
            Gson().fromJson(
                data.getString("order_meta"),
                FoodMagic::class.java
            ).apply {
                orderId = data.getString("order_id") ?: ""
            }
        } else {
            null
        }
    }

}
