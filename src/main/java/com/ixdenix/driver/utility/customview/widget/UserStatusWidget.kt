/*
 * Shows driver account status panels. One panel covers a suspension, with its reason, remaining
 * time and an optional support-center link. The other covers verification, with a security-deposit
 * return message or prompt. The host registers a listener to hear about verification taps and the
 * end of a live countdown; taps reach it only after setupVerificationClick has run. The
 * countDownTimer field is shared between startCountdown and cancelCountdown, and cancelCountdown
 * stops the ticks and the finish callback.
 */
package com.ixdenix.driver.utility.customview.widget

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.WidgetUserStatusBinding
import com.ixdenix.driver.domain.entity.driverstatus.Cta
import com.ixdenix.driver.domain.entity.driverstatus.SuspensionStatusData
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customview.CustomTypefaceSpan
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.toMillis

class UserStatusWidget : RelativeLayout {

    private val binding = WidgetUserStatusBinding.inflate(LayoutInflater.from(context), this, true)
    private var statusListener: DriverStatusWidgetListener? = null
    /**
     * This is set only for short suspensions; each startCountdown call cancels any earlier timer
     * before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setStatusListener(driverStatusWidgetListener: DriverStatusWidgetListener) {
        this.statusListener = driverStatusWidgetListener
    }

    fun hideAccountSuspended() = binding.accountSuspendedLayout.hideView()
    fun hideVerification() = binding.verificationLayout.hideView()
    /**
     * This does nothing when no live countdown has been created.
     */
    fun cancelCountdown() = countDownTimer?.cancel()

    fun setupVerificationClick() {
        binding.verificationLayout.setOnClickListener(this::onVerificationClick)
    }

    private fun onVerificationClick(v: View) {
        statusListener?.onVerificationRequested()
    }

    fun showAccountSuspended() {
        binding.accountSuspendedLayout.visibility = VISIBLE
    }

