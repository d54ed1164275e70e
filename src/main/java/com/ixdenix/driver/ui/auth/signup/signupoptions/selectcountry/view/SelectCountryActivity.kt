/*
 * Phone number entry screen with a country picker for country ids 1 and 2. In onCreate it wires
 * the click listeners, disables Continue, fills the country list and picks the starting country
 * from the SIM country code. Every text change is checked against the rules of the selected
 * country. The bottom sheet reports a choice through onCountrySelected, which clears the input
 * when the country changes. Continue sends the country id and the number, with a leading zero for
 * country 1, to CityVehicleSignUpActivity.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.selectcountry.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySelectCountryBinding
import com.ixdenix.driver.domain.entity.CountryRvModel
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view.CityVehicleSignUpActivity
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks

class SelectCountryActivity : BaseActivity(), SelectCountryBottomSheet.OnBottomSheetInteraction,
    View.OnClickListener {
    private lateinit var binding: ActivitySelectCountryBinding
    /**
     * Stays 1 when the SIM country code is empty or is neither bd nor np.
     */
    private var selectedCountryId = 1
    private var countries: ArrayList<CountryRvModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        populateCountries()
        loadSelectedCountry()
    }

    override fun handleNavigateUp() {
        finish()
    }

    private fun setupClickListeners() {
        binding.container.setOnClickListener(this)
        binding.card.setOnClickListener(this)
        // Continue stays disabled until the typed number passes validation.
        setContinueEnabled(false)
        setupSearch()
    }

    private fun setupSearch() {
        binding.phoneNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The full current text is checked on every change, not only the inserted
                // characters.
                validateInput(
                    s.toString(),
                    s.length,
                    selectedCountryId
                )
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    // 1 is Bangladesh, 2 is Nepal
    private fun validateInput(input: String, length: Int, countryId: Int) {
        // Any other id leaves the button in its current state.
        when (countryId) {
            1 -> {
                setContinueEnabled(isValidPhone(input, length))
            }

            2 -> {
                setContinueEnabled(CommonTasks.isValidMobileNumber(input))
            }
        }
    }

    private fun isValidPhone(input: String, length: Int): Boolean {
        // "1712345678" passes as 10 digits and "01712345678" as 11; "0123456789" fails because the
        // digit after the leading 1 must be 3 to 9.
        return ((length == 10 && input.matches("1[3-9]\\d{8}".toRegex()))
                || (length == 11 && input.matches("01[3-9]\\d{8}".toRegex())))
    }

    private fun setContinueEnabled(enabled: Boolean) {
        val colorRes = if (enabled) R.color.blue_primary else R.color.case_bottom_sheet_background
        setContinueButtonState(colorRes, enabled)
    }

    override fun onCountrySelected(countryId: Int) {
        // setText runs the watcher while selectedCountryId still holds the old id, so the button
        // is disabled explicitly afterwards.
        if (selectedCountryId != countryId) {
            binding.phoneNumberEt.setText("")
            setContinueEnabled(false)
        }
        selectedCountryId = countryId
        updateDialingCode(countryId)
    }

    override fun onClick(v: View) {
        if (v == binding.container) {
            showCountryPicker()
        } else if (v == binding.card) {
            hideKeyboard()
            val intent = Intent(this, CityVehicleSignUpActivity::class.java)
            intent.putExtra("CountryId", selectedCountryId)
            // With country 1, "1712345678" is sent as "01712345678"; numbers already starting with
            // 0, and all numbers for country 2, are sent unchanged.
            intent.putExtra("phone_number", addLeadingZero(binding.phoneNumberEt.text.toString()))
            startActivity(intent)
        }
    }

    private fun addLeadingZero(pNumber: String): String {
        if (this.selectedCountryId == 1 && pNumber.startsWith("1")) {
            return "0$pNumber"
        }
        return pNumber
    }

    private fun showCountryPicker() {
        try {
            // The keyboard is hidden before the sheet opens; any exception while showing it is
            // only printed.
            CommonTasks.hideKeyboardFromView(this, binding.phoneNumberEt)
            val bottomSheetDialogFragment =
                SelectCountryBottomSheet.newInstance(countries, selectedCountryId)
            bottomSheetDialogFragment.show(
                supportFragmentManager,
                bottomSheetDialogFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun populateCountries() {
        countries.add(CountryRvModel(1, "Bangladesh", R.drawable.ic_bd_flag))
        countries.add(CountryRvModel(2, "Nepal", R.drawable.ic_nepal_flag))
    }

    private fun loadSelectedCountry() {
        // The SIM country code is compared without regard to case.
        val manager = CommonTasks.getSimCountryCode(this)
        if (!TextUtils.isEmpty(manager)) {
            if (manager.equals("bd", ignoreCase = true)) {
                selectedCountryId = 1
            } else if (manager.equals("np", ignoreCase = true)) {
                selectedCountryId = 2
            }
        }
        updateDialingCode(selectedCountryId)
    }

    private fun updateDialingCode(countryId: Int) {
        when (countryId) {
            1 -> {
                setCountryInfo("+880", R.drawable.ic_bd_flag)
            }

            2 -> {
                setCountryInfo("+977", R.drawable.ic_nepal_flag)
            }

            else -> {
                // Any other id shows the same dialing code and flag as id 1.
                setCountryInfo("+880", R.drawable.ic_bd_flag)
            }
        }
    }

    private fun setCountryInfo(title: String, flag: Int) {
        binding.flagIcon.setImageDrawable(ContextCompat.getDrawable(this, flag))
        binding.title.text = title
    }

    private fun setContinueButtonState(colorRes: Int, enabled: Boolean) {
        binding.card.setCardBackgroundColor(ContextCompat.getColor(this, colorRes))
        // The card is the Continue control; while disabled it does not fire onClick.
        binding.card.isEnabled = enabled
    }

    companion object
}
