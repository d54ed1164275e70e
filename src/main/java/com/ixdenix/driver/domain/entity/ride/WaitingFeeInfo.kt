/*
 * Models the server's waiting-fee timer, reading nullable JSON fields through getters that treat
 * null as 0. The server time is set locally and drives the countdown, so set serverTimeInSec
 * first. Until it is non-zero, remainingWaitTimeInSec is 0 and isWaitingTimerActive is false.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaitingFeeInfo(
    @SerializedName("fee")
    private val _waitingFeeInCent: Long? = null,

    @SerializedName("initiated_at")
    private val _waitingTimerStartedInSec: Long?,

    @SerializedName("will_be_charged_at")
    private val _waitingTimerWillExpireInSec: Long?,

    // Not read from or written to JSON; set locally from the server clock
    @Transient
    private var _serverTimeInSec: Long? = null,
) : Parcelable {

    /**
     * Half the span from start to charge time: initiated_at 1000 and will_be_charged_at 1300 give
     * 150.
     */
    val waitingDurationInSec: Long
        get() = (getWillBeChargedAtInSec() - getInitiatedAtInSec()).div(2)

    private fun getInitiatedAtInSec(): Long = _waitingTimerStartedInSec ?: 0L

    private fun getWillBeChargedAtInSec(): Long = _waitingTimerWillExpireInSec ?: 0L

    var serverTimeInSec: Long
        get() = _serverTimeInSec ?: 0L
        set(time) {
            _serverTimeInSec = time
        }

    val remainingWaitTimeInSec: Long
        get() {
            // This reduces to charge time minus server time: start 1000, charge 1300 and server
            // 1100 give 200. The result goes negative once server time passes the charge time, and
            // is 0 if any of the three values is 0.
            return if (serverTimeInSec != 0L && getInitiatedAtInSec() != 0L && getWillBeChargedAtInSec() != 0L) (getWillBeChargedAtInSec() - getInitiatedAtInSec() - (serverTimeInSec - getInitiatedAtInSec())) else 0
        }

    val waitingFeeInCent: Long get() = _waitingFeeInCent ?: 0L

    fun isWaitingTimerActive(): Boolean {
        return serverTimeInSec != 0L && getInitiatedAtInSec() != 0L && getWillBeChargedAtInSec() != 0L
    }
}
