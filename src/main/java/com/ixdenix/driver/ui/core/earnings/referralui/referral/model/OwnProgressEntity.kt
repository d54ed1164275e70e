/*
 * Gson model of one referral progress record. The order count, referrer name, targets and
 * incentives are readable from outside, while the scheme, campaign and referrer ids and the
 * campaign name stay private.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName

class OwnProgressEntity {
	@SerializedName("scheme_id")
	private var schemeId: Long? = null

	@SerializedName("order_count")
	var orderCount: Int = 0
		private set

	@SerializedName("campaign_name")
	private var campaignName: String? = null

	@SerializedName("referrer_id")
	private var referrerId: Long? = null

	@SerializedName("referrer_type")
	private var referrerType: Long? = null

	@SerializedName("referrer_name")
	var referrerName: String? = null
		private set

	@SerializedName("campaign_id")
	private var campaignId: Long? = null

	@SerializedName("targets")
	var targets: List<Target>? = null
		private set

	@SerializedName("incentives")
	var incentives: List<Incentive>? = null
		private set
}
