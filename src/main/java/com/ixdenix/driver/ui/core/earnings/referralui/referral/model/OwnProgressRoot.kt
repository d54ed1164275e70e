/*
 * Gson wrapper whose data key holds one progress record, or null.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName

class OwnProgressRoot {
	@SerializedName("data")
	var data: OwnProgressEntity? = null
		private set
}
