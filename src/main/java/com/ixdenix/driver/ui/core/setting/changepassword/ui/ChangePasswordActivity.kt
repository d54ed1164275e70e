/*
 * Screen for changing the account password. It reads three password fields, checks them locally
 * and passes the current and new password to the presenter, which calls back with errors or a
 * success dialog. Errors replace the blue rules list with a red bullet list in the same place. A
 * global layout listener estimates whether the soft keyboard is open and switches the submit view
 * between a button with margins and a full-width bottom bar. The presenter is attached in
 * onCreate; in onDestroy it is detached and the listener is removed.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityChangePasswordBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.setting.changepassword.ChangePasswordContract
import com.ixdenix.driver.ui.core.setting.changepassword.di.DaggerChangePasswordComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.setBulletList
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher

import java.util.ArrayList

class ChangePasswordActivity : BaseActivity(), ChangePasswordContract.ChangePasswordView {

    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var presenter: ChangePasswordContract.ChangePasswordPresenter

    /**
     * Last keyboard state seen by checkKeyboardVisibility. The layout is changed only when this
     * flips, so repeated layout passes don't reapply it.
     */
    private var keyboardShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTitleRes(binding.toolbar, R.string.password_reset)

        initPresenter()

        setupInfoText()

        setupListeners()

        // layoutListener is declared further down, but property initializers run during
        // construction, before onCreate, so it is already set here.
        binding.activityRootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // Starts in the keyboard-closed layout, matching the initial keyboardShown = false.
        showKeyboardLayout()

        // Each watcher calls the field's refreshState on every text change, so the field's shown
        // state follows what is typed.
        binding.currentPasswordField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.currentPasswordField.refreshState()
            }
        })

        binding.newPasswordField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.newPasswordField.refreshState()
            }
        })

        binding.confirmPasswordField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.confirmPasswordField.refreshState()
            }
        })

        CommonTasks.attachTouchHideKeyboard(this, binding.activityRootView)
    }

    private fun initPresenter() {
        // Builds the component from the app-wide component returned by CommonTasks. Because the
        // module's provider is unscoped, each onCreate gets a new presenter.
        presenter = DaggerChangePasswordComponent.builder()
                .driverAppComponent(CommonTasks.getAppComponent())
                .build()
                .presenter
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        presenter.detachView()
        // The observer holds the listener, and the listener captures this activity, so it is
        // removed when the activity is destroyed.
        binding.activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardVisibility(this@ChangePasswordActivity)
    }

    private fun checkKeyboardVisibility(activity: ChangePasswordActivity) {
        val r = Rect()
        binding.activityRootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.activityRootView.rootView.height
        // The height of the window below the visible frame is taken as the keyboard height.
        // Example: for a 2000 px root with a visible bottom at 1200, the result is 800 px, above
        // the 300 px threshold (15%), so the keyboard counts as open; a 100 px gap stays below it.
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) {
            // keyboard is opened
            if (!keyboardShown) {
                resetLayout()
                keyboardShown = true
            }
        } else {
            if (keyboardShown) {
                // keyboard is closed
                showKeyboardLayout()
                keyboardShown = false
            }
        }
    }

    private fun setupListeners() {
        // The title view works as the submit control.
        binding.title.setOnClickListener { view ->
            val currentPassword = binding.currentPasswordField.text.toString()
            val newPassword = binding.newPasswordField.text.toString()
            val confirmPassword = binding.confirmPasswordField.text.toString()

            // These checks mark each empty field on its own, so several can show errors at once.
            // validateInputs then stops at the first failing rule and shows that one message in
            // the shared error list.
            if (currentPassword.isEmpty()) {
                binding.currentPasswordField.showError(getString(R.string.wrong_password))
            }
            if (newPassword.isEmpty()) {
                binding.newPasswordField.showError(getString(R.string.new_password_cant_be_empty))
            }
            if (confirmPassword.isEmpty()) {
                binding.confirmPasswordField.showError(getString(R.string.confirm_password_cant_be_empty))
            }

            if (!validateInputs(currentPassword, newPassword, confirmPassword)) return@setOnClickListener

            hideKeyboard()

            // Only the current and new password are sent; the confirmation is used only for the
            // local match check.
            presenter.changePassword(currentPassword, newPassword)
        }
    }

    private fun setupInfoText() {
        val privacyList: MutableList<CharSequence> = ArrayList()
        privacyList.add(getString(R.string.at_least_caps_and_6_digit))
        privacyList.add(getString(R.string.dont_use_same_password))

        val layoutPrivacy: TextView = binding.passwordInfoTextView
        // Mapped to String for setBulletList. showErrors uses the same helper to draw errors in
        // red.
        setBulletList(layoutPrivacy, privacyList.map { it.toString() }, Color.parseColor("#3D70B2"))
    }

    private fun showKeyboardLayout() {
        // The cast requires the title view's parent to be a RelativeLayout; any other parent would
        // throw ClassCastException here and in resetLayout.
        val params = binding.title.layoutParams as RelativeLayout.LayoutParams
        val paddingMargin = resources.getDimensionPixelOffset(R.dimen.padding_margin)
        params.setMargins(paddingMargin, 0, paddingMargin, paddingMargin)
        binding.title.layoutParams = params
        binding.title.background = getDrawableCompat(this, R.drawable.custom_button)
    }

    private fun resetLayout() {
        val params = binding.title.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        binding.title.layoutParams = params
        binding.title.background = getDrawableCompat(this, R.drawable.button_bottom_shape)
    }

    private fun validateInputs(currentPassword: String, newPassword: String, confirmPassword: String): Boolean {
        if (currentPassword.isEmpty()) {
            showErrorMessage(getString(R.string.wrong_password))
            binding.currentPasswordField.editText.requestFocus()
            return false
        }

        // Length is the only strength rule checked here. For example, "abc12" (5 characters) is
        // rejected before any request is made.
        if (newPassword.length < 6) {
            showErrorMessage(getString(R.string.at_least_caps_and_6_digit))
            return false
        }

        // This runs only after the length check, so a short password reports the length message
        // even when the two entries differ.
        if (newPassword != confirmPassword) {
            showErrorMessage(getString(R.string.password_didn_t_match))
            return false
        }

        return true
    }

    /**
     * Swaps the blue rules list for a red bullet list built from errorList.
     */
    override fun showErrors(errorList: List<CharSequence>) {
        binding.passwordErrorTextView.visibility = View.VISIBLE
        binding.passwordInfoTextView.visibility = View.GONE
        setBulletList(binding.passwordErrorTextView, errorList.map { it.toString() }, Color.parseColor("#E83330"))
    }

    override fun showErrorMessage(message: String?) {
        val errorMsgList: MutableList<CharSequence> = ArrayList()
        // A null message becomes a single empty bullet rather than skipping the error display.
        errorMsgList.add(message ?: "")
        showErrors(errorMsgList)
    }

    override fun showPasswordChangedDialog() {
        // Pressing OK finishes the activity and leaves the screen.
        CommonDialog.showOkInfoDialog(this, R.string.password_changed, R.string.description_password_changed, R.string.ok, false, object : CommonDialog.DialogOkButtonListener {
            override fun onOkClicked() {
                finish()
            }
        })
    }

    override fun handleNavigateUp() {
        finish()
    }
}
