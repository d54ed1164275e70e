/*
 * Defines the JSON body for updating driver preferences, which Gson writes under the snake_case
 * keys in each annotation. Every property is nullable and defaults to null, so with Gson's default
 * settings a request carries only the preferences the caller sets.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Build it with named arguments: PreferenceUpdateRequest(isOpenForFoods = true) serializes to a
 * body holding just is_open_for_foods. maxOrderAcceptanceAmount is the only Int, and
 * isDeviceSleepPreventionEnabled is sent under the key is_device_sleep_disable.
 */
data class PreferenceUpdateRequest(
    @SerializedName("is_open_for_parcels")
    val isOpenForParcels:Boolean? = null,

    @SerializedName("is_open_for_foods")
    val isOpenForFoods:Boolean? = null,

    @SerializedName("max_order_acceptance_amount")
    val maxOrderAcceptanceAmount:Int? = null,

    @SerializedName("is_open_forward_dispatch")
    val isOpenForwardDispatch:Boolean? = null,

    @SerializedName("is_media_tone_enable")
    val isMediaToneEnable:Boolean? = null,

    @SerializedName("is_magic_request_enabled")
    val isMagicRequestEnabled:Boolean? = null,

    @SerializedName("is_device_sleep_disable")
    val isDeviceSleepPreventionEnabled:Boolean? = null,

    @SerializedName("is_open_for_intercity")
    val isOpenForIntercity:Boolean? = null,

    @SerializedName("is_food_forward_dispatch_enabled")
    val isFoodForwardDispatchEnabled:Boolean? = null,

    @SerializedName("is_open_for_car_lite")
    val isOpenForCarLiteTrip:Boolean? = null,

    @SerializedName("is_open_for_car_plus")
    val isOpenForCarPlusTrip:Boolean? = null,

    @SerializedName("is_open_for_car_prime")
    val isOpenForCarPrimeTrip:Boolean? = null,

    @SerializedName("is_open_for_car_xl")
    val isOpenForCarXlTrip:Boolean? = null,

    @SerializedName("is_open_for_car_xxl")
    val isOpenForCarXxlTrip:Boolean? = null,

    @SerializedName("is_open_for_rental")
    val isOpenForCarRentalTrip:Boolean? = null,
)
