package com.ixdenix.driver.ui.core.profile

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.AccountDeletionReasonBottomSheetBinding
import com.ixdenix.driver.databinding.ActivityPaymentsFromIxdenixBinding
import com.ixdenix.driver.databinding.ActivityPayoutMethodBinding
import com.ixdenix.driver.databinding.ActivityProfileInfoBinding
import com.ixdenix.driver.databinding.ActivityUpdateProfileBinding
import com.ixdenix.driver.databinding.FragmentAccountDeleteBinding
import com.ixdenix.driver.databinding.FragmentAccountDeleteOtpVerificationBinding
import com.ixdenix.driver.domain.entity.profilev2.Account
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.profile.accountdelete.view.AccountDeletionActivity
import com.ixdenix.driver.ui.core.profile.pathaopayments.view.PaymentsFromIxdenixActivity
import com.ixdenix.driver.ui.core.profile.payoutmethod.view.PaymentMethodActivity
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.view.UpdateProfileActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ProfileRoutes
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The profile as the account page opens it: the driver with the documents, and editing it opens
 * deletion, or the due sheet for a driver who owes. Waits on CommonTasks.saveProfile keeping the
 * access token (request to home): until then the profile load logs the driver out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoActivityTest {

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
    fun stopBackend() = backend.stop()

    private val driver get() = backend.drivers[PHONE]!!

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        signIn(backend)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun AppCompatActivity.fragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun profileShowsTheDriverAndEditingOpensDeletionOrTheDueSheet() {
        val activity = open(ProfileInfoActivity::class.java)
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
    }

}
