package com.ixdenix.driver.data.preferences.session

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.databinding.FragmentBaseReportIssueSubmitBinding
import com.ixdenix.driver.databinding.FragmentReportIssueListBinding
import com.ixdenix.driver.ui.base.reportissue.issuelist.view.ReportIssueListFragment
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.WalletRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** What the login stores reaches the readers that send the driver's phone, token, name and email. */
@RunWith(RobolectricTestRunner::class)
class SignedInSessionTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        backend.addDriver(PHONE, PASSWORD).settings.run {
            addProperty("name", "Karim")
            addProperty("alternate_email", "karim@mail.example")
        }
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun homeSignsTheWalletInWithTheDriversPhoneAndToken() {
        backend.drivers[PHONE]!!.settings.addProperty("wallet_active", true)
        WalletRoutes.register(backend).addAccount(PHONE, "Karim", "1234", 0)
        openHome(backend)

        waitFor { IxdenixPayRepo.getInstance().isLoggedIn }
        assertEquals(PHONE, TokenStore.getInstance().phoneNumber)
        assertSame(backend.drivers[PHONE], backend.tokens[TokenStore.getInstance().parentToken])
    }

    @Test
    fun aTicketCarriesTheDriversNamePhoneAndEmail() {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        val intent = RideJsonBasedReportIssueActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).setup().get(), "r1", 2, "hr1", "1", "Dhaka", 1, false)
        val report = Robolectric.buildActivity(RideJsonBasedReportIssueActivity::class.java, intent).setup().get()
        waitFor { report.supportFragmentManager.fragments.any { it is ReportIssueListFragment } }
        val list = FragmentReportIssueListBinding.bind(report.supportFragmentManager.fragments.last().requireView()).issueList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        report.supportFragmentManager.executePendingTransactions()
        val form = FragmentBaseReportIssueSubmitBinding.bind(report.supportFragmentManager.fragments.last().requireView()).formView
        editText(form.getComponent(0).view)!!.setText("Fare shown 150, collected 120")
        form.getComponent(form.formSize - 1).view.performClick()
        waitFor { backend.quests.tickets.isNotEmpty() }

        val fields = backend.quests.tickets.single().getAsJsonArray("customFields")
            .associate { it.asJsonObject["id"].asLong to it.asJsonObject["value"].asString }
        assertEquals("Karim", fields[80493347L])
        assertEquals("karim@mail.example", fields[80881308L])
        assertEquals(PHONE, fields[80881328L])
    }

    @Test
    fun aSignedInCallAnswered401WithAPlainTextBodyFailsWithThatStatus() {
        signIn(backend)
        // A proxy in front of the back end refuses the call with a page of its own, not JSON.
        backend.route("GET", "v1/servertime") { BackendStub.Reply(401, "Unauthorized") }
        var failure: Throwable? = null
        (RuntimeEnvironment.getApplication() as DriverApplication).appComponent.coreApiHelper()
            .getServerTime(object : ApiCallBack<Any?> {
                override fun onSuccess(t: Any?) {}
                override fun onError(throwable: Throwable) { failure = throwable }
            })
        waitFor { failure != null }

        assertEquals(401, (failure as HttpException).code())
        assertEquals("Unauthorized", (failure as HttpException).response()!!.errorBody()!!.string())
    }

    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }
}