    /**
     * Builds the text "label message" with the label in a bold face and the space plus message in
     * a regular face; the Bengali locale uses different font resources. For example, a 7-character
     * label and the message "Late" give a bold span over 0..7 and a regular span over 7..12, which
     * is the full 12-character string.
     */
    private fun setSuspensionReason(statusMessage: String) {
        val boldText = context.getString(R.string.reason_for_hold)
        val boldTypeFace =
            ResourcesCompat.getFont(
                context,
                if (CommonTasks.locale == "bn") R.font.spb_4 else R.font.geogrotesquewide_semibold
            )
        val regularTypeFace =
            ResourcesCompat.getFont(
                context,
                if (CommonTasks.locale == "bn") R.font.spb_5 else R.font.geogrotesquewide_medium
            )

        val spannableString = SpannableString("$boldText $statusMessage")
        spannableString.setSpan(
            boldTypeFace?.let { CustomTypefaceSpan("", it) },
            0,
            boldText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            regularTypeFace?.let { CustomTypefaceSpan("", it) },
            boldText.length,
            boldText.length + statusMessage.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSuspensionReason.text = spannableString
        binding.tvSuspensionReason.showView()
    }

    fun showVerification() {
        binding.verificationLayout.visibility = VISIBLE
        // When the session's verification status is 2, amountText shows the return prompt filled
        // with the verification detail; any other value shows the styled deposit message instead.
        if (CommonTasks.session.verificationStatus() == 2) {
            binding.amountText.text =
                resources.getString(R.string.do_you_want_to_return_back, CommonTasks.session.verificationDetail())
        } else {
            setVerificationText()
        }
    }

    private fun setVerificationText() {
        val returnAmn = context.getString(R.string.return_amount)
        val txtReturnSecurityMessage =
            String.format(context.getString(R.string.txt_return_security_deposit), returnAmn)
        val txtSecurityDepositSpannable = SpannableString(txtReturnSecurityMessage)
        // The amount is found by searching the formatted text, so the font span covers the first
        // place it appears.
        val returnAmountTextStart = txtReturnSecurityMessage.indexOf(returnAmn)
        val returnAmountTextEnd = returnAmountTextStart + returnAmn.length
        val boldTypeFace =
            ResourcesCompat.getFont(
                context,
                if (CommonTasks.locale == "bn") R.font.spb_6 else R.font.geogrotesquewide_regular
            )
        boldTypeFace?.let {
            txtSecurityDepositSpannable.setSpan(
                CustomTypefaceSpan("", it),
                returnAmountTextStart,
                returnAmountTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.amountText.text = txtSecurityDepositSpannable
    }

    fun setSuspendData(suspensionData: SuspensionStatusData) {
        binding.subtitleText.text = suspensionData.bodyText

        // An empty reason hides the reason line, so text from an earlier call does not stay on
        // screen.
        if (suspensionData.reason.isNotEmpty()) {
            setSuspensionReason(suspensionData.reason)
        } else {
            binding.tvSuspensionReason.hideView()
        }

        val remainingTime = suspensionData.remainingTimeInSecond
        // A countdown starts only for auto-unsuspend with a known time; otherwise tvRemainingTime
        // keeps whatever visibility it already had.
        if (suspensionData.isAutoUnsuspend && remainingTime != null) {
            startCountdown(remainingTime)
        }

        // With a CTA, its text is shown and a click opens its deep link; without one, the support
        // row is hidden.
        suspensionData.cta?.let { cta ->
            binding.valueText.text = cta.text
            binding.supportCenterLayout.showView()
            binding.supportCenterLayout.setOnClickListener { onSupportCenterClick(cta, it) }
        } ?: run { binding.supportCenterLayout.hideView() }
    }

    private fun onSupportCenterClick(cta: Cta, view: View?) {
        // The cast requires the widget to sit in an Activity context; any other context throws a
        // ClassCastException here.
        NavigationUtil.handleDeepLink(context as Activity, cta.deepLink, true)
    }

    private fun startCountdown(remainingTime: Long) {
        // Longer suspensions show a static remaining time; short ones count down live
        if (remainingTime > COUNTDOWN_THRESHOLD_SEC) {
            // Cancelling here also stops an earlier live countdown, so its ticks and its
            // onCountdownFinished no longer fire once the display is static.
            countDownTimer?.cancel()
            setRemainingTime(remainingTime, false)
        } else {
            countDownTimer?.cancel()
            countDownTimer =
                object : CountDownTimer(remainingTime.toMillis(), TICK_INTERVAL_MS) {
                    // Integer division truncates the value, so 59,999 ms left is shown as 59
                    // seconds.
                    override fun onTick(millisUntilFinished: Long) = setRemainingTime(
                        millisUntilFinished / TICK_INTERVAL_MS,
                        true
                    )

                    // The elvis operator to Unit keeps the override's type Unit when no listener
                    // is set.
                    override fun onFinish() = statusListener?.onCountdownFinished() ?: Unit
                }.also { it.start() }
        }
        // The remaining-time line is made visible in both the static and the live branch.
        binding.tvRemainingTime.showView()
    }

    private fun setRemainingTime(remainingTime: Long, isAutoUnsuspended: Boolean) {
        // For example, 125 seconds gives 2 minutes and 5 seconds, shown as "2min " and "5sec",
        // with an empty days slot.
        if (isAutoUnsuspended) {
            val minutes: Int = remainingTime.toInt() / 60
            val seconds: Int = remainingTime.toInt() % 60
            binding.tvRemainingTime.text = context.getString(
                R.string.suspension_widget_auto_unsuspend_title,
                "",
                if (minutes > 0) "${minutes}min " else "",
                "${seconds}sec"
            )
        } else {
            // For example, 90061 seconds gives 1 day; the leftover 3661 seconds give 1 hour and 1
            // minute. The remaining seconds are dropped, and zero days or hours are left out.
            val daysInSec = 86400
            val hoursInSec = 3600L
            val minutesInSec = 60L
            val days: Int = remainingTime.toInt() / daysInSec
            val hours: Long = (remainingTime % daysInSec) / hoursInSec
            val minutes: Long = ((remainingTime % daysInSec) % hoursInSec) / minutesInSec
            binding.tvRemainingTime.text = context.getString(
                R.string.suspension_widget_auto_unsuspend_title,
                if (days > 0) "${days}days " else "",
                if (hours > 0) "${hours}hrs " else "",
                "${minutes}min"
            )
        }
    }

    companion object {
        /**
         * 600 seconds, which is ten minutes, is the longest suspension that gets a live per-second
         * countdown.
         */
        private const val COUNTDOWN_THRESHOLD_SEC = 600L
        private const val TICK_INTERVAL_MS = 1000L
    }

    interface DriverStatusWidgetListener {
        fun onVerificationRequested()
        fun onCountdownFinished()
    }
}
