/*
 * Hour range read from the gte and lte keys; both default to 0.
 */
package com.ixdenix.driver.domain.entity.hotzoneschedule

import com.google.gson.annotations.SerializedName

class Hours(
	@SerializedName("gte")
	val lowerBound: Int = 0,

	@SerializedName("lte")
	val upperBound: Int = 0
)
