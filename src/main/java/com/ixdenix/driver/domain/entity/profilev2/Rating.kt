/*
 * Holds the rating section: the participant count is parsed as an Int, while the rating and its
 * percentage stay as unparsed strings.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rating(

	@field:SerializedName("rating_participants")
	val ratingParticipants: Int,

	@field:SerializedName("rating_percentage")
	val ratingPercentage: String,

	@field:SerializedName("rating")
	val rating: String
) : Parcelable
