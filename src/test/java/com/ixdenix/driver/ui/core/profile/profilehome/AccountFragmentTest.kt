package com.ixdenix.driver.ui.core.profile.profilehome

import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentAccountBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import androidx.lifecycle.ViewModelProvider
import com.ixdenix.driver.ui.core.document.vehicle.view.VehicleDocActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.SubscriptionViewModel
import com.ixdenix.driver.ui.core.subscription.home.view.SubscriptionHomeActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.profile.payoutmethod.view.PaymentMethodActivity
import com.ixdenix.driver.ui.core.profile.profilehome.view.AccountFragment
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.view.UpdateProfileActivity
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view.SaveAddressListActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ProfileRoutes
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account page, reached from home's profile tab, against the stand-in: it shows the driver's
 * profile, active vehicle and compliments, and its rows open the vehicle's documents, the profile,
 * the payout method, the saved addresses and the settings.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.published.clear()
        backend.stop()
    }

    @Test
    fun theProfileTabShowsTheDriverAndItsRowsOpenTheirScreens() {
        val profile = ProfileRoutes.register(backend)
        val driver = backend.addDriver(PHONE, PASSWORD).also { it.settings.addProperty("name", "Karim") }
        profile.addVehicle(driver, 7, "Pulsar 150", "DHAKA-METRO-HA-12", true, true)
        profile.ratingsOf(driver).getAsJsonArray("compliments").add(JsonParser.parseString("""{"title":"Polite","icon":"","count":3}"""))
        // The console shows the saved-address row.
        FirebaseRemoteConfig.published["enable_sherlock_reconciliation"] = "true"
        val home = openHome(backend)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_menu_profile
        val account = home.supportFragmentManager.fragments.first { it is AccountFragment }
        val views = FragmentAccountBinding.bind(account.requireView())
        waitFor { views.driverProfile.nameText.text.toString() == "Karim" }
        assertEquals("Karim", views.driverProfile.nameText.text.toString())
        assertEquals("15%", views.serviceCommission.thirdValue.text.toString())
        waitFor { views.titleText.text.isNotEmpty() && views.contentLayout.visibility == View.VISIBLE }
        assertEquals("Pulsar 150", views.titleText.text.toString())
        waitFor { views.badgeCountWidget.findViewById<TextView>(R.id.secondLabel).text.isNotEmpty() }
        assertEquals(home.getString(R.string.combo_count, 3), views.badgeCountWidget.findViewById<TextView>(R.id.secondLabel).text.toString())

        // The payout widget takes taps on the view it inflates. Home also sends this driver, who
        // has no birth date, to the profile update; that start is left out here.
        val opened = listOf(views.vehicleInfoRl, views.driverProfile.infoLayout, views.paymentMethodWidget.getChildAt(0), views.footerLayout, views.logoutLayout)
            .map { row: View ->
                tap(row)
                generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }
                    .firstOrNull { it != UpdateProfileActivity::class.java.name }
            }
        assertEquals(
            listOf(VehicleDocActivity::class.java.name, ProfileInfoActivity::class.java.name, PaymentMethodActivity::class.java.name,
                SaveAddressListActivity::class.java.name, SettingHomeActivity::class.java.name),
            opened
        )
    }

    @Test
    fun aSubscribedDriversWidgetOpensTheSubscriptionHome() {
        backend.addDriver(PHONE, PASSWORD).settings.addProperty("subscription_required", true)
        backend.quests.addPackage("monthly", "Monthly", 30, 900.0)
        val now = java.time.Instant.now()
        backend.quests.subscribe(backend.drivers.getValue(PHONE), "monthly", now.minusSeconds(86_400).toString(), now.plusSeconds(86_400 * 29L).toString())
        // The first home keeps the status's subscription requirement; the app opened again fetches the subscription.
        val first = openHome(backend)
        waitFor { CommonTasks.getSession().isSubscriptionRequired }
        first.finish()
        val home = Robolectric.buildActivity(HomeMainActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_menu_profile
        val account = home.supportFragmentManager.fragments.first { it is AccountFragment }
        val widget = FragmentAccountBinding.bind(account.requireView()).subscriptionWidget
        waitFor { ViewModelProvider(home).get(SubscriptionViewModel::class.java).subscriptionStatus?.data != null }
        tap(widget)
        assertEquals(SubscriptionHomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
