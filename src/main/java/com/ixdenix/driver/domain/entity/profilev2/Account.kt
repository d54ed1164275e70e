/*
 * Holds a driver's account number, account type and list of account types, read from JSON by Gson
 * and passed between Android components as a Parcelable.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("account_type") val accountType: String?,
    @SerializedName("account_types") val accountTypes: List<String>,
) : Parcelable
