/*
 * Signup step where the driver picks a city. The phone number from the launching intent and a
 * fixed integer city id are passed on to vehicle selection. onCreate reads the phone number before
 * any card can be clicked, so startVehicleSelection always has its final value to forward.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.selectcity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.signup.signupoptions.selectvehicle.SelectVehicleActivity
import com.ixdenix.driver.ui.base.BaseActivity

class SelectCityActivity : BaseActivity(), View.OnClickListener {


    /**
     * Stays null when the launching intent has no "phone_number" extra, and is then forwarded as
     * null.
     */
    private var phoneNumber:String? = null


    private fun loadPhoneNumber() {
        if (intent.hasExtra("phone_number"))
            phoneNumber = intent.getStringExtra("phone_number")
    }

    /**
     * The next screen reads the keys "phone_number" and "city".
     */
    private fun startVehicleSelection(city: Int) {
        val intent = Intent(this, SelectVehicleActivity::class.java)
        intent.putExtra("phone_number", phoneNumber)
        intent.putExtra("city", city)
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_select)
        loadPhoneNumber()
        initToolbar(findViewById<Toolbar>(R.id.toolbar), R.string.title_activity_signup)
    }

    // City ids passed on to the vehicle selection screen
    override fun onClick(v: View) {
        // Views not listed here are ignored. Khulna sends 5.
        when (v.id) {
            R.id.cvDhaka -> {
                startVehicleSelection(1)
            }
            R.id.cvChittagong -> {
                startVehicleSelection(2)
            }
            R.id.cvSylhet -> {
                startVehicleSelection(3)
            }
            R.id.khulnaCv -> {
                startVehicleSelection(5)
            }
        }
    }
}
