/*
 * Gson-mapped due balance with the amount owed, a minimum payable amount, a due-statement flag, an
 * amount blocked from withdrawal and an optional message. It is read through getters and compared
 * by value.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.model

import com.google.gson.annotations.SerializedName

class Due {

    @SerializedName("amount")
    private var amount: Double = 0.0

    @SerializedName("minimum_payable_amount")
    private var minimumPayableAmount: Double = 0.0

    @SerializedName("due_statement_enabled")
    private var isDueStatementEnabled: Boolean = false

    /**
     * The field is nullable so that a JSON null can be stored; getWithdrawBlockAmount reads null
     * as 0.0.
     */
    @SerializedName("withdraw_block_amount")
    private var _withdrawBlockedAmount: Double? = 0.0

    @SerializedName("payable_message")
    private var payableMessage: String? = null

    fun getAmount() = amount

    fun getWithdrawBlockAmount() = _withdrawBlockedAmount ?: 0.0

    fun getMinimumPayableAmount() = minimumPayableAmount

    fun getPayableMessage() = payableMessage

    fun isDueStatementEnabled() = isDueStatementEnabled

    /**
     * Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
     * keeps equals consistent with the Double.hashCode values used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Due) return false

        if (amount.compareTo(other.amount) != 0) return false
        if (minimumPayableAmount.compareTo(other.minimumPayableAmount) != 0) return false
        if (isDueStatementEnabled != other.isDueStatementEnabled) return false
        if (_withdrawBlockedAmount != other._withdrawBlockedAmount) return false
        if (payableMessage != other.payableMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + minimumPayableAmount.hashCode()
        result = 31 * result + isDueStatementEnabled.hashCode()
        result = 31 * result + (_withdrawBlockedAmount?.hashCode() ?: 0)
        result = 31 * result + (payableMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Due(amount=$amount, minimumPayableAmount=$minimumPayableAmount, isDueStatementEnabled=$isDueStatementEnabled, _withdrawBlockedAmount=$_withdrawBlockedAmount, payableMessage=$payableMessage)"
    }


}
