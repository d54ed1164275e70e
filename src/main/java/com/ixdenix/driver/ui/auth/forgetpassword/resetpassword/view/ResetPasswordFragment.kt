/*
 * Drives a two-step reset screen: the user enters an OTP sent to a phone number, then sets a new
 * password. The fragment is the view side of a presenter that Dagger builds. Taps in onClick call
 * presenter methods, and the presenter answers through the overridden view callbacks such as
 * onOtpSent, onOtpVerified and onPasswordResetSuccess. The OTP token from the arguments feeds
 * verification, and the token from the verify response feeds the reset call. A CountDownTimer
 * blocks the resend link until retryAfter seconds pass, and onDestroyView tears down the timer,
 * the presenter link and the binding.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.view

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentResetPasswordBinding
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyResponse
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.ResetPasswordContract
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.di.DaggerResetPasswordComponent
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customview.otpview.OtpView
import com.ixdenix.driver.utility.setBulletList
import com.ixdenix.driver.utility.setTwoColorText
import com.ixdenix.driver.utility.tintProgressBar
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher
import java.util.concurrent.TimeUnit

class ResetPasswordFragment : BaseFragment(), View.OnClickListener, ResetPasswordContract.ResetPasswordView {

    /**
     * Set only in readArguments, so reading it before onViewCreated, or when the fragment has no
     * arguments, throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    /**
     * Comes first from the arguments and is replaced on each onOtpSent; its token goes to the
     * verify calls.
     */
    private var otpResponse: OtpResponse? = null
    private lateinit var presenter: ResetPasswordContract.ResetPasswordPresenter
    /**
     * Stays null until onOtpVerified, and submit then sends an empty token.
     */
    private var otpVerifyResponse: OtpVerifyResponse? = null
    private var countDownTimer: CountDownTimer? = null
    private var binding: FragmentResetPasswordBinding? = null
    /**
     * Chooses between verifyOtpAndLogin and verifyOtp when the verify button is tapped; it is
     * false when the argument is absent.
     */
    private var otpVerifyOnly:Boolean = false
    /**
     * Throws when binding is null, that is before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    // Passwords need at least 6 characters and must match the confirmation
    private fun validatePasswords(
        password: String,
        confirmPassword: String
    ): Boolean {
        // The checks run in order, so a short password reports only the length message even if the
        // confirmation also differs.
        return when {
            password.length < 6 -> {
                showMessage(getString(2131954045)); false
            }
            password != confirmPassword -> {
                showMessage(getString(2131952774))
                false
            }
            else -> true
        }
    }

    private fun readArguments() {
        arguments?.let {
            // A missing phone number becomes an empty string, which keeps the lateinit field
            // initialised.
            phoneNumber = it.getString("phone_number") ?: ""
            otpResponse = it.getParcelable("otp_response")
            otpVerifyOnly = it.getBoolean("otp_verify_only")
        }
    }

    private fun setupPresenter() {
        presenter = DaggerResetPasswordComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        // Attaching here comes before any presenter callback can reach the view; detachView in
        // onDestroyView undoes it.
        presenter.attachView(this)
    }

    private fun startTimer(retry: Int?) {
        // A null retry starts no timer, so the resend link keeps the click listener set in
        // setupListeners.
        retry ?: return

        // The link ignores taps during the countdown, and onFinish restores the listener; for
        // example, retry 90 gives 90000 ms with one tick each 1000 ms.
        requireBinding.tvResendCode.setOnClickListener(null)

        val millisInFuture = TimeUnit.SECONDS.toMillis(retry.toLong())
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)

        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                requireBinding.tvResendCode.setText(2131953033)
                requireBinding.tvResendCode.setOnClickListener(this@ResetPasswordFragment)
            }

            // Shows the remaining time as mm:ss
            override fun onTick(millisUntilFinished: Long) {
                // For 125000 ms left, second is 125 % 60 = 5 and minutes is 2, which formats as
                // "02:05"; minutes wraps past 60.
                val second = (millisUntilFinished / 1000) % 60
                val minutes = (millisUntilFinished / (1000 * 60)) % 60
                val text = getString(
                    2131953034,
                    String.format("%02d:%02d", minutes, second)
                )
                requireBinding.tvResendCode.setTwoColorText(
                    getString(2131952105),
                    text, Color.parseColor("#68757E"), Color.parseColor("#152934")
                )
            }
        }
        countDownTimer?.start()
    }

    private fun setupListeners(view: View) {
        requireBinding.submitButton.setOnClickListener(this)
        requireBinding.resendButton.setOnClickListener(this)
        requireBinding.tvResendCode.setOnClickListener(this)
        requireBinding.otpDivider.setOnClickListener(this)
        // The verify button, named resendButton, is enabled only while the OTP view reports a
        // complete code.
        requireBinding.otpView.setListener(object : OtpView.OtpViewListener {
            override fun onIncomplete() {
                requireBinding.resendButton.isEnabled = false
            }

            override fun onComplete(code: String) {
                requireBinding.resendButton.isEnabled = true
            }
        })
        requireBinding.passwordField.editText.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireBinding.passwordField.refreshState()
            }
        })
        requireBinding.confirmPasswordField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                requireBinding.confirmPasswordField.refreshState()
            }
        })
        activity?.run {
            CommonTasks.attachTouchHideKeyboard(this, view)
        }
        // This must run after readArguments, since it reads otpResponse; when retryAfter is
        // present, startTimer removes the tvResendCode listener set above.
        startTimer(otpResponse?.retryAfter)

        requireBinding.titleText.text = getString(2131952852, phoneNumber)

        requireBinding.verifyCodeProgress.tintProgressBar(2131100818)
        requireBinding.passwordProgress.tintProgressBar(2131100818)
    }

    private fun setupPasswordInfo() {
        val list = ArrayList<String>()
        list.add(getString(2131954045))
        list.add(getString(2131952773))
        requireBinding.passwordInfoTextView.setBulletList(list, Color.parseColor("#3D70B2"))
    }

    /**
     * The button text is cleared so the progress bar stands in for it; onPasswordResetError
     * reverses each of these steps.
     */
    override fun showResetLoading() {
        requireBinding.submitButton.isEnabled = false
        requireBinding.submitButton.text = ""
        requireBinding.passwordProgress.isVisible = true

        requireBinding.otpDivider.isVisible = true
    }

    override fun showErrors(errorList: List<CharSequence>) {
        requireBinding.passwordErrorTextView.isVisible = true
        requireBinding.passwordInfoTextView.isVisible = false
        requireBinding.passwordErrorTextView.setBulletList(errorList, Color.parseColor("#E83330"))
    }

    override fun navigateHome() {
        NavigationUtil.openHomeOrPermission(activity)
    }

    /**
     * A single message reuses the bullet-list error view, and a null message becomes one empty
     * entry.
     */
    override fun showMessage(message: String?) {
        val list = ArrayList<CharSequence>()
        list.add(message ?: "")
        showErrors(list)
    }

    override fun onPasswordResetSuccess() {
        activity?.run {
            showMessageRes(2131952777)
            finish()
        }
    }

    override fun onPasswordResetError() {
        requireBinding.submitButton.isEnabled = true
        requireBinding.submitButton.setText(2131951788)
        requireBinding.passwordProgress.isVisible = false

        requireBinding.otpDivider.isVisible = false

    }

    override fun showError(message: String?) {
        requireBinding.backLabel.text = message
        requireBinding.contentCard.isVisible = true
    }

    /**
     * Matches on view ids from the binding; otpDivider has no branch here, so tapping it runs
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            requireBinding.tvResendCode.id -> {
                presenter.requestOtp(phoneNumber)
            }
            // Both branches send the current OTP and the token from the latest OtpResponse, with
            // an empty string when there is none.
            requireBinding.resendButton.id -> {
                if (otpVerifyOnly) {
                    val otpString = requireBinding.otpView.getOtpString()
                    val token = otpResponse?.token ?: ""
                    presenter.verifyOtpAndLogin(otpString, token, phoneNumber)
                } else {
                    val otpString = requireBinding.otpView.getOtpString()
                    val token = otpResponse?.token ?: ""
                    presenter.verifyOtp(otpString, token, phoneNumber)
                }
            }
            requireBinding.submitButton.id -> {

                val passwordString =
                    requireBinding.passwordField.editText.text.toString()
                // Both emptiness checks run before the shared return, so both fields can show
                // their errors at the same time.
                if (passwordString.isEmpty()) {
                    requireBinding.passwordField.showError(getString(2131952186))
                }
                val cnfPasswordString =
                    requireBinding.confirmPasswordField.editText.text.toString()
                if (cnfPasswordString.isEmpty()) {
                    requireBinding.confirmPasswordField
                        .showError(getString(2131952961))
                }
                if (passwordString.isEmpty() || cnfPasswordString.isEmpty()) {
                    return
                }

                if (validatePasswords(passwordString, cnfPasswordString)) {
                    // Uses the token from the verify step, not the one from the OTP request.
                    val otpToken = otpVerifyResponse?.token ?: ""
                    presenter.resetPassword(
                        phoneNumber, passwordString, otpToken,
                        requireBinding.otpView.getOtpString()
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupPresenter()
        binding = FragmentResetPasswordBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before binding is cleared stops a late tick or finish from reading a null
        // binding.
        countDownTimer?.cancel()
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupListeners(view)
        setupPasswordInfo()
    }

    companion object {

        /**
         * The bundle keys must match the ones readArguments reads.
         */
        fun newInstance(
            otpResponse: OtpResponse,
            phoneNumber: String,
            otpVerifyOnly: Boolean
        ): ResetPasswordFragment {
            return ResetPasswordFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("otp_response", otpResponse)
                bundle.putString("phone_number", phoneNumber)
                bundle.putBoolean("otp_verify_only", otpVerifyOnly)
                arguments = bundle
            }
        }
    }

    override fun onOtpSent(otpResponse: OtpResponse) {
        // The new token replaces the old one, so the next verify tap uses it, and the countdown
        // restarts from the new retryAfter.
        this.otpResponse = otpResponse
        startTimer(otpResponse.retryAfter)
        showMessageRes(2131953035)
    }

    override fun hideLoading() {
        // Mirrors showLoading and puts back the button label that showLoading cleared.
        requireBinding.resendButton.isEnabled = true
        requireBinding.resendButton.setText(2131953208)
        requireBinding.verifyCodeProgress.isVisible = false
        requireBinding.otpDivider.isVisible = false

    }

    override fun showLoading() {
        requireBinding.resendButton.isEnabled = false
        requireBinding.resendButton.text = ""
        requireBinding.verifyCodeProgress.isVisible = true
        requireBinding.otpDivider.isVisible = true

    }

    override fun onOtpVerified(otpVerifyResponse: OtpVerifyResponse) {
        this.otpVerifyResponse = otpVerifyResponse
        // Swaps the OTP buttons for the password form; the timer is cancelled because the resend
        // link is no longer in use.
        requireBinding.buttonLayout.isVisible = false
        requireBinding.formLayout.isVisible = true
        countDownTimer?.cancel()
    }
}
