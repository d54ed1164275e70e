/*
 * Carries the boolean service and feature flags of a driver profile, read from snake_case JSON
 * keys by Gson and made Parcelable by Parcelize.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Three flags are var and can be switched in place after parsing. Some property names differ from
 * their keys, such as can_do_car_xl mapping to canDoCarMaxTrip and is_device_sleep_disable mapping
 * to the nullable isDeviceSleepPreventionEnabled, so match server fields by key.
 */
@Parcelize
data class Config(
    @SerializedName("can_do_people") val canDoPeople: Boolean,
    @SerializedName("can_do_parcels") val canDoParcels: Boolean,
    @SerializedName("can_do_food") val canDoFood: Boolean,
    @SerializedName("can_do_intercity") val canDoIntercity: Boolean,
    @SerializedName("is_show_commission_rate") val isShowCommissionRate: Boolean,
    @SerializedName("is_show_ride_forward_dispatch") val isShowRideForwardDispatch: Boolean,
    @SerializedName("is_media_tone_enable") var isMediaToneEnable: Boolean,
    @SerializedName("is_magic_request_enabled") var isMagicRequestEnabled: Boolean,
    @SerializedName("is_device_sleep_disable") var isDeviceSleepPreventionEnabled: Boolean?,
    @SerializedName("can_do_food_forward_dispatch") val canDoFoodForwardDispatch: Boolean,
    @SerializedName("can_do_car_lite") val canDoCarLiteTrip: Boolean,
    @SerializedName("can_do_car_plus") val canDoCarPlusTrip: Boolean,
    @SerializedName("can_do_car_prime") val canDoCarPrimeTrip: Boolean,
    @SerializedName("can_do_car_xl") val canDoCarMaxTrip: Boolean,
    @SerializedName("can_do_car_xxl") val canDoCarCoach: Boolean,
    @SerializedName("can_do_rental") val canDoCarRentalTrip: Boolean
) : Parcelable
