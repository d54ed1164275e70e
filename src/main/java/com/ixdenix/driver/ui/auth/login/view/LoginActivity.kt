/*
 * Runs the driver login screen. It collects a phone number and password and reports results back
 * through LoginView callbacks, which show errors, toggle the loading state, open dialogs or
 * navigate. onCreate inflates the binding, builds the presenter from a Dagger component and
 * attaches this view, then wires listeners and restores the saved phone. The presenter reads the
 * phoneNumber and password properties, which return the current field text. The password eye
 * toggle is set up when the field reaches one character and removed when it is emptied. Whether
 * the password is shown depends only on the field's inputType.
 */
package com.ixdenix.driver.ui.auth.login.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityLoginBinding
import com.ixdenix.driver.ui.auth.forgetpassword.main.ForgotPasswordActivity
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.login.LoginContract
import com.ixdenix.driver.ui.auth.login.di.DaggerLoginComponent
import com.ixdenix.driver.ui.auth.login.model.LoginResponse
import com.ixdenix.driver.ui.auth.signup.signupoptions.selectcountry.view.SelectCountryActivity
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.profile.accountdelete.view.BottomSheetModal
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.LocaleHelper
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.applyTopInsetPadding
import com.ixdenix.driver.utility.enableFullScreen
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher

/**
 * Acts as the view half of LoginContract and as the single click listener for every tappable view,
 * so onClick dispatches by view id.
 */
