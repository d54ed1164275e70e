/*
 * Holds a quest's conditions, parsed by Gson and Parcelable. Quest.geoCoverage falls back to this
 * geoCoverage list when the quest itself has no top-level geo_coverage.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestCondition(
    @SerializedName("payment_methods")
    val paymentMethods:List<String>?,

    @SerializedName("payment_rule_exists")
    val paymentRuleExists:Boolean,

    @SerializedName("steps")
    val steps:List<QuestStep>?,

    @SerializedName("geo_coverage")
    val geoCoverage:List<String>?
):Parcelable{
    override fun toString(): String {
        // Prints paymentRuleExists under the label isPaymentRuleExists and geoCoverage under the
        // label geoCoverages.
        return "QuestCondition(paymentMethods=$paymentMethods, isPaymentRuleExists=$paymentRuleExists, steps=$steps, " +
                "geoCoverages=$geoCoverage)"
    }
}
