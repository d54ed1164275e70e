/*
 * Holds ride settings read by Gson and passed on as a Parcelable: a flag for each trip category,
 * the commission rate as an Int, and whether forward dispatch is enabled.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isForwardDispatchEnabled is the only var, so it can be changed on an existing instance, and the
 * other fields are fixed; each is_open_for_car_* key fills a property whose name ends in Trip.
 */
@Parcelize
data class Ride(

	@field:SerializedName("is_open_for_intercity")
	val isOpenForIntercity: Boolean,

	@field:SerializedName("ride_commission_rate")
	val rideCommissionRate: Int,

	@field:SerializedName("is_forward_dispatch_enabled")
	var isForwardDispatchEnabled: Boolean,

	@field:SerializedName("is_open_for_car_lite")
	val isOpenForCarLiteTrip: Boolean,

	@field:SerializedName("is_open_for_car_plus")
	val isOpenForCarPlusTrip: Boolean,

	@field:SerializedName("is_open_for_car_prime")
	val isOpenForCarPrimeTrip: Boolean,

	@field:SerializedName("is_open_for_car_xl")
	val isOpenForCarXlTrip: Boolean,

	@field:SerializedName("is_open_for_car_xxl")
	val isOpenForCarXxlTrip: Boolean,

	@field:SerializedName("is_open_for_rental")
	val isOpenForCarRentalTrip: Boolean
) : Parcelable
