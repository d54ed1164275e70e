package com.ixdenix.driver.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores all seven constructor properties even though they are private. The
 * data class equals, hashCode and copy cover all seven too.
 */
@Parcelize
data class DriverTypeDrawableRes(
    private val vehicleProfileIconDrawable: Int,
    private val magicNotificationIconDrawable: Int,
    private val questIconDrawable: Int,
    private val commissionIconDrawable: Int,
    private val referralIconDrawable: Int,
    private val driverTypeName: LocalisedText,
    private val questDriverTypeText: LocalisedText
) : Parcelable {

    fun getCommissionIconDrawable(): Int {
        return commissionIconDrawable
    }

    fun getDriverTypeName(): LocalisedText {
        return driverTypeName
    }

    fun getMagicNotificationIconDrawable(): Int {
        return magicNotificationIconDrawable
    }

    fun getQuestDriverTypeText(): LocalisedText {
        return questDriverTypeText
    }

    fun getQuestIconDrawable(): Int {
        return questIconDrawable
    }

    fun getReferralIconDrawable(): Int {
        return referralIconDrawable
    }

    fun getVehicleProfileIconDrawable(): Int {
        return vehicleProfileIconDrawable
    }
}
