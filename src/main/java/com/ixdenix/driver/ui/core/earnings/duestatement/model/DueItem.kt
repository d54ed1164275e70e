/*
 * One due statement entry, read by Gson, that also serves as a list row; its display strings are
 * worked out again from the raw fields on every read.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.formatValueCommon

data class DueItem(
    @SerializedName("balance") val balance: Double,
    @SerializedName("due") val due: Double,
    @SerializedName("logo") val logo: String,
    @SerializedName("src_id") val sourceId: String?,
    @SerializedName("src_type") val sourceType: Int?,
    @SerializedName("title") val title: String,
    @SerializedName("prev_balance") val prevBalance: Double?,
    @SerializedName("transaction_at") val transactionAt: String
) : DueStatementViewType {
    override val viewType: Int get() = DueStatementViewType.VIEW_TYPE_DUE_STATEMENT_ITEM

    /**
     * Balance and due use different formatters, while date and time both parse the same
     * transactionAt string with separate patterns.
     */
    val formattedBalance: String? get() = CommonTasks.formatAmount(balance)
    val formattedDue: String? get() = formatValueCommon(due)
    val formattedDate: String? get() = DateTimeUtils.formatTransactionTime("MMMM dd, yyyy", transactionAt)
    val formattedTime: String? get() = DateTimeUtils.formatTransactionTime("hh:mm a", transactionAt)

    /**
     * A row leads to a detail screen only when it has a non-empty source id and a non-null source
     * type.
     */
    fun hasSourceInfo(): Boolean = !sourceId.isNullOrEmpty() && sourceType != null
}
