/*
 * Shows the one-time-code screen for account deletion. The OtpView stores the code and enables
 * Verify once all digits are entered, and Verify sends that code through the callback. A
 * CountDownTimer shows the time left, blocks resend while it runs, and restores resend when it
 * finishes. The host reacts to the callback by calling showInvalidOtpError or restartCountdown.
 * The callback and timeout come only from newInstance, so onCreate removes a fragment that was
 * created without them.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentAccountDeleteOtpVerificationBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.setTwoColorText
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintProgressBar
import com.ixdenix.driver.utility.customview.otpview.OtpView
import java.util.concurrent.TimeUnit

class AccountDeleteOtpVerificationFragment : BaseFragment()
{
    private var binding: FragmentAccountDeleteOtpVerificationBinding? = null

    private val getBinding: FragmentAccountDeleteOtpVerificationBinding
        get() = binding!!

    /**
     * Set only in onComplete. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var otp: String

    /**
     * Null means startCountdown returns at once, no timer runs and resend stays clickable.
     */
    private var timeoutSeconds: Int? = null

    interface AccountDeleteOtpVerificationCallback
    {
        fun onVerify(otpCode: String)
        fun onResend()
        fun onBack()
    }

    

    private var countDownTimer: CountDownTimer? = null

    private var callback: AccountDeleteOtpVerificationCallback? = null

    /**
     * The timer runs for the given number of seconds and ticks each second. While it runs, resend
     * has no listener. onFinish shows the expired text and attaches the resend listener again.
     */
    private fun startCountdown(seconds: Int?)
    {
        if (seconds == null) return
        getBinding.tvResendCode.setOnClickListener(null)

        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(seconds.toLong()), TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms gives 125 % 60 = 5 seconds and 2 minutes, so the text
                // reads "02:05". The minutes wrap after an hour.
                val seconds = (millisUntilFinished / 1000) % 60
                val minutes = (millisUntilFinished / 60000) % 60

                val min = String.format("%02d:%02d", minutes, seconds)

                val otpMessage = getString(R.string.format_sign_up_otp_timeout_message, min)
                val otpHint = getString(R.string.label_sign_up_otp_hint)

                setTwoColorText(
                    getBinding.tvResendCode,
                    otpHint,
                    otpMessage,
                    ContextCompat.getColor(requireContext(), R.color.background_alert_submitted),
                    ContextCompat.getColor(requireContext(), R.color.text_yellow)
                )
            }

            override fun onFinish() {
                getBinding.tvResendCode.setText(R.string.label_sign_up_expire_otp_hint)
                getBinding.tvResendCode.setThrottledClickListener {
                    callback?.onResend()
                }
            }
        }.apply {
            start()
        }
    }

    private fun setupViews(view: View) {
        getBinding.btnVerifyCode.setThrottledClickListener  {
            callback?.onVerify(otp)
        }
        // This listener is replaced with null straight away when timeoutSeconds is non-null. It
        // therefore stays in effect only when no countdown starts.
        getBinding.tvResendCode.setThrottledClickListener {
            callback?.onResend()
        }

        getBinding.toolbarIconIv.setThrottledClickListener {
            callback?.onBack()
        }

        // Deleting a digit hides the error and disables Verify. Completing the code stores it and
        // enables Verify again.
        getBinding.otpView.setListener(object : OtpView.OtpViewListener {
            override fun onIncomplete() {
                getBinding.verifyCodeErrorLayout.hideView()
                getBinding.btnVerifyCode.isEnabled = false
            }

            override fun onComplete(otpCode: String) {
                this@AccountDeleteOtpVerificationFragment.otp = otpCode
                getBinding.btnVerifyCode.isEnabled = true
            }

        })

        // Only when attached to an activity; touches on the view then hide the keyboard.
        activity?.let { CommonTasks.attachTouchHideKeyboard(it, view) }

        startCountdown(timeoutSeconds)

        getBinding.titleText.text = getString(
            R.string.format_sign_up_otp_title,
            CommonTasks.getSession().getDeviceName()
        )

        tintProgressBar(getBinding.verifyCodeProgress, R.color.text_brand_green)
    }

    /**
     * Verify stays disabled until the OtpView reports a complete code again through onComplete.
     */
    fun showInvalidOtpError() {
        getBinding.timerText.text = getString(R.string.label_settings_otp_incorrect)
        getBinding.verifyCodeErrorLayout.showView()
        getBinding.btnVerifyCode.isEnabled = false
    }

    fun restartCountdown(seconds: Int?) {
        startCountdown(seconds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the fragment has neither its callback nor its timeout, and the
        // host no longer holds the deletion it verifies, so it goes and the host starts over.
        if (callback == null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentAccountDeleteOtpVerificationBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Cancelling stops onTick and onFinish, which read getBinding and would throw now that the
     * binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    companion object {
        /**
         * Callback and timeout are kept in fields only, so a fragment the system makes again
         * removes itself.
         */
        fun newInstance(
            seconds: Int?,
            callback: AccountDeleteOtpVerificationCallback
        ): AccountDeleteOtpVerificationFragment {

            val fragment = AccountDeleteOtpVerificationFragment()

            fragment.callback = callback
            fragment.timeoutSeconds = seconds

            return fragment

        }
    }

}
