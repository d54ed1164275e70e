/*
 * Lets the user pick one of two cities during signup and opens the vehicle-selection screen. The
 * phone number received from the launching intent is passed on unchanged, along with the chosen
 * city code (4 or 6) and a country id of 2.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.selectnepalcity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import cc.SelectNepalCityBinding
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.signup.signupoptions.selectvehicle.SelectVehicleActivity
import com.ixdenix.driver.ui.base.BaseActivity

class SelectNepalCityActivity : BaseActivity() {

    private lateinit var binding: SelectNepalCityBinding
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectNepalCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar
        setupToolbar(toolbar, R.string.title_activity_signup)

        // This uses the extra key defined by SelectVehicleActivity, so both screens agree on the
        // key. The value is null if the launcher did not supply it, and it is forwarded as null.
        phoneNumber = intent.getStringExtra(SelectVehicleActivity.PHONE_NUMBER);

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.cityFourOption.setOnClickListener {
            startVehicleSelection(4)
        }

        binding.citySixOption.setOnClickListener {
            startVehicleSelection(6)
        }
    }

    /**
     * The city value comes only from the two click listeners above. The country id is fixed at 2
     * here, and SelectVehicleActivity uses that value to relabel its auto card.
     */
    private fun startVehicleSelection(city: Int) {
        val intent = Intent(this, SelectVehicleActivity::class.java)
        intent.putExtra(SelectVehicleActivity.PHONE_NUMBER, phoneNumber)
        intent.putExtra(SelectVehicleActivity.CITY, city)
        intent.putExtra(SelectVehicleActivity.COUNTRY_ID, 2)
        startActivity(intent)
    }
}
