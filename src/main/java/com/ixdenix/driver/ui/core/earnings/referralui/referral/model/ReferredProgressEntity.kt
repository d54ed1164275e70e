/*
 * Gson model of one referred driver's progress, Serializable for bundles. orderCount and
 * conditionMet default to 0, while referred, targets and incentives stay null when the JSON omits
 * them.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferredProgressEntity : Serializable {
	@SerializedName("order_count")
	var orderCount: Int = 0
		private set

	@SerializedName("referred")
	var referred: Referred? = null
		private set

	@SerializedName("campaign_id")
	private var campaignId: Long? = null

	/**
	 * Kept as an Int read straight from condition_met, so callers compare numbers rather than a
	 * Boolean.
	 */
	@SerializedName("condition_met")
	var conditionMet: Int = 0
		private set

	@SerializedName("campaign_name")
	private var campaignName: String? = null

	@SerializedName("scheme_id")
	private var schemeId: Long? = null

	@SerializedName("targets")
	var targets: List<Target>? = null
		private set

	@SerializedName("incentives")
	var incentives: List<Incentive>? = null
		private set
}
