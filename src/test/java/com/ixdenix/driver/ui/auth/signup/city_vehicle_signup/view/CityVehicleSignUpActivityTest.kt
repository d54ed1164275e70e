package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.databinding.ActivityCityVehicleSignupBinding
import com.ixdenix.driver.databinding.FragmentSelectCityBinding
import com.ixdenix.driver.databinding.FragmentSelectVehicleBinding
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.view.AutoSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.view.BikeSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view.CarSignUpActivity
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.DriverTypeInfo
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.view.NepalVehicleSignUpActivity
import com.ixdenix.driver.ui.auth.signup.signupoptions.deliveryoption.view.BicycleDeliveryOptionSelectActivity
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/** The sign-up path: the country's cities, then a city's vehicles, then the matching sign-up form. */
@RunWith(RobolectricTestRunner::class)
class CityVehicleSignUpActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun RecyclerView.clickRow(position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun openFor(countryId: Int, phone: String): CityVehicleSignUpActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CityVehicleSignUpActivity::class.java)
            .putExtra("CountryId", countryId)
            .putExtra("phone_number", phone)
        return Robolectric.buildActivity(CityVehicleSignUpActivity::class.java, intent).setup().get()
    }

    /** Opens the path for the country as the country screen does, taps the first city; returns the vehicle list. */
    private fun vehiclesOfFirstCity(countryId: Int, phone: String): Pair<CityVehicleSignUpActivity, RecyclerView> {
        val activity = openFor(countryId, phone)

        waitFor { activity.supportFragmentManager.fragments.any { it is SelectCityFragment && it.view != null } }
        val cities = activity.supportFragmentManager.fragments.filterIsInstance<SelectCityFragment>().single()
        FragmentSelectCityBinding.bind(cities.requireView()).cityList.clickRow(0)

        waitFor { activity.supportFragmentManager.fragments.any { it is SelectVehicleFragment && it.view != null } }
        val vehicles = activity.supportFragmentManager.fragments.filterIsInstance<SelectVehicleFragment>().single()
        return activity to FragmentSelectVehicleBinding.bind(vehicles.requireView()).vehicleList
    }

    /** Taps each row in turn; returns the intents started. */
    private fun CityVehicleSignUpActivity.open(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.clickRow(it)
        shadowOf(this).nextStartedActivity
    }

    @Test
    fun bangladeshCityThenEachVehicleOpensItsSignUp() {
        val (activity, list) = vehiclesOfFirstCity(1, "01712345678")
        val started = activity.open(list)

        assertEquals(
            listOf(BikeSignUpActivity::class.java, CarSignUpActivity::class.java, AutoSignUpActivity::class.java, BicycleDeliveryOptionSelectActivity::class.java).map { it.name },
            started.map { it.component!!.className }
        )
        assertEquals(listOf(1, 2, 6, 4), started.map { it.getIntExtra("driver_type", -1) })
        assertEquals(setOf(1), started.map { it.getIntExtra("city", -1) }.toSet())
        assertEquals("01712345678", started[0].getStringExtra("phone_number"))
        // Only the car form gets the car's classes to choose from.
        assertEquals(listOf(2, 5), started[1].getParcelableArrayListExtra("driver_types_list", DriverTypeInfo::class.java)!!.map { it.driverType })
        assertEquals(listOf("GET v1/settings/public/countries/1/cities", "GET api/v3/driver/public/configs/signup"), backend.received)
    }

    @Test
    fun nepalOffersNoBicycleAndEveryVehicleOpensTheNepalSignUp() {
        val (activity, list) = vehiclesOfFirstCity(2, "9812345678")
        val started = activity.open(list)

        assertEquals(setOf(NepalVehicleSignUpActivity::class.java.name), started.map { it.component!!.className }.toSet())
        assertEquals(listOf(1, 2, 6), started.map { it.getIntExtra("driver_type", -1) })
        assertEquals(4, started[0].getIntExtra("city", -1))
        assertEquals("GET v1/settings/public/countries/2/cities", backend.received.first())
    }

    @Test
    fun theUpArrowOnTheVehicleListReturnsToTheCityList() {
        val (activity, _) = vehiclesOfFirstCity(1, "01712345678")
        val toolbar = ActivityCityVehicleSignupBinding.bind(activity.contentRoot()).toolbar
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SelectCityFragment && it.isVisible })
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectVehicleFragment })
    }

    @Test
    fun withLocationOffNoCitiesAreAskedForAndTheSettingsDialogShows() {
        val location = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
        shadowOf(location).setLocationEnabled(false)
        val activity = openFor(1, "01712345678")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(backend.received.isEmpty())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectCityFragment })
    }
}
