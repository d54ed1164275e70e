package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.databinding.FragmentSelectCityBinding
import com.ixdenix.driver.databinding.FragmentSelectVehicleBinding
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.view.BikeSignUpActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-up path: the country's cities, then a city's vehicles, then the matching sign-up form. */
@RunWith(RobolectricTestRunner::class)
class CityVehicleSignUpActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun bangladeshCityThenBikeOpensTheBikeSignUp() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CityVehicleSignUpActivity::class.java)
            .putExtra("CountryId", 1)
            .putExtra("phone_number", "01712345678")
        val activity = Robolectric.buildActivity(CityVehicleSignUpActivity::class.java, intent).setup().get()

        waitFor { activity.supportFragmentManager.fragments.any { it is SelectCityFragment && it.view != null } }
        val cities = activity.supportFragmentManager.fragments.filterIsInstance<SelectCityFragment>().single()
        FragmentSelectCityBinding.bind(cities.requireView()).cityList.clickRow(0)

        waitFor { activity.supportFragmentManager.fragments.any { it is SelectVehicleFragment && it.view != null } }
        val vehicles = activity.supportFragmentManager.fragments.filterIsInstance<SelectVehicleFragment>().single()
        FragmentSelectVehicleBinding.bind(vehicles.requireView()).vehicleList.clickRow(0)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BikeSignUpActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("city", -1))
        assertEquals("01712345678", next.getStringExtra("phone_number"))
        assertEquals(listOf("GET v1/settings/public/countries/1/cities", "GET api/v3/driver/public/configs/signup"), backend.received)
    }
}
