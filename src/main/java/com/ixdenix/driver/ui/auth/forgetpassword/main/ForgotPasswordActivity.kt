/*
 * Runs the forgot-password flow inside one container view. With no OTP extra it starts at
 * EnterNumberFragment, whose onOtpReceived callback stacks ResetPasswordFragment on top; an OTP
 * extra skips straight to that step. The extra keys written by createIntent must match the ones
 * read in onCreate. System back and toolbar up both go through popFragmentOrFinish, which pops
 * only while more than one back-stack entry exists.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityForgotPasswordBinding
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.view.EnterNumberFragment
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.view.ResetPasswordFragment
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.applyTopInsetPadding
import com.ixdenix.driver.utility.enableFullScreen

class ForgotPasswordActivity : BaseActivity(), EnterNumberFragment.EnterNumberFragmentCallBack {

    private lateinit var binding: ActivityForgotPasswordBinding

    companion object {
        fun createIntent(
            context: Context,
            otpResponse: OtpResponse,
            phoneNumber: String,
            otpVerifyOnly: Boolean,
        ): Intent {
            // These key strings are read back in onCreate. Renaming one side alone makes the
            // activity fall back to number entry, an empty phone number, or a false
            // otp_verify_only flag.
            return Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra("otp_response", otpResponse)
                putExtra("phone_number", phoneNumber)
                putExtra("otp_verify_only", otpVerifyOnly)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        if (CommonTasks.isAboveMarshmallow()) {
            enableFullScreen(this)
            val root = findViewById<View>(R.id.appbar)
            root.applyTopInsetPadding()
        }

        val otpResponse = intent.getParcelableExtra<OtpResponse>("otp_response")
        val phone = intent.getStringExtra("phone_number")
        val otpVerifyOnly = intent.getBooleanExtra("otp_verify_only", false)

        // On a first start (no saved state), with no OTP extra the flow starts at number entry.
        // Otherwise it opens the reset screen directly, and a missing phone number becomes an
        // empty string.
        if (savedInstanceState == null) {
            if (otpResponse == null) {
                showEnterNumberFragment()
            } else {
                onOtpReceived(otpResponse, phone.orEmpty(), otpVerifyOnly)
            }
        }

        // The callback is enabled from the start, so every system back press goes through
        // popFragmentOrFinish instead of the default handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragmentOrFinish()
            }
        })

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun showEnterNumberFragment() {
        // This is added without addToBackStack, so the number screen creates no back-stack entry
        // and is never popped by back.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, EnterNumberFragment().apply { arguments = Bundle() })
            .commit()
    }

    override fun onOtpReceived(otpResponse: OtpResponse, phoneNumber: String, otpVerifyOnly: Boolean) {
        // Uses add rather than replace, so the earlier fragment stays in the container under the
        // reset screen. Each call adds exactly one back-stack entry.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                ResetPasswordFragment.newInstance(otpResponse, phoneNumber, otpVerifyOnly)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun handleNavigateUp() = popFragmentOrFinish()

    /**
     * Example: after number entry and one OTP, the count is 1, so back finishes the activity. A
     * second onOtpReceived raises the count to 2, and back then pops once.
     */
    private fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 1)
            supportFragmentManager.popBackStack()
        else
            finish()
    }
}
