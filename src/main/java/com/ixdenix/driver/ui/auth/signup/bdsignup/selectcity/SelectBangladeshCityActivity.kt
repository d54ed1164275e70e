/*
 * Lets the user pick one of four Bangladesh cities and opens the vehicle selection screen with
 * that city's id. onCreate reads the phone number from the launching intent once. Each tap on a
 * city card then forwards that number, the city id and a CountryId of 1 in a new intent.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.selectcity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.signup.signupoptions.selectvehicle.SelectVehicleActivity
import com.ixdenix.driver.ui.base.BaseActivity

class SelectBangladeshCityActivity : BaseActivity(), View.OnClickListener {

    private var phoneNumber: String? = null

    /**
     * If the extra is absent, phoneNumber stays null, and the next screen then gets a null
     * phone_number extra.
     */
    private fun loadPhoneNumber() {
        if (intent.hasExtra("phone_number")) {
            phoneNumber = intent.getStringExtra("phone_number")
        }
    }

    private fun navigateToVehicleSelection(city: Int) {
        startActivity(Intent(this, SelectVehicleActivity::class.java).apply {
            putExtra("phone_number", phoneNumber)
            putExtra("city", city)
            putExtra("CountryId", 1)
        })
    }

    override fun onClick(view: View) {
        // City ids passed on to the vehicle selection screen
        when (view.id) {
            R.id.cvDhaka -> navigateToVehicleSelection(1)
            R.id.cvChittagong -> navigateToVehicleSelection(2)
            R.id.cvSylhet -> navigateToVehicleSelection(3)
            // Taps on any view not listed here do nothing.
            R.id.khulnaCv ->navigateToVehicleSelection(5)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_select)
        loadPhoneNumber()
        j6(findViewById<Toolbar>(R.id.toolbar), R.string.title_activity_signup)
    }
}
