package com.ixdenix.sdk.wallet.customer.ui.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.R
import com.ixdenix.sdk.wallet.customer.model.db.Profile
import com.ixdenix.sdk.wallet.customer.open
import com.ixdenix.sdk.wallet.customer.signInToWallet
import com.ixdenix.sdk.wallet.customer.started
import com.ixdenix.sdk.wallet.customer.ui.accountedit.WalletAccountEditActivity
import com.ixdenix.sdk.wallet.customer.ui.changepin.WalletChangePinActivity
import com.ixdenix.sdk.wallet.customer.ui.setpin.WalletSetPinActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.WalletRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet account screen: its PIN entry and the name. */
@RunWith(RobolectricTestRunner::class)
class WalletAccountActivityTest {
    private lateinit var backend: BackendStub

    @Before fun start() { backend = BackendStub().start() }
    @After fun stop() = backend.stop()

    private fun profile(account: WalletRoutes.Account) = Gson().fromJson(
        "{\"id\":\"${account.id}\",\"name\":\"${account.name}\",\"phone\":\"${account.phone}\",\"is_pin_set\":${account.pin != null}}", Profile::class.java)

    @Test
    fun aPinSetFromTheAccountTurnsItsSetEntryIntoChangeWhichChangesIt() {
        val account = signInToWallet(backend, "01712345678", null, 0)
        val screen = Robolectric.buildActivity(WalletAccountActivity::class.java,
            Intent().putExtra("profile", profile(account)).setClass(ApplicationProvider.getApplicationContext(), WalletAccountActivity::class.java)).setup()
        val pinEntry = screen.get().findViewById<TextView>(R.id.O1)
        assertEquals(screen.get().getString(R.string.E0), pinEntry.text.toString())

        tap(screen.get().findViewById(R.id.Z))
        val setPin = open(WalletSetPinActivity::class.java, started(screen.get(), WalletSetPinActivity::class.java))
        for (step in 1..2) {
            waitFor { setPin.findViewById<EditText>(R.id.pin_entry).text.isEmpty() }
            setPin.findViewById<EditText>(R.id.pin_entry).setText("2468")
            tap(setPin.findViewById(R.id.btn_pin_next))
        }
        waitFor { setPin.isFinishing }
        assertEquals("2468", account.pin)

        screen.pause().resume()
        assertEquals(screen.get().getString(R.string.u), pinEntry.text.toString())
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.e0).visibility)

        tap(screen.get().findViewById(R.id.Z))
        val change = open(WalletChangePinActivity::class.java, started(screen.get(), WalletChangePinActivity::class.java))
        // The old PIN, the new one, the new one again: each step comes on top of the one before.
        listOf("2468", "1357", "1357").forEachIndexed { index, pin ->
            val step = { change.supportFragmentManager.fragments.getOrNull(index)?.view }
            waitFor { step() != null }
            step()!!.findViewById<EditText>(R.id.pin_entry).setText(pin)
            tap(step()!!.findViewById(R.id.btn_next))
        }
        waitFor { change.isFinishing }
        assertEquals("1357", account.pin)
    }

    @Test
    fun theNameIsChangedFromTheAccount() {
        val account = signInToWallet(backend, "01712345678", "2468", 0)
        val edit = open(WalletAccountEditActivity::class.java, Intent().putExtra("profile", profile(account)))
        edit.findViewById<EditText>(R.id.t).setText("Karim Uddin")
        tap(edit.findViewById(R.id.k))
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("Karim Uddin", account.name)
    }
}
