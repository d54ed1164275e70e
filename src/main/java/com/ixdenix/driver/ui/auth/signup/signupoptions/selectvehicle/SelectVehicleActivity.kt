/*
 * Vehicle-type picker whose visible cards and click destinations depend on the city code and
 * country id read from the launching intent. onCreate reads the extras, then initViews wires the
 * click listener and shows or hides cards. onClick maps the tapped card to a target screen and a
 * driver-type code. startSignUp forwards the city, phone number and driver type to that screen.
 * The bicycle card goes instead to the delivery-option screen through its newIntent factory. The
 * companion's keys are shared with the screens that launch this one.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.selectvehicle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import cc.SelectVehicleBinding
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.view.AutoSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.view.BikeSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view.CarSignUpActivity
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.view.NepalBikeSignUpActivity
import com.ixdenix.driver.ui.auth.signup.signupoptions.deliveryoption.view.BicycleDeliveryOptionSelectActivity
import com.ixdenix.driver.ui.base.BaseActivity

class SelectVehicleActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: SelectVehicleBinding

    private var city: Int? = null
    private var phoneNumber: String? = null
    private var countryId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectVehicleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields -1, so no city or country check below matches and the layout's
        // default cards and the default sign-up screens apply. Although the fields are nullable,
        // they are never null after this.
        city = intent.getIntExtra(CITY, -1)
        phoneNumber = intent.getStringExtra(PHONE_NUMBER)
        countryId = intent.getIntExtra(COUNTRY_ID, -1)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), R.string.title_activity_signup)

        initViews()
    }

    private fun initViews() {
        binding.cvCar.setOnClickListener(this)
        binding.cvBike.setOnClickListener(this)
        binding.cvBicycle.setOnClickListener(this)
        binding.cvAuto.setOnClickListener(this)

        // The auto card is only ever made visible here, so for other cities it keeps whatever
        // visibility the layout gives it. For example, city 6 shows auto and hides car and
        // bicycle, leaving bike and auto.
        if (city == 1 || city == 6) {
            binding.cvAuto.visibility = View.VISIBLE
        }
        if (city == 5 || city == 6) {
            binding.cvCar.visibility = View.GONE
        }
        if (city == 4 ||
            city == 6) {
            binding.cvBicycle.visibility = View.GONE
        }
        // Only the label text changes for country 2; the auto card still leads to the same
        // destinations in onClick.
        if (countryId == 2) {
            binding.autoLabel.setText(R.string.tuktuk)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cvBike -> {
                // For example, city 4 sends a bike tap to NepalBikeSignUpActivity with driver type
                // 1. Any other city uses BikeSignUpActivity, also with driver type 1.
                val targetActivity = if (city == 4 ||
                    city == 6) NepalBikeSignUpActivity::class.java else BikeSignUpActivity::class.java
                startSignUp(targetActivity, 1)
            }

            R.id.cvAuto -> {
                // The driver type is 6 whichever screen is chosen; only city 6 redirects to the
                // Nepal screen.
                val targetActivity = if (city == 6) NepalBikeSignUpActivity::class.java else AutoSignUpActivity::class.java
                startSignUp(targetActivity, 6)
            }

            R.id.cvCar -> {
                // For city 4 a car tap also opens the Nepal bike screen, but with driver type 2,
                // so the driver type is what tells that screen which vehicle was chosen.
                val targetActivity = if (city == 4) NepalBikeSignUpActivity::class.java else CarSignUpActivity::class.java
                startSignUp(targetActivity, 2)
            }

            R.id.cvBicycle -> {
                startDeliveryOptionSelect(4)
            }
        }
    }

    private fun startDeliveryOptionSelect(driverType: Int) {
        startActivity(
            BicycleDeliveryOptionSelectActivity.newIntent(this, city, phoneNumber, driverType)
        )
    }

    /**
     * The country id is not put on this intent; the target screen receives only city, phone number
     * and driver type under the companion's keys.
     */
    private fun startSignUp(cls: Class<*>?, driverType: Int) {
        val intent = Intent(this, cls)
        intent.putExtra(CITY, city)
        intent.putExtra(PHONE_NUMBER, phoneNumber)
        intent.putExtra(DRIVER_TYPE, driverType)
        startActivity(intent)
    }

    /**
     * Intent extra keys read in onCreate and written by startSignUp and by
     * SelectNepalCityActivity.
     */
    companion object {
        const val CITY = "city"
        const val PHONE_NUMBER = "phone_number"
        const val COUNTRY_ID = "CountryId"
        const val DRIVER_TYPE = "driver_type"
    }
}
