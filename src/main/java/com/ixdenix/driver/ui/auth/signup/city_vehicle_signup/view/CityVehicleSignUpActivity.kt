/*
 * Hosts a two-step choice in sign-up: first a city in the country, then a vehicle type in that
 * city, and then opens the matching sign-up screen. initPresenter reads the phone number and
 * country from the intent and requests cities. showCities places SelectCityFragment. A city
 * reported through onCitySelected triggers the vehicle request. showVehicleTypes puts
 * SelectVehicleFragment on the back stack. onVehicleSelected routes on the entry's first driver
 * type and passes the city, phone number and driver type as extras. Empty results, errors and
 * disabled location all open dialogs that take the retry listener.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityCityVehicleSignupBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.view.AutoSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.view.BikeSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view.CarSignUpActivity
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.CityVehicleSignUpContract
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.di.DaggerCityVehicleSignUpComponent
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city.CityInfo
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.DriverTypeInfo
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.VehicleInfo
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.view.NepalVehicleSignUpActivity
import com.ixdenix.driver.ui.auth.signup.signupoptions.deliveryoption.view.BicycleDeliveryOptionSelectActivity
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.showView

class CityVehicleSignUpActivity : BaseActivity(),
    CityVehicleSignUpContract.CityVehicleSignUpView,
    CityVehicleFragmentListener {

    private lateinit var binding: ActivityCityVehicleSignupBinding
    private lateinit var presenter: CityVehicleSignUpContract.CityVehicleSignUpPresenter
    /**
     * Set from the intent; 1 picks the Bike, Auto or Car screens, and any other value picks
     * NepalVehicleSignUpActivity; 2 also drops bicycle entries.
     */
    private var countryId: Int? = null
    /**
     * Stays null until a city is picked; the retry listener uses it to choose which request to
     * repeat.
     */
    private var cityId: Int? = null
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityVehicleSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTitleRes(binding.toolbar, R.string.help_n_supports)

        initPresenter()

        // Back press and toolbar up (handleNavigateUp) both go through navigateBack, so they
        // behave the same.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    private fun initPresenter() {
        presenter = DaggerCityVehicleSignUpComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build()
            .getPresenter()
            .apply { attachView(this@CityVehicleSignUpActivity) }

        hideKeyboard()
        phoneNumber = intent.getStringExtra("phone_number")
        // getIntExtra returns 1 when the extra is missing, so countryId is never null after this
        // and the !! below cannot throw.
        countryId = intent.getIntExtra("CountryId", 1)
        binding.title.text = getString(R.string.where_you_from)
        // Starts the flow by loading the country's cities; in the presenter, onVehicleTypeSelected
        // is the call that fetches cities.
        presenter.onVehicleTypeSelected(countryId!!)
    }

    private fun navigateBack() {
        // Only the vehicle fragment is added to the back stack. With one entry, back pops it and
        // returns to the city list; with none, back finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCitySelected(cityUiData: CityVehicleUiData) {
        // Entries with a null cityId are ignored; the title, the stored id and the request change
        // only for a real id.
        cityUiData.cityId?.let {
            binding.title.text = getString(R.string.which_one_within_city_refer_you)
            cityId = it
            presenter.onCitySelected(cityId!!)
        }
    }

    override fun onVehicleSelected(vehicleUiData: CityVehicleUiData) {
        // Only the first driver type decides the route. An entry with no driver type, or one that
        // matches none of the four checks, does nothing.
        vehicleUiData.driverTypeInfoList?.firstOrNull()?.driverType?.let {
            with(DriverType) {
                when {
                    isBike(it) -> {
                        val clazz =
                            if (countryId == 1) BikeSignUpActivity::class.java else NepalVehicleSignUpActivity::class.java
                        openSignUp(clazz, it, vehicleUiData.name)
                    }
                    isAuto(it) -> {
                        val clazz =
                            if (countryId == 1) AutoSignUpActivity::class.java else NepalVehicleSignUpActivity::class.java
                        openSignUp(clazz, it, vehicleUiData.name)
                    }
                    isCar(it) -> {
                        val clazz =
                            if (countryId == 1) CarSignUpActivity::class.java else NepalVehicleSignUpActivity::class.java
                        // Only the car route passes the full driver type list, so only car screens
                        // receive driver_types_list.
                        openSignUp(
                            clazz,
                            it,
                            vehicleUiData.name,
                            vehicleUiData.driverTypeInfoList
                        )
                    }
                    isBicycle(it) -> {
                        openBicycleDeliveryOption(it, vehicleUiData.name)
                    }
                }
            }
        }
    }

    private fun openSignUp(
        clazz: Class<*>,
        driverType: Int,
        vehicleName: String?,
        driverInfoList: ArrayList<DriverTypeInfo>? = null
    ) {
        // The extras carry the vehicle name, the picked cityId, the phone number from the
        // launching intent and the driver type; driver_types_list is added only when a list is
        // given.
        with(Intent(this, clazz)) {
            putExtra("name", vehicleName)
            putExtra("city", cityId)
            putExtra("phone_number", phoneNumber)
            putExtra("driver_type", driverType)
            driverInfoList?.let {
                putParcelableArrayListExtra(
                    "driver_types_list",
                    driverInfoList
                )
            }
            startActivity(this)
        }
    }

    /**
     * The presenter calls this when location is disabled. It opens the dialog that leads to
     * settings and passes the retry listener.
     */
    override fun hideLoading() {
        CommonDialog.showSettingsRedirectDialog(
            this,
            enableDialogClickListener
        )
    }

    /**
     * Called before each request: hides the list container and shows the shimmer placeholder until
     * a result replaces it.
     */
    override fun hideCustomDialog() {
        binding.apply {
            cityVehicleContainer.isVisible = false
            llShimmerRoot.isVisible = true
        }
    }

    override fun showCities(cityChoices: ArrayList<CityInfo>?) {
        // Null and empty lists both show a no-data dialog with the retry listener, and return
        // before the shimmer is hidden.
        if (cityChoices.isNullOrEmpty()) {
            CommonDialog.showConfirmDialog(
                this,
                getString(R.string.message_no_data_available),
                enableDialogClickListener
            )
            return
        }

        val cityChoiceFragmentTag = SelectCityFragment::class.java.simpleName

        // If a city fragment is already in the manager, it is kept and no new one is created.
        if (supportFragmentManager.findFragmentByTag(cityChoiceFragmentTag) != null) {
            return
        }

        binding.llShimmerRoot.isVisible = false
        binding.cityVehicleContainer.showView()
        // No addToBackStack here, so the city list is the base screen, and back from it finishes
        // the activity.
        supportFragmentManager.beginTransaction().replace(
            R.id.contentFrame, SelectCityFragment.newInstance(cityChoices),
            cityChoiceFragmentTag
        ).commit()
    }

    override fun showVehicleTypes(vehicleTypeChoices: ArrayList<VehicleInfo>?) {
        if (vehicleTypeChoices.isNullOrEmpty()) {
            CommonDialog.showConfirmDialog(
                this,
                getString(R.string.message_no_data_available),
                enableDialogClickListener
            )
            return
        }

        // For countryId 2, every vehicle whose driverTypeString contains "bicycle" is removed in
        // place from the list the presenter passed. This happens after the empty check.
        if (countryId == 2) {
            vehicleTypeChoices.removeAll {
                val bicycle = "bicycle"
                it.driverTypeString.contains(bicycle)
            }
        }

        val vehicleChoiceFragmentTag = SelectVehicleFragment::class.java.simpleName

        // An existing vehicle fragment is kept, and the method returns before the shimmer is
        // touched.
        if (supportFragmentManager.findFragmentByTag(vehicleChoiceFragmentTag) != null) {
            return
        }

        binding.llShimmerRoot.isVisible = false
        binding.cityVehicleContainer.showView()
        // Added to the back stack, so navigateBack pops it and the city fragment shows again.
        supportFragmentManager.beginTransaction().replace(
            R.id.contentFrame, SelectVehicleFragment.newInstance(vehicleTypeChoices),
            vehicleChoiceFragmentTag
        ).addToBackStack(null).commit()
    }

    override fun showInfoMessage(message: String) {
        // An empty message falls back to the generic error text. The dialog click retries the last
        // request.
        CommonDialog.showConfirmDialog(
            this,
            message.ifEmpty { getString(R.string.error_message) },
            enableDialogClickListener
        )
    }

    override fun handleNavigateUp() {
        navigateBack()
    }

    /**
     * Bicycle entries go to the delivery-option screen with the same city, phone number and driver
     * type. No country check is made here.
     */
    private fun openBicycleDeliveryOption(driverType: Int, vehicleName: String?) {
        startActivity(
            BicycleDeliveryOptionSelectActivity.createIntent(
                this,
                cityId,
                phoneNumber,
                driverType,
                vehicleName
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the view keeps presenter callbacks that arrive later from reaching this
        // destroyed activity.
        presenter.detachView()
    }

    // Retries the last request: vehicles for the chosen city, otherwise cities for the country
    private val enableDialogClickListener = object : AppDialog.DialogClickListener {
        override fun onClick() {
            // Example: after a city pick, cityId is set, so a retry fetches vehicles again. Before
            // a pick, only countryId is set, and the cities are fetched again.
            when {
                cityId != null -> {
                    presenter.onCitySelected(cityId!!)
                }
                countryId != null -> {
                    presenter.onVehicleTypeSelected(countryId!!)
                }
            }
        }
    }
}
