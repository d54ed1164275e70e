package com.ixdenix.driver.domain.entity

import androidx.annotation.DrawableRes

/**
 * The built-in icons and texts of one driver type (see DriverTypeRes.createDrawableRes), in the
 * order its callers pass them.
 */
data class DriverTypeDrawableRes(
    @DrawableRes val vehicleIcon: Int,
    @DrawableRes val magicNotificationIcon: Int,
    @DrawableRes val referralIcon: Int,
    @DrawableRes val vehicleProfileIcon: Int,
    @DrawableRes val questIcon: Int,
    private val driverTypeName: LocalisedText,
    private val questDriverTypeText: LocalisedText
) {
    fun getDriverTypeName(): LocalisedText = driverTypeName

    fun getQuestDriverTypeText(): LocalisedText = questDriverTypeText
}
