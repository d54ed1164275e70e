/*
 * Contract for skipping or cancelling a ride, food or parcel request, and for fetching server time
 * or the active parcel before a request notification is shown.
 */
package com.ixdenix.driver.magicrequest.magichandler

import android.content.Context
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.magicrequest.entity.FoodMagic
import com.ixdenix.driver.magicrequest.entity.RideMagic

interface MagicApiHandler {
    fun cancelRide(rideMagic: RideMagic?)

    fun cancelFood(foodMagic: FoodMagic?)

    fun cancelParcel(orderEntity: ParcelEntity?)

    /**
     * order is typed Any?; the implementation expects a RideMagic when verticalType is "ride" and
     * a FoodMagic when it is "food".
     */
    fun getServerTime(
        context: Context,
        order: Any?,
        verticalType: String,
        entity: NotificationEntity
    )

    fun getParcelInfo(context: Context, entity: NotificationEntity)
}