class LoginActivity : BaseActivity(), LoginContract.LoginView, View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Assigned in injectPresenter; it must be set before disableAutofill, whose catch block uses
     * presenter.eventTracker.
     */
    private lateinit var presenter: LoginContract.LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Full-screen mode is used only above Marshmallow, and the transparent bar gets the top
        // inset as padding so content is not drawn under the status bar.
        if (CommonTasks.isAboveMarshmallow()) {
            enableFullScreen(this)
            val transparentBar = findViewById<View>(R.id.transparentBar)
            transparentBar.applyTopInsetPadding()
        }

        // Order matters: the presenter must exist before disableAutofill can record an exception,
        // and restoreSavedPhone runs last, after initViews has wired the listeners.
        injectPresenter()
        disableAutofill()
        initViews()
        restoreSavedPhone()
    }

    /**
     * attachView lets the presenter call back into this activity; onDestroy undoes it with
     * detachView.
     */
    private fun injectPresenter() {
        presenter = DaggerLoginComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getLoginPresenter()
        presenter.attachView(this)
    }

    /**
     * On API 27 (O_MR1) and up, autofill is turned off for the window and all of its descendants;
     * a failure is recorded rather than crashing the screen.
     */
    private fun disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                window.decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
            } catch (ex: Exception) {
                presenter.eventTracker.recordException(ex)
            }
        }
    }

    private fun initViews() {
        val tvRegister = findViewById<TextView>(R.id.tv_register)
        val tvForgotPass = findViewById<TextView>(R.id.tv_forgot_password)
        // The error text shows the current language label, and tapping it opens the language
        // picker.
        binding.errorText.setText(CommonTasks.getLanguageStringRes())
        binding.errorText.setOnClickListener(this)
        // The password starts empty, so the watcher below first sees length 0 or 1 as the user
        // types.
        binding.passwordField.editText.setText("")
        binding.loginButton.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        tvForgotPass.setOnClickListener(this)
        binding.dividerView.setOnClickListener(this)

        binding.headerText.text = getString(R.string.lbl_beta_title, "6.6.3")

        binding.phoneField.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Any edit to the phone refreshes the field's state and hides the error card.
        binding.phoneField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.phoneField.refreshState()
                binding.cardView.visibility = View.GONE
            }
        })

        // The listener returns true for every action, so the keyboard's default action handling
        // never runs; on Next, focus moves to the password field.
        binding.phoneField.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (binding.passwordField.editText.text.isEmpty()) {
                    binding.passwordField.setText("")
                }
                binding.passwordField.editText.requestFocus()
            }
            true
        }

        // Only lengths 0 and 1 change the toggle. Typing "ab" sets up the toggle at "a" and does
        // nothing at "ab"; deleting back to "" hides it.
        binding.passwordField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when (s.length) {
                    0 -> hidePasswordToggle()
                    1 -> {
                        binding.passwordField.refreshState()
                        setupPasswordToggle()
                    }
                    else -> {}
                }
                // Any password edit dismisses the error card shown by showPasswordError or
                // showNetworkError.
                if (binding.cardView.visibility != View.GONE) {
                    binding.cardView.visibility = View.GONE
                }
            }
        })

        val parent = findViewById<View>(R.id.parent)
        CommonTasks.attachTouchHideKeyboard(this, parent)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Login is only requested while a network connection is present; otherwise the user is
            // offered a redirect to settings.
            binding.loginButton.id -> when {
                CommonTasks.isNetworkConnected(this) -> {
                    CommonTasks.hideKeyboard(this)
                    presenter.onOtpRequested()
                }
                else -> CommonDialog.showSettingsRedirectDialog(this)
            }
            // Register taps go through the presenter, which decides where to send the user.
            R.id.tv_register -> presenter.onLoginClicked()
            R.id.tv_forgot_password -> startActivity(Intent(this, ForgotPasswordActivity::class.java))
            binding.errorText.id -> showLanguageDialog()
            // The eye icon reaches this branch only while setupPasswordToggle has made this
            // activity its click listener.
            binding.passwordField.drawableRight.id -> onPasswordVisibilityClicked()
        }
    }

    /**
     * Pressing OK restarts the presenter's flow with onViewReady and clears the typed password.
     */
    override fun onFirstLoginShowDialog() {
        CommonDialog.showOkInfoDialog(
            context = this,
            title = R.string.dialog_title_restore_password,
            message = R.string.dialog_message_restore_password,
            btnConfirmLabel = R.string.dialog_positive_text_restore_password,
            isEnabledCancel = true,
            listener = object : CommonDialog.DialogOkButtonListener {
                override fun onOkClicked() {
                    presenter.onViewReady()
                    binding.passwordField.editText.setText("")
                }
            }
        )
    }

    override fun onLoginSuccess(loginResponse: LoginResponse) {
        // The button stays disabled from here on, because this screen is left either directly or
        // through the modal's continue button.
        binding.loginButton.isEnabled = false
        val permissionModel = loginResponse.data

        // Some accounts must see the verification modal before moving on
        if (permissionModel.shouldShowVerificationModal) {
            // The modal cannot be dismissed by tapping outside, so Continue is the only way
            // forward; a verificationStatus of 1 selects the "complete" message and any other
            // value selects the "incomplete" one.
            BottomSheetModal.newInstance(
                R.drawable.img_police_verification,
                title = getString(R.string.lbl_personal_police_verification),
                desc =
                    if (permissionModel.verificationStatus == 1) getString(R.string.msg_complete_police_verification_modal)
                    else getString(R.string.msg_incomplete_police_verification_modal),
                labelRightBtn = getString(R.string.btn_continue),
                cancelableOnTouchOutside = false,
                callback = object : BottomSheetModal.BottomSheetModalCallback {
                    override fun onLeftButtonClick() {
                        // no-op
                    }

                    override fun onRightButtonClick() {
                        NavigationUtil.openHomeOrPermission(this@LoginActivity)
                    }
                }
            ).show(supportFragmentManager, "bottom_sheet_modal")
            // Returning here skips the direct navigation below until the user presses Continue.
            return
        }

        NavigationUtil.openHomeOrPermission(this)
    }

    override fun navigateToHome() = NavigationUtil.openHomeOrPermission(this)

    override fun showPasswordField() {
        binding.phoneField.refreshState()
    }

    override fun showUsernameError() {
        binding.phoneField.showError(getString(R.string.pas_signup_mobile_error))
    }

    /**
     * The password error and the network error share one message card, which hides again on the
     * next edit to either field.
     */
    override fun showPasswordError() {
        binding.errorMessageText.setText(R.string.pas_login_incorrect_password)
        binding.cardView.visibility = View.VISIBLE
    }

    override fun showSignupScreen() {
        // Swaps the eye for an error icon and removes its click handling. It becomes a toggle
        // again once setupPasswordToggle runs when the length reaches 1.
        resetPasswordIcon()
        binding.passwordField.showError(getString(R.string.pas_username_doesnt_exist_please_signup))
    }

    /**
     * The button text is cleared so the progress bar can stand in for it; hideLoading restores the
     * label and enables the button.
     */
    override fun showLoading() {
        binding.loginButton.isEnabled = false
        binding.loginButton.text = ""
        binding.progressBar.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loginButton.isEnabled = true
        binding.loginButton.setText(R.string.btn_login_btn_title)
        binding.progressBar.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
    }

    override fun handleNavigateUp() = finish()

    override fun showNetworkError() {
        binding.errorMessageText.setText(R.string.error_network)
        binding.cardView.visibility = View.VISIBLE
    }

    /**
     * The dialog offers no cancel button, and OK hands off to the presenter's forgot-password
     * handling.
     */
    override fun showInvalidCredentials() {
        CommonDialog.showOkInfoDialog(
            context = this,
            title = R.string.pas_invalid_credentials,
            message = R.string.pas_invalid_credentials_message,
            btnConfirmLabel = R.string.dialog_positive_text_forgot_password,
            isEnabledCancel = false,
            listener = object : CommonDialog.DialogOkButtonListener {
                override fun onOkClicked() {
                    presenter.onForgotPasswordClicked()
                }
            }
        )
    }

    override fun showTermsScreen() {
        startActivity(Intent(this, SelectCountryActivity::class.java))
    }

    override fun navigateToOtp(otpResponse: OtpResponse, phoneNumber: String, isPasswordRequited: Boolean) {
        startActivity(ForgotPasswordActivity.createIntent(this, otpResponse, phoneNumber, isPasswordRequited))
    }

    override fun hideKeyboard2() {
        binding.passwordField.refreshState()
    }

    /**
     * Both properties read the live field text on each access, so the presenter always gets what
     * is currently typed.
     */
    override val phoneNumber: String get() = binding.phoneField.editText.text.toString()
    override val password: String get() = binding.passwordField.editText.text.toString()

    /**
     * The chosen language is applied, saved to settings and then picked up by restarting this
     * screen.
     */
    private fun showLanguageDialog() {
        CommonDialog.showLanguageDialog(
            context = this,
            languageSelectListener = object : ItemClickListener<String> {
                override fun onItemClick(languageCode: String) {
                    LocaleHelper.wrapWithLocale(this@LoginActivity, languageCode)
                    CommonTasks.getSettingsPreference().setLocale(languageCode)
                    restartActivity()
                }
            }
        )
    }

    private fun restartActivity() {
        // The same launch is replayed so it runs under the newly saved language.
        finish()
        startActivity(intent)
    }

    private fun onPasswordVisibilityClicked() {
        // Inverts the state read from inputType and rewrites the inputType, so the mask and the
        // icon change together.
        applyPasswordVisibility(!isPasswordVisible(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy so the presenter no longer holds this view.
        presenter.detachView()
    }

    /**
     * Removing the background and the listener makes the hidden toggle inert as well as invisible.
     */
    private fun hidePasswordToggle() {
        binding.passwordField.drawableRight.visibility = View.GONE
        binding.passwordField.drawableRight.background = null
        binding.passwordField.drawableRight.setOnClickListener(null)
    }

    private fun setupPasswordToggle() {
        // Reads the current visibility and redraws only the icon (updateInputType stays false), so
        // the existing masking is kept.
        val showPassword = isPasswordVisible()

        applyPasswordVisibility(showPassword)
        binding.passwordField.drawableRight.setBackgroundResource(CommonTasks.getSelectableBorderlessRes(this))
        binding.passwordField.drawableRight.setOnClickListener(this)
    }

    private fun isPasswordVisible(): Boolean {
        val currentType = binding.passwordField.editText.inputType
        // Visible only when inputType is exactly VISIBLE_PASSWORD or CLASS_TEXT; any other
        // combination counts as hidden.
        return currentType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
    }

    private fun resetPasswordIcon() {
        binding.passwordField.drawableRight.setImageResource(R.drawable.ic_error)
        binding.passwordField.drawableRight.setOnClickListener(null)
        binding.passwordField.drawableRight.background = null
    }

    private fun applyPasswordVisibility(isVisible: Boolean, updateInputType: Boolean = false) {
        val passwordField = binding.passwordField

        if (updateInputType) {
            // For example, isVisible true gives TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
            // TYPE_CLASS_TEXT with the active eye, and false gives the masked variation with the
            // invisible eye.
            passwordField.editText.inputType = (if (isVisible) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }) or InputType.TYPE_CLASS_TEXT
        }

        // Update icon
        val iconRes = if (isVisible) {
            R.drawable.ic_active_eye
        } else {
            R.drawable.ic_invisible_eye
        }
        passwordField.setDrawableRight(CommonTasks.getDrawableCompat(passwordField.context, iconRes))

        // Keep cursor at end
        passwordField.editText.setSelection(passwordField.editText.text.length)
    }

    private fun restoreSavedPhone() {
        val saved = CommonTasks.getSettingsPreference().driverPhoneNumber
        // The phone field is filled only when a non-null, non-empty number was saved; otherwise it
        // stays blank.
        if (!saved.isNullOrEmpty()) {
            binding.phoneField.setText(saved)
        }
    }

    companion object
}
