/*
 * Wallet flag read from JSON; null means the key was absent, not false.
 */
package com.ixdenix.driver.domain.entity.appsetting

import com.google.gson.annotations.SerializedName

class Wallet {
    @SerializedName("is_wallet_active") val walletActive: Boolean? = null
}
