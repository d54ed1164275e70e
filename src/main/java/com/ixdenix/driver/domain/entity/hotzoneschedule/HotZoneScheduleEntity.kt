/*
 * Gson-mapped wrapper holding the list of hot zone schedule items.
 */
package com.ixdenix.driver.domain.entity.hotzoneschedule

import com.google.gson.annotations.SerializedName

class HotZoneScheduleEntity(
		@SerializedName("data")
	val data: List<HotZoneScheduleItem>? = null
)
