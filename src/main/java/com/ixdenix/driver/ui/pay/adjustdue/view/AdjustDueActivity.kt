/*
 * Shows an outstanding due, lets the user type an amount between a minimum payable figure and the
 * full due, and launches the wallet SDK's payment screen for the invoice the presenter produces.
 * onCreate builds and attaches the presenter before asking it for the due and the subscription
 * status, and the presenter answers through showDue, showSubscriptionStatus, showInvoice and
 * showError. A RESULT_OK from the payment screen opens a thank-you dialog, which returns the paid
 * amount to the caller only when the caller supplied a minimum. The due and the subscription
 * status can arrive in either order, so pendingFocusAnimation carries the widget scroll across
 * from one callback to the other.
 */
package com.ixdenix.driver.ui.pay.adjustdue.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityAdjustDueBinding
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.Due
import com.ixdenix.driver.ui.pay.adjustdue.AdjustDueContract
import com.ixdenix.driver.ui.pay.adjustdue.di.DaggerAdjustDueComponent
import com.ixdenix.driver.ui.pay.adjustdue.model.Invoice
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DecimalDigitsInputFilter
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.scrollIntoView
import com.ixdenix.driver.utility.setTextColorCompat
import com.ixdenix.driver.utility.showView
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo

class AdjustDueActivity : BaseActivity(), AdjustDueContract.AdjustDueView, View.OnClickListener {

    companion object {
        /**
         * The extra is written only for a non-null argument, so callers that omit it get no extra
         * at all; showDue then uses the due's own minimum, and the exit dialog returns no result.
         */
        fun newIntent(context: Context, minimumPayableBlockedAmount: Double? = null): Intent {
            return Intent(context, AdjustDueActivity::class.java).apply {
                minimumPayableBlockedAmount?.let { putExtra(EXTRA_MINIMUM_PAYABLE_BLOCKED_AMOUNT, it) }
            }
        }

        private const val EXTRA_MINIMUM_PAYABLE_BLOCKED_AMOUNT = "minimum_payable_blocked_amount"
        /**
         * Key of the result extra that the exit dialog sends back to the caller with the paid
         * amount.
         */
        private const val EXTRA_DUE_AMOUNT_PAID = "due_amount_paid"
    }

    private lateinit var binding: ActivityAdjustDueBinding
    private lateinit var presenter: AdjustDueContract.AdjustDuePresenter

    override val amountText get() = binding.inputField.text.toString()
    /**
     * Both bounds stay 0.0 until showDue has run, so any validation before then sees a zero range.
     */
    override val minAmount: Double get() = payableAmount
    override val maxAmount: Double get() = userDueAmount

    private var userDueAmount = 0.0
    private var payableAmount = 0.0
    private var subscriptionStatus: SubscriptionStatus? = null

    // Set when the subscription widget should be revealed once a due amount is known
    private var pendingFocusAnimation = false

