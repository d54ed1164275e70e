/*
 * Shows a driver's saved payout account, or lets them choose a provider and enter an account
 * number to add one. onCreate injects the presenter first, then takes the account from the
 * launching intent or asks the presenter to load the profile, which answers through
 * showPayoutMethod. showAccount either displays the stored number read-only or fills a provider
 * spinner whose selection listener unlocks the input and limits its length by country. The button
 * hands off to presenter.submitPayoutMethod, while getAccountNumber and getProviderName expose the
 * form. On success, onPayoutMethodAdded flags a profile refresh and closes the screen.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.ActivityPayoutMethodBinding
import com.ixdenix.driver.domain.entity.profilev2.Account
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.profile.payoutmethod.PayoutMethodContract
import com.ixdenix.driver.ui.core.profile.payoutmethod.di.DaggerPayoutMethodComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getParcelableExtraCompat

class PaymentMethodActivity : BaseActivity(), PayoutMethodContract.PayoutMethodView, View.OnClickListener {

    private lateinit var binding: ActivityPayoutMethodBinding

    private lateinit var presenter: PayoutMethodContract.PayoutMethodPresenter
    /**
     * Index 0 always holds the "choose one" placeholder, and positions above 0 are account types,
     * so a spinner position indexes this list directly.
     */
    private val spinnerItems = mutableListOf<String>()
    /**
     * Null until an account comes from the intent extra or from showPayoutMethod.
     */
    private var account: Account? = null

    companion object {
        /**
         * The "account_info" key must match the key that readAccountFromIntent checks, or the
         * account is ignored and the profile is loaded instead.
         */
        fun createIntentWithAccount(activity: Activity, account: Account): Intent {
            return Intent(activity, PaymentMethodActivity::class.java).apply {
                putExtra("account_info", account)
            }
        }

        /**
         * With no extra, the screen falls back to presenter.loadProfile.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, PaymentMethodActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayoutMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injected before readAccountFromIntent, because that path calls presenter.loadProfile()
        // and showAccount reads presenter.session.
        injectPresenter()
        setupToolbarTitleRes(binding.toolbar, R.string.payment_method_title)
        setupListeners()
        readAccountFromIntent()
    }

    private fun setupSpinnerListener() {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                binding.inputLayout.error = ""
                // Position 0 is the placeholder, so only a real provider enables the input and the
                // button.
                if (parent.selectedItemPosition > 0) {
                    parent.selectedView.alpha = 1.0f
                    binding.button.isEnabled = true
                    binding.label.visibility = View.VISIBLE
                    binding.inputLayout.isEnabled = true
                    binding.inputLayout.editText?.requestFocus()
                    binding.inputLayout.error = ""
                    binding.inputLayout.editText?.let { CommonTasks.showKeyboard(this@PaymentMethodActivity, it) }

                    // Restrict the account number length to the format of the selected provider
                    if (presenter.session.getCountryId() == 1) {
                        // The match ignores case, so a provider label containing "Rocket" allows
                        // 12 characters and every other provider in country 1 allows 11.
                        if (spinnerItems[position].contains("rocket", true)) {
                            binding.inputLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(12))
                        } else {
                            binding.inputLayout.editText?.apply {
                                // A new LengthFilter only limits later edits, so text left from a
                                // 12-character provider is first cut to 11 and the cursor moved to
                                // its end.
                                if (text.length > 11) {
                                    setText(text.subSequence(0, 11))
                                    setSelection(text.subSequence(0, 11).length)
                                }
                                filters = arrayOf(InputFilter.LengthFilter(11))
                            }

                        }
                    } else if (presenter.session.getCountryId() == 2) {
                        // Countries other than 1 and 2 keep whatever filters were set before.
                        binding.inputLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(10))
                    }

                } else {
                    // Going back to the placeholder dims it, locks the form and clears typed text
                    // so no stale number stays behind.
                    parent.selectedView.alpha = 0.5f
                    binding.inputLayout.editText?.clearFocus()
                    binding.inputLayout.isEnabled = false
                    binding.label.visibility = View.GONE
                    binding.button.isEnabled = false
                    binding.inputLayout.editText?.setText("")
                }
            }

        }
    }

    /**
     * The profile is loaded in three cases: no intent, no "account_info" extra, or an extra that
     * cannot be read as an Account.
     */
    private fun readAccountFromIntent() {
        intent?.let { intent ->
            if (intent.hasExtra("account_info")) {
                account = getParcelableExtraCompat(intent, "account_info", Account::class.java)
                account?.let {
                    showAccount(it)
                } ?: presenter.loadProfile()
            } else {
                presenter.loadProfile()
            }
        } ?: presenter.loadProfile()
    }

    private fun injectPresenter() {
        // attachView must run before any presenter call, because readAccountFromIntent and
        // showAccount depend on the presenter straight away.
        presenter = DaggerPayoutMethodComponent.builder()
                .setComponent(CommonTasks.getAppComponent())
                .build()
                .presenter
        presenter.attachView(this)
    }

    override fun getAccountNumber(): String {
        // All whitespace is removed, so "017 1234 5678" becomes "01712345678".
        return binding.inputLayout.editText?.text.toString()
                .replace("\\s+".toRegex(), "")
    }

    override fun getProviderName(): String {
        // Returns the label of the selected item, which is the placeholder text while position 0
        // is selected.
        return binding.spinner.selectedItem.toString()
    }

    override fun showErrorMessage(msg: Int) {
        binding.inputLayout.error = resources.getString(msg)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onPayoutMethodAdded() {
        showToast(getString(R.string.payment_method_success))
        // The flag is written before finish() so it is stored by the time this screen closes.
        ProfilePreference.getOrCreate(this).setApiCallNeeded(true)
        finish()
    }

    override fun onClick(v: View) {
        // setupListeners registers this listener on the button.
        if (v == binding.button) {
            presenter.submitPayoutMethod()
        } else if (v == binding.spinner) {
            setupSpinnerListener()
        }
    }

    private fun setupListeners() {
        binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // Only the button's look changes here, and whether it can be pressed is set by the
                // spinner listener. For example, 10 characters under a chosen provider give full
                // opacity, while 9 characters dim it to 0.4.
                if (binding.spinner.selectedItemPosition > 0 && s.length >= 10) {
                    binding.button.alpha = 1.0f
                } else {
                    binding.button.alpha = 0.4f
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Any edit clears the error set by showErrorMessage.
                binding.inputLayout.error = ""
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })


        binding.button.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter drop its reference to this destroyed view.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Asks the SDK to show a popup for the "payment_method" and "home" keys each time the
        // screen resumes.
        DakPeonSdk.getInstance().showPopup(
                this,
                "payment_method",
                "home"
        )
    }

    override fun showPayoutMethod(account: Account?) {
        // The account is stored even when null, but then the layout is left unchanged.
        this.account = account
        account?.let { showAccount(it) }

    }

    private fun showAccount(account: Account) {
        // A non-empty number means an account exists and is shown read-only. Otherwise the add
        // form is built, so two account types give a spinner of three items.
        if (!account.accountNumber.isNullOrEmpty()) {
            binding.linearLayout.visibility = View.VISIBLE
            binding.secondSection.visibility = View.GONE
            binding.titleText.text = account.accountType
            binding.valueText.text = account.accountNumber
            binding.subtitleText.text =
                    getString(
                            R.string.account_number_type_to_receive_your_payments,
                            presenter.session.getPayoutAccountLabel()
                    )
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.secondSection.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            // Clearing first keeps repeated calls from adding the account types twice.
            spinnerItems.clear()
            val firstItem = getString(R.string.choose_one)
            spinnerItems.add(0, firstItem)

            for (item in account.accountTypes) {
                spinnerItems.add(item)
            }
            val arrayAdapter = ArrayAdapter(this, R.layout.spinner_item, spinnerItems)
            arrayAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item
            )
            binding.spinner.adapter = arrayAdapter
            setupSpinnerListener()
        }

    }


}
