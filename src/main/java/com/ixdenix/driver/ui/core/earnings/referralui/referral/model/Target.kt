/*
 * Gson model of one target with an integer type id and value, both 0 when absent.
 * HowItWorksActivity reads type 1 as an order count and type 2 as a duration.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Target : Serializable {
	@SerializedName("type_id")
	var typeId: Int = 0
		private set

	@SerializedName("value")
	var value: Int = 0
		private set
}