    /**
     * This reads the intent on every access and gives 0.0 both when the extra is absent and when
     * the caller passed 0.0 explicitly.
     */
    private val minimumPayableBlockedAmount: Double
        get() = intent.getDoubleExtra(EXTRA_MINIMUM_PAYABLE_BLOCKED_AMOUNT, 0.0)

    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, which
     * the Activity Result API requires.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(this@AdjustDueActivity, result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdjustDueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter has to be injected and attached before the fetch and load calls below, and
        // before the text watcher can call it.
        injectPresenter()
        setupViews()
        setupToolbar()
        setupAmountWatcher()
        presenter.fetchDueAmount()
        presenter.loadSubscriptionStatus()

        // Back simply finishes and sets no result, so only the success dialog reports a paid
        // amount.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@AdjustDueActivity.finish()
                }
            },
        )
    }

    /**
     * Detaching lets the presenter stop calling back into a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun injectPresenter() {
        presenter =
            DaggerAdjustDueComponent.builder()
                .setDriverAppComponent(CommonTasks.getAppComponent())
                .build()
                .presenter!!
        presenter.attachView(this)
    }

    private fun setupToolbar() {
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        this.supportActionBar?.apply {
            title = getString(R.string.text_adjust_due_small_letter)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupViews() {
        binding.submitButton.setOnClickListener(this)
        binding.subscriptionWidget.setOnClickListener(this)
        binding.inputField.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(12, 2),
            )
        }
    }

    override fun showError(@StringRes message: Int) {
        binding.footerNoteView.visibility = View.VISIBLE
        binding.footerNoteView.setText(message)
    }

    override fun clearError() {
        binding.footerNoteView.visibility = View.GONE
    }

    /**
     * Orange marks the minimum-amount line while the entered amount is flagged invalid, and the
     * hint color restores it otherwise.
     */
    override fun setInvalidState(isInvalid: Boolean) {
        val colorResId = if (isInvalid) R.color.orange else R.color.textHintDark
        binding.minimumAdjustDueText.setTextColorCompat(colorResId)
    }

    override fun onClick(view: View) {
        // The branches compare the clicked view with the bound views, so any other view is
        // ignored.
        when (view) {
            binding.submitButton -> {
                presenter.submitAmount()
            }

            binding.subscriptionWidget -> {
                NavigationUtil.openSubscriptionScreen(this, subscriptionStatus)
            }
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showDue(userDue: Due) {
        userDueAmount = userDue.getAmount()

        val minAmount = minimumPayableBlockedAmount
        // A caller minimum of 150.0 makes payableAmount 150.0, while an absent extra reads as 0.0
        // and falls back to the due's minimum payable amount.
        payableAmount = if (minAmount == 0.0) userDue.getMinimumPayableAmount() else minAmount
        binding.minimumAdjustDueText.text =
            String.format(getString(R.string.text_adjust_due_message), payableAmount.toString())

        val payableMessage = userDue.getPayableMessage()
        if (payableMessage != null) {
            binding.footerView.text = HtmlCompat.fromHtml(payableMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.rlPayableInfo.showView()
        } else {
            binding.rlPayableInfo.hideView()
        }

        // Runs after both amounts are stored, so the state update, and any deferred widget scroll,
        // sees the final values.
        updateDueState(userDueAmount)
    }

    private fun setupAmountWatcher() {
        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The button is enabled exactly when validateAmount returns false for the
                    // current text, and this check runs on every edit.
                    binding.submitButton.isEnabled = !presenter.validateAmount(amountText)
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    private fun handleActivityResult(
        activity: AdjustDueActivity,
        result: ActivityResult,
    ) {
        // Cancelled or other result codes leave the screen as it was, so the user can retry.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.showExitDialog()
        }
    }

    private fun updateDueState(dueAmount: Double) {
        binding.valueView.text = formatRate(dueAmount)

        // Any positive due shows the input card and submit button, while zero or negative shows
        // the settled message instead.
        if (dueAmount > 0) {
            binding.submitButton.visibility = View.VISIBLE
            binding.cardView.visibility = View.VISIBLE
            binding.rightLayout.visibility = View.VISIBLE
            binding.hintView.text = getString(R.string.text_unsettled_due_amount_below)
            binding.inputField.requestFocus()
            // The flag is set when the subscription status arrived before any positive due, so the
            // scroll deferred at that time happens here.
            if (pendingFocusAnimation) {
                binding.subscriptionWidget.scrollIntoView()
            }
        } else {
            binding.submitButton.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            binding.leftLayout.visibility = View.VISIBLE
            binding.hintView.text = getString(R.string.text_settled_due_amount)
        }
        binding.infoCardView.visibility = View.VISIBLE
    }

    private fun showExitDialog() {
        AppDialog
            .IxdenixDialogBuilder(this)
            .setTitleRes(R.string.text_thank_you)
            .setDescriptionRes(R.string.text_adjust_due_succcess_payment_message)
            .setAutoDismiss(true)
            .setNegativeTextRes(R.string.text_okay)
            .setPositiveListener(
                object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        // Only callers that passed a minimum get a result, holding the trimmed
                        // input text parsed as a Double.
                        if (intent.hasExtra(EXTRA_MINIMUM_PAYABLE_BLOCKED_AMOUNT)) {
                            setResult(
                                Activity.RESULT_OK,
                                Intent().apply { putExtra(EXTRA_DUE_AMOUNT_PAID, amountText.trim().toDouble()) },
                            )
                        }
                        finishActivity()
                    }
                },
            ).build()
            .show()
    }

    /**
     * This calls super.finish directly and does not go through the back-press callback.
     */
    fun finishActivity() {
        super.finish()
    }

    override fun showInvoice(invoice: Invoice) {
        // The invoice id is passed through the safe call as is, so it may be null when the invoice
        // has no data.
        paymentLauncher.launch(
            IxdenixPayRepo.getInstance().getMakePaymentActivity(
                this,
                invoice.data?.invoiceId,
            ),
        )
    }

    override fun showToast(message: String) {
        CommonTasks.showToast(this, message)
    }

    override fun showSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus
        when {
            // While the status is still loading, the widget is hidden, so an earlier status cannot
            // stay on screen.
            subscriptionStatus.isLoading -> {
                if (binding.subscriptionWidget.visibility == View.VISIBLE) {
                    binding.subscriptionWidget.visibility = View.GONE
                }
            }

            else -> {
                val data = subscriptionStatus.data
                when {
                    // With an active package the widget keeps whatever visibility it already had.
                    data?.activePackage != null -> Unit
                    else -> {
                        binding.subscriptionWidget.showView()
                        when {
                            // If the due is already known and positive, the widget is scrolled to
                            // at once; otherwise updateDueState does the scroll when a positive
                            // due arrives.
                            userDueAmount > 0 -> binding.subscriptionWidget.scrollIntoView()
                            else -> this.pendingFocusAnimation = true
                        }
                    }
                }
            }
        }
    }
}
