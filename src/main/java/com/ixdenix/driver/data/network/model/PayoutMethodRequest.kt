/*
 * Request body with an optional account type and account number, serialized as account_type and
 * account_number.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

data class PayoutMethodRequest(@SerializedName("account_type")
                               private val accountType: String? = null,
                               @SerializedName("account_number")
                               private val accountNumber: String? = null)
