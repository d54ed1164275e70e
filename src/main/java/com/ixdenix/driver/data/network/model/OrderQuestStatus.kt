/*
 * Parses whether an order has a quest, its payment methods and whether a payment rule exists; each
 * stays null when missing.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class OrderQuestStatus : Serializable {
    @SerializedName("has_quest")
    val hasQuest: Boolean? = null

    @SerializedName("payment_methods")
    val paymentMethods: ArrayList<String>? = null

    @SerializedName("payment_rule_exists")
    val paymentRuleExists: Boolean? = null
}
