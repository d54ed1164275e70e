/*
 * Maps an invoice creation error response in which each field is a list of messages, and picks the
 * first message to show for the phone and amount inputs.
 */
package com.ixdenix.sdk.topup.data.model.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InvoiceCreationError(
        @field:SerializedName("code") val code: String? = null,
        @field:SerializedName("amount") val amount: ArrayList<String>? = null,
        @field:SerializedName("mobile_number") val phoneNumber: ArrayList<String>? = null,
        @field:SerializedName("operator_id") val operatorId: ArrayList<String>? = null,
        @field:SerializedName("operator_type") val operatorType: ArrayList<String>? = null,
        @field:SerializedName("offer_id") val offerId: ArrayList<String>? = null,
        @field:SerializedName("due") val due: ArrayList<String>? = null
)
 {
     /**
      * First message of the first non-empty list among phone number, operator id, operator type
      * and offer id, in that order; null when all four are null or empty.
      */
     val phoneNumberError: String?
         get() = when {
             !phoneNumber.isNullOrEmpty() -> phoneNumber[0]
             !operatorId.isNullOrEmpty() -> operatorId[0]
             !operatorType.isNullOrEmpty() -> operatorType[0]
             !offerId.isNullOrEmpty() -> offerId[0]
             else -> null
         }
     fun hasAmountError() : Boolean   {
         if (!amount.isNullOrEmpty()) return true
         return false
     }

     /**
      * First amount message, or null when the list is null or empty.
      */
     fun getAmountError(): String? = if (hasAmountError()) amount?.get(0) else null

}
