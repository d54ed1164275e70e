/*
 * Handles taps on magic-request notification actions. For any non-empty action it clears
 * notifications and sound, then dispatches on the action string. The three cancel actions pass an
 * order object, read from the "order_info" extra, to the matching cancel call on
 * CommonTasks.magicApiHandler. The delete-media action only stops the notification sound.
 * Unrecognised actions still clear notifications but trigger nothing else.
 */
package com.ixdenix.driver.magicrequest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.magicrequest.entity.FoodMagic
import com.ixdenix.driver.magicrequest.entity.RideMagic
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getSerializableExtraCompat

class MagicNotificationActionReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		val intentAction = intent.action
        // A null or empty action returns at once, leaving notifications and sound untouched.
        if (intentAction?.isNotEmpty() == true) {
			CommonTasks.clearNotificationsAndSound()
            val magicApiHandler = CommonTasks.magicApiHandler

            when (intent.action) {
                "cancel_ride_action" -> magicApiHandler.cancelRide(parseRideMagic(intent))
                "cancel_parcel_action" -> magicApiHandler.cancelParcel(parseParcelEntity(intent))
                "cancel_food_action" -> magicApiHandler.cancelFood(parseFoodMagic(intent))
                PushAction.DELETE_MEDIA_NOTIFICATION.getValue() -> CommonTasks.stopNotificationSound()
            }
		}
	}

	companion object {

        /**
         * These parsers return null when the "order_info" extra is absent, and the cancel call
         * then receives null.
         */
        private fun parseRideMagic(intent: Intent): RideMagic? =
            if (intent.hasExtra("order_info")) {
                getSerializableExtraCompat(
                    intent,
                    "order_info",
                    RideMagic::class.java
                ) as RideMagic
            } else null

        private fun parseFoodMagic(intent: Intent): FoodMagic? =
            if (intent.hasExtra("order_info")) {
                getSerializableExtraCompat(
                    intent,
                    "order_info",
                    FoodMagic::class.java
                ) as FoodMagic
            } else null

        private fun parseParcelEntity(intent: Intent): ParcelEntity? =
            if (intent.hasExtra("order_info")) {
                getSerializableExtraCompat(
                    intent,
                    "order_info",
                    ParcelEntity::class.java
                ) as ParcelEntity
            } else null
	}
}
