/*
 * Groups the profile sections of one response into a single object. Gson fills each section from
 * the JSON key in its SerializedName annotation, and Parcelize makes the whole tree Parcelable.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Property names can change without touching parsing, since only the annotation values must match
 * the JSON keys; the visibility section is read from "visibility" into optionVisibility.
 */
@Parcelize
data class ProfileData(

	@field:SerializedName("account")
	val account: Account,

	@field:SerializedName("config")
	val config: Config,

	@field:SerializedName("earning")
	val earning: Earning,

	@field:SerializedName("food")
	val food: Food,

	@field:SerializedName("parcel")
	val parcel: Parcel,

	@field:SerializedName("profile")
	val profile: Profile,

	@field:SerializedName("rating")
	val rating: Rating,

	@field:SerializedName("ride")
	val ride: Ride,


	@field:SerializedName("visibility")
	val optionVisibility: OptionVisibility
) : Parcelable
