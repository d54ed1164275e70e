/*
 * One schedule rule: an optional Hours range plus a commission percentage defaulting to 0.
 */
package com.ixdenix.driver.domain.entity.hotzoneschedule

import com.google.gson.annotations.SerializedName

class RulesItem(
	@SerializedName("hours")
	val hours: Hours? = null,

	@SerializedName("commission_pct")
	val commissionPct: Float = 0f
)
