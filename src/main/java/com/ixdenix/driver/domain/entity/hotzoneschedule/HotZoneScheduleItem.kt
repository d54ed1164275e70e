/*
 * Serializable schedule entry with a name, event and rules; label has no SerializedName, so Gson
 * maps it by its field name.
 */
package com.ixdenix.driver.domain.entity.hotzoneschedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HotZoneScheduleItem(
	@SerializedName("name")
	val name: String? = null,

	@SerializedName("event")
	val event: String? = null,

	@SerializedName("rules")
	val rules: List<RulesItem>? = null,

    var label: String? = null

) : Serializable
