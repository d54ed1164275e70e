/*
 * Collects a phone number, builds its presenter through Dagger and hands a sent OTP to the
 * attaching context, which must implement EnterNumberFragmentCallBack or attaching throws. On
 * submit it checks location access and a phone-format rule, then asks the presenter to send. The
 * presenter reads the number back, validates it again, toggles the loading state through
 * hideCustomDialog and hideWheelProgress, and ends in onOtpSent or an error shown inline.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentEnterNumberBinding
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.EnterNumberContract
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.di.DaggerEnterNumberComponent
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.tintProgressBar
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher

class EnterNumberFragment : BaseFragment(), View.OnClickListener,
    EnterNumberContract.EnterNumberView {

    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentEnterNumberBinding? = null

    /**
     * Set in initPresenter during onCreateView; onClick or onDestroyView before that would throw.
     */
    private lateinit var mPresenter: EnterNumberContract.EnterNumberPresenter

    private fun getBinding(): FragmentEnterNumberBinding {
        return binding!!
    }

    private var callBack: EnterNumberFragmentCallBack? = null

    private fun initPresenter() {
        mPresenter = DaggerEnterNumberComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter

        mPresenter.attachView(this)
    }

    private fun setupListeners(view: View) {

        getBinding().submitButton.setOnClickListener(this)
        // Making the divider clickable lets it take taps while it is visible during loading;
        // onClick ignores every id but the submit button's.
        getBinding().dividerView.setOnClickListener(this)

        getBinding().inputField.editText.addTextChangedListener(object : SimpleTextWatcher() {
            // Each edit refreshes the field's state and hides the inline error card.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getBinding().inputField.refreshState()
                hideErrorView()
            }
        })

        activity?.let {
            CommonTasks.attachTouchHideKeyboard(it, view)
        }

        tintProgressBar(getBinding().progressCircular, R.color.colorWhite)
    }

    private fun hideErrorView() {
        getBinding().cardContainer.visibility = View.GONE
    }

    private fun showErrorText(error: String) {
        getBinding().titleText.text = error
        getBinding().cardContainer.visibility = View.VISIBLE
    }

    override fun showInvalidNumberError() {
        getBinding().inputField.showError(getString(R.string.invalid_phone_number_fp))
    }

    override fun showEmptyNumberError() {
        getBinding().inputField.showError(getString(R.string.field_required))
    }

    /**
     * Undoes hideCustomDialog: re-enables submit, restores its label and hides the spinner and
     * divider.
     */
    override fun hideWheelProgress() {
        getBinding().submitButton.isEnabled = true
        getBinding().submitButton.setText(R.string.next)

        getBinding().progressCircular.visibility = View.GONE
        getBinding().dividerView.visibility = View.GONE
    }

    /**
     * Puts the screen into its loading state, with submit disabled and blank and the spinner and
     * divider shown until hideWheelProgress runs.
     */
    override fun hideCustomDialog() {
        getBinding().submitButton.isEnabled = false
        getBinding().submitButton.text = ""

        getBinding().progressCircular.visibility = View.VISIBLE
        getBinding().dividerView.visibility = View.VISIBLE
    }

    override fun showAccountNotFound() {
        showErrorText(getString(R.string.fp_account_not_found))
    }

    /**
     * Messages meant for a toast appear in the inline error card instead.
     */
    override fun showToast(message: String) {
        showErrorText(message)
    }

    override fun onOtpSent(otpResponse: OtpResponse, phoneNumber: String) {
        // The response can arrive after the fragment is removed, so nothing runs unless it is
        // still added; the host always receives false for isCount.
        if (isAdded) {
            hideErrorView()
            if (callBack != null) {
                callBack?.onOtpReceived(otpResponse, phoneNumber, false)
            }
        }
    }

    override val number: String
        get() {
            val number = getBinding().inputField.text.toString()
            return number.trim { it <= ' ' }
        }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is EnterNumberFragmentCallBack) {
            throw RuntimeException(context.javaClass.simpleName + " must implement EnterNumberFragmentCallBack")
        }
        callBack = context
    }

    override fun onClick(v: View) {

        if (v.id == getBinding().submitButton.id) {
            if (isLocationEnabled()) {
                val number = this.number

                // This rule is CommonTasks.isValidPhone; the presenter then applies its own length
                // rule, so a number must pass both.
                if (number.isEmpty() || !CommonTasks.isValidPhone(number)) {
                    getBinding().inputField.showError(getString(R.string.invalid_number_provided))
                    return
                }
                mPresenter.sendOtp()
            } else {
                activity?.let {
                    CommonDialog.showSettingsRedirectDialog(it)
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The presenter is attached before the binding exists; it only reaches the view after
        // sendOtp, which is called only from a click once the binding is set.
        initPresenter()
        binding = FragmentEnterNumberBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is dropped, after which any getBinding call
        // throws.
        mPresenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(view)
    }

    /**
     * Implemented by the attaching context, as onAttach enforces; receives the OTP response and
     * the number as entered.
     */
    interface EnterNumberFragmentCallBack {
        fun onOtpReceived(otpResponse: OtpResponse, phoneNumber: String, isCount: Boolean)
    }
}
