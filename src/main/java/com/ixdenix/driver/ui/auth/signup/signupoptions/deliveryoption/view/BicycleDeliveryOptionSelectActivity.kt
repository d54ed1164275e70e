/*
 * Screen where a bicycle driver chooses food delivery, parcel delivery or both before the next
 * signup step. It reads the name, city, phone number and driver type from the extras that
 * createIntent writes, and shows the name in the toolbar title. Each checkbox keeps one of two
 * boolean fields in step with it, restyles itself, and enables Continue while at least one option
 * is checked. Continue passes the original extras and both flags on to BicycleSignUpActivity.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.deliveryoption.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityBicycleDeliveryOptionSelectBinding
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.view.BicycleSignUpActivity
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.setRoundedBackground

class BicycleDeliveryOptionSelectActivity : BaseActivity() {
    private var name: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBicycleDeliveryOptionSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        name = intent.getStringExtra("name")
        setupToolbar(binding.toolbar, String.format(getString(R.string.bicycle_delivery_option_title), name))
        setupViews()
    }

    private fun setupViews() {
        binding.foodDeliveryCheckBox.setRoundedBackground(R.color.light_gray_i, this.dpToPxInt(4))
        binding.parcelDeliveryCheckBox.setRoundedBackground(R.color.light_gray_i, this.dpToPxInt(4))
        // Both flags start false, so Continue starts disabled until a checkbox is ticked.
        updateSubmitButton(parcelChecked || foodChecked)
        binding.foodDeliveryCheckBox.setOnCheckedChangeListener { button, isChecked ->
            onFoodCheckedChanged(button, isChecked)
        }

        binding.parcelDeliveryCheckBox.setOnCheckedChangeListener { button, isChecked ->
            onParcelCheckedChanged(button, isChecked)
        }

        binding.firstText.setOnClickListener {
            onContinueClicked()
        }
    }

    private fun onFoodCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        foodChecked = isChecked
        // The change listener passes the checkbox that changed, so only that box is restyled.
        updateCheckBoxStyle(isChecked, buttonView!!)
        // Each handler combines its new value with the other field, for example food unchecked
        // while parcel is checked keeps Continue enabled.
        updateSubmitButton(isChecked || parcelChecked)
    }

    private fun onParcelCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        parcelChecked = isChecked
        updateCheckBoxStyle(isChecked, buttonView!!)
        updateSubmitButton(isChecked || foodChecked)
    }

    private fun onContinueClicked() {
        // Gives -1 when the city extra is missing or was stored as null; the driver type defaults
        // the same way.
        val city = intent.getIntExtra("city", -1)
        // A missing phone number is sent on as an empty string.
        val phoneNumber = intent.getStringExtra("phone_number") ?: ""
        val driverType = intent.getIntExtra("driver_type", -1)

        startActivity(
            BicycleSignUpActivity.createIntent(
                this,
                city,
                phoneNumber,
                driverType,
                foodChecked,
                parcelChecked,
                name
            )
        )
    }

    /**
     * Checked gives white text on green; unchecked returns to the disabled text color on the light
     * gray used when the screen opens.
     */
    private fun updateCheckBoxStyle(isChecked: Boolean, buttonView: CompoundButton) {
        val textColor = if (isChecked) R.color.colorWhite else R.color.colorDisableText
        buttonView.setTextColor(this.getColorCompat(textColor))

        val scheme = if (isChecked) R.color.colorGreen else R.color.light_gray_i
        buttonView.setRoundedBackground(scheme, this.dpToPxInt(4))
    }

    /**
     * Enabled state and background color are changed together, so a disabled button also looks
     * disabled.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        binding.firstText.isEnabled = isEnabled
        binding.firstText.setBackgroundColor(
            this.getColorCompat(
                if (isEnabled) R.color.dark_blue else R.color.case_bottom_sheet_background
            )
        )
    }

    override fun handleNavigateUp() {
        finish()
    }

    companion object {
        /**
         * These extra keys must match the ones read in onCreate and onContinueClicked.
         */
        fun createIntent(
            activity: Activity,
            city: Int?,
            phoneNumber: String?,
            driverType: Int,
            name: String?
        ): Intent {
            val intent = Intent(activity, BicycleDeliveryOptionSelectActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("city", city)
            intent.putExtra("phone_number", phoneNumber)
            intent.putExtra("driver_type", driverType)
            return intent
        }
    }

    /**
     * Read by onContinueClicked and by both check handlers; changed only by the checkbox
     * listeners.
     */
    private var foodChecked = false
    private var parcelChecked = false
    private lateinit var binding: ActivityBicycleDeliveryOptionSelectBinding
}
