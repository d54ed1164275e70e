package com.ixdenix.driver.pathaodesk

import android.app.Activity
import android.content.Intent
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A wallet issue report, handed over by the wallet's help screen, reaches the support desk. */
@RunWith(RobolectricTestRunner::class)
class WalletReportIssueSubmitActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theWalletsReportIsFiledAsATicket() {
        signIn(backend)
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletReportIssueSubmitActivity::class.java)
            .putExtra("wallet-key_report_data", """{"subject":"Transfer not received","comment":{"body":"Sent 500 to 01811111111"}}""")
        val screen = Robolectric.buildActivity(WalletReportIssueSubmitActivity::class.java, intent).setup().get()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Transfer not received", backend.quests.tickets.single()["subject"].asString)
    }
}
