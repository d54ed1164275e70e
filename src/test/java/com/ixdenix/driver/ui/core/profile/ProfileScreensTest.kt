package com.ixdenix.driver.ui.core.profile

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.ixdenix.driver.databinding.AccountDeletionReasonBottomSheetBinding
import com.ixdenix.driver.databinding.FragmentBadgesComplimentsBinding
import com.ixdenix.driver.databinding.FragmentImprovementsBinding
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.BadgeComplimentFragment
import com.ixdenix.driver.ui.core.profile.badges.improvements.view.ImprovementFragment
import com.ixdenix.driver.databinding.ActivityPaymentsFromIxdenixBinding
import com.ixdenix.driver.databinding.ActivityPayoutMethodBinding
import com.ixdenix.driver.databinding.ActivityProfileInfoBinding
import com.ixdenix.driver.databinding.ActivityUpdateProfileBinding
import com.ixdenix.driver.databinding.FragmentAccountDeleteBinding
import com.ixdenix.driver.databinding.FragmentAccountDeleteOtpVerificationBinding
import com.ixdenix.driver.domain.entity.profilev2.Account
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.databinding.ActivitySaveAddressListBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view.SaveAddressListActivity
import com.ixdenix.driver.ui.core.locationpicker.view.LocationPickerActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.profile.accountdelete.view.AccountDeletionActivity
import com.ixdenix.driver.ui.core.profile.pathaopayments.view.PaymentsFromIxdenixActivity
import com.ixdenix.driver.ui.core.profile.payoutmethod.view.PaymentMethodActivity
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.view.UpdateProfileActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The profile screens as the account page and the deep links open them, against the stand-in: the
 * profile with its documents (editing opens deletion, or the due sheet for a driver who owes), the
 * deletion with the code sent to the phone, birth date and gender, the payout account and
 * the payments from the company.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    private lateinit var backend: BackendStub
    private lateinit var profile: ProfileRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        profile = ProfileRoutes.register(backend)
        // The device is online: its network offers internet (the deletion screen checks for it).
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(
            network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.published.clear()
        backend.stop()
    }

    private val driver get() = backend.drivers[PHONE]!!

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        signIn(backend)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun AppCompatActivity.fragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /** Accepts the first screen and opens the reason sheet. */
    private fun toTheReasons(activity: AccountDeletionActivity): AccountDeletionReasonBottomSheetBinding {
        shadowOf(Looper.getMainLooper()).idle()
        val intro = FragmentAccountDeleteBinding.bind(activity.fragment("account_deletion_fragment")!!.requireView())
        // A screen made again keeps its box ticked.
        if (!intro.checkBox.isChecked) tap(intro.checkBox)
        tap(intro.btnContinueAccountDelete)
        shadowOf(Looper.getMainLooper()).idle()
        return AccountDeletionReasonBottomSheetBinding.bind(activity.fragment("account_delete_reason_bottom_sheet")!!.requireView())
    }

    /** From the first screen through the first reason to the code screen. */
    private fun toTheCode(activity: AccountDeletionActivity): FragmentAccountDeleteOtpVerificationBinding {
        val reasons = toTheReasons(activity)
        // No reason picked yet: Ok can't be pressed.
        assertEquals(false, reasons.btnContinueAccountDelete.isEnabled)
        waitFor { reasons.recyclerView.findViewHolderForAdapterPosition(0) != null }
        tap(reasons.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(true, reasons.btnContinueAccountDelete.isEnabled)
        tap(reasons.btnContinueAccountDelete)
        waitFor { activity.fragment("account_delete_otp_verification_fragment")?.view != null }
        return FragmentAccountDeleteOtpVerificationBinding.bind(activity.fragment("account_delete_otp_verification_fragment")!!.requireView())
    }

    @Test
    fun deletionTakesAReasonAndTheCodeSentToThePhone() {
        val activity = open(AccountDeletionActivity::class.java)
        val id = driver.id
        val otp = toTheCode(activity)
        assertTrue(otp.titleText.text.toString(), otp.titleText.text.contains(PHONE))
        otp.otpView.findViewById<EditText>(R.id.et1).setText(profile.otps.values.single())
        tap(otp.btnVerifyCode)
        waitFor { activity.fragment("bottom_sheet_modal") != null }

        assertEquals(listOf(id), profile.deleted)
        assertTrue(activity.fragment("bottom_sheet_modal") != null)
    }

    @Test
    fun deletionTurnedAtAnyStepGoesOnOrStartsOver() {
        signIn(backend)
        val controller = Robolectric.buildActivity(AccountDeletionActivity::class.java).setup()
        fun turn() = controller.recreate().also { shadowOf(Looper.getMainLooper()).idle() }

        // The first screen, turned, still opens the reasons; the sheet, turned, has lost its
        // callback and goes.
        turn()
        toTheReasons(controller.get())
        turn()
        assertEquals(null, controller.get().fragment("account_delete_reason_bottom_sheet"))

        // The code screen, turned, has lost the deletion it verifies: the first screen again, and
        // from it a new code screen.
        toTheCode(controller.get())
        turn()
        assertEquals(null, controller.get().fragment("account_delete_otp_verification_fragment"))
        toTheCode(controller.get())
    }

    @Test
    fun homeSendsADriverWithoutBirthDateToSaveItAndTheGender() {
        // Home routes a driver whose status lacks a birth date or gender to the profile update.
        val home = openHome(backend)
        var next: Intent? = null
        waitFor {
            next = generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == UpdateProfileActivity::class.java.name } ?: next
            next != null
        }
        val activity = Robolectric.buildActivity(UpdateProfileActivity::class.java, next!!).setup().get()
        val views = ActivityUpdateProfileBinding.bind(activity.contentRoot())
        assertEquals(false, views.secondText.isEnabled)

        views.datePicker.onDateSet(null, 1990, 4, 12)
        tap(views.radioGroup.getChildAt(0))
        tap(views.secondText)
        waitFor { activity.isFinishing }

        assertEquals("1990-05-12", profile.profileOf(driver).get("date_of_birth").asString)
        assertEquals(1, profile.profileOf(driver).get("gender").asInt)
    }

    @Test
    fun aPayoutAccountIsChosenAndSaved() {
        signIn(backend)
        val account = Account(null, null, listOf("bKash", "Rocket"))
        val activity = Robolectric.buildActivity(
            PaymentMethodActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity::class.java).putExtra("account_info", account)
        ).setup().get()
        val views = ActivityPayoutMethodBinding.bind(activity.contentRoot())

        // The button takes taps once a provider is chosen, and then asks for the number.
        assertFalse(views.button.isEnabled)
        views.spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        tap(views.button)
        assertEquals(activity.getString(R.string.account_number_error_msg), views.inputLayout.error?.toString())

        views.inputLayout.editText!!.setText("01712345678")
        tap(views.button)
        waitFor { activity.isFinishing }

        assertEquals("bKash", profile.profileOf(driver).get("account_type").asString)
        assertEquals("01712345678", profile.profileOf(driver).get("account_number").asString)
    }

    @Test
    fun paymentsFromTheCompanyAreListed() {
        signIn(backend)
        profile.addPayment(driver, 500.0, 1_700_000_000)
        profile.addPayment(driver, 250.0, 1_700_100_000)
        val activity = Robolectric.buildActivity(PaymentsFromIxdenixActivity::class.java).setup().get()
        val views = ActivityPaymentsFromIxdenixBinding.bind(activity.contentRoot())
        waitFor { views.recyclerView.adapter?.itemCount == 2 }

        assertEquals(2, views.recyclerView.adapter?.itemCount)
        assertEquals(View.GONE, views.contentLayout.visibility)
    }

    @Test
    fun profileShowsTheDriverAndEditingOpensDeletionOrTheDueSheet() {
        signIn(backend)
        val controller = Robolectric.buildActivity(ProfileInfoActivity::class.java).setup()
        val activity = controller.get()
        val views = ActivityProfileInfoBinding.bind(activity.contentRoot())
        waitFor { views.recyclerView.adapter?.itemCount == 2 && views.text3.text.isNotEmpty() }
        assertEquals("Karim", views.text3.text.toString())
        assertEquals(2, views.recyclerView.adapter?.itemCount)

        shadowOf(activity).clickMenuItem(R.id.action_edit)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(true, shadowOf(activity).peekNextStartedActivity() != null)
        assertEquals(AccountDeletionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        profile.dues[driver.id] = 120.0
        shadowOf(activity).clickMenuItem(R.id.action_edit)
        waitFor { activity.fragment("bottom_sheet_modal") != null }
        assertTrue(activity.fragment("bottom_sheet_modal") != null)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Turned with the sheet up: its texts and buttons' actions aren't kept, so it goes.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().fragment("bottom_sheet_modal"))
    }

    @Test
    fun aSavedAddressIsListedDeletedAndSetAgain() {
        signIn(backend)
        profile.addAddress(driver, 0, "House 1, Road 2", 23.78, 90.41)
        val activity = Robolectric.buildActivity(SaveAddressListActivity::class.java).setup().get()
        val list = ActivitySaveAddressListBinding.bind(activity.contentRoot()).addressList
        // Two rows, home and origin, the home one holding the saved address.
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        val home = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("House 1, Road 2", home.findViewById<TextView>(R.id.address_position).text.toString())

        tap(home.findViewById(R.id.options))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.delete))
        tap(dialogView(R.id.tv_title)!!)
        waitFor { profile.addresses[driver.id]!!.isEmpty() }
        assertEquals(0, profile.addresses[driver.id]!!.size)

        // The emptied home row sets a new one: the map picker opens on the driver's point under "Current location".
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The button saves the shown point as this row's address.
        assertEquals("Save this address", picker.findViewById<TextView>(R.id.setAddressTv).text.toString())
        tap(picker.findViewById(R.id.setAddressTv))
        waitFor { profile.addresses[driver.id]!!.isNotEmpty() }
        assertEquals(CommonTasks.getSession().locationInfo.latitude, profile.addresses[driver.id]!!.single().get("lat").asDouble, 1e-9)
    }

    @Test
    fun theProfileShowsBadgesComplimentsAndImprovementsFromRatings() {
        // The console turns the compliments and improvements on for the driver's own type.
        FirebaseRemoteConfig.published["show_foodman_compliment"] = "true"
        signIn(backend)
        val ratings = profile.ratingsOf(driver)
        ratings.getAsJsonArray("badges").add(JsonParser.parseString("""{"id":"b1","record":"10","title":"Safe","icon":""}"""))
        ratings.getAsJsonArray("compliments").add(JsonParser.parseString("""{"title":"Polite","icon":"","count":3}"""))
        ratings.getAsJsonArray("improvements").add(JsonParser.parseString("""{"title":"Be on time","icon":"","count":1}"""))
        val activity = Robolectric.buildActivity(ProfileInfoActivity::class.java).setup().get()
        fun <T : Fragment> shown(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view
        waitFor { shown(BadgeComplimentFragment::class.java)?.let { FragmentBadgesComplimentsBinding.bind(it).badgesList.adapter } != null }
        val badges = FragmentBadgesComplimentsBinding.bind(shown(BadgeComplimentFragment::class.java)!!)
        assertEquals(1, badges.badgesList.adapter?.itemCount)

        // With the badges tab on, the second tab shows the improvements and the first one compliments.
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(2, tabs.tabCount)
        waitFor { badges.complimentsList.adapter != null }
        assertEquals(1, badges.complimentsList.adapter?.itemCount)
        tap(tabs.getTabAt(1)!!.view)
        waitFor { shown(ImprovementFragment::class.java)?.let { FragmentImprovementsBinding.bind(it).improvementsList.adapter?.itemCount } == 1 }
        assertEquals(1, FragmentImprovementsBinding.bind(shown(ImprovementFragment::class.java)!!).improvementsList.adapter?.itemCount)
    }

    @Test
    fun aPayoutLinkLoadsTheAccountTypesAndARefusedAccountKeepsTheScreen() {
        signIn(backend)
        // The payment-method link opens the screen without the account: it loads the profile.
        val activity = Robolectric.buildActivity(PaymentMethodActivity::class.java,
            PaymentMethodActivity.createIntent(Robolectric.buildActivity(Activity::class.java).setup().get())).setup().get()
        val views = ActivityPayoutMethodBinding.bind(activity.contentRoot())
        waitFor { (views.spinner.adapter?.count ?: 0) > 1 }
        // The back end stops taking the first type meanwhile; saving it is refused.
        profile.profileOf(driver).getAsJsonArray("account_types").remove(0)
        views.spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        views.inputLayout.editText!!.setText("01712345678")
        tap(views.button)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.internal_error), ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.isFinishing)
        assertEquals(false, profile.profileOf(driver).has("account_number"))
    }
}
