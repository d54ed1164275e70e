package com.ixdenix.sdk.wallet.customer

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.callback.WalletLoginCallback
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError
import com.ixdenix.sdk.wallet.customer.ui.transferwhitelist.TransferWhiteListActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.WalletRoutes
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/* Helpers of the wallet's screen tests. */

/** Logs the wallet in as the host app does (its own token, the driver's phone) to an account with this PIN and balance. */
fun signInToWallet(backend: BackendStub, phone: String, pin: String?, balance: Long): WalletRoutes.Account {
    val host = backend.issueToken(backend.drivers[phone] ?: backend.addDriver(phone, "secret12"))
    val account = backend.wallet.accounts[phone] ?: backend.wallet.addAccount(phone, "Karim", pin, balance)
    WalletTestSupport.tokenStore()
    var outcome: Any? = null
    IxdenixPayRepo.getInstance().login(LoginRequest().apply { setPhone(phone); accessToken = host }, object : WalletLoginCallback {
        override fun onLoginSuccess() { outcome = "ok" }
        override fun onError(apiError: ApiError) { outcome = apiError }
    })
    waitFor { outcome != null }
    check(outcome == "ok") { "wallet login: $outcome" }
    return account
}

/** The intent that opened [screen] from [from] (Robolectric lists the screens all activities start, so others are passed over). */
fun started(from: Activity, screen: Class<out Activity>): Intent {
    var intent: Intent? = null
    waitFor {
        intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        intent != null
    }
    return intent ?: throw AssertionError("${screen.simpleName} was not opened")
}

fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T =
    Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup().get()

/** Sends [amount] to the first receiver on the list with [pin], through the screen's PIN dialog. */
fun send(transfer: TransferWhiteListActivity, amount: String, pin: String) {
    // The screen loads the receivers and the wallet side by side: a driver sends once both are in, the balance shown.
    waitFor { transfer.findViewById<Spinner>(R.id.receiver_spinner).adapter != null && transfer.findViewById<TextView>(R.id.balance_text).text.isNotEmpty() }
    transfer.findViewById<Spinner>(R.id.receiver_spinner).setSelection(1)
    transfer.findViewById<EditText>(R.id.amount_input).setText(amount)
    tap(transfer.findViewById(R.id.transfer_button))
    waitFor { dialogView(R.id.pin_input) != null }
    (dialogView(R.id.pin_input) as EditText).setText(pin)
    tap(dialogView(R.id.confirm_button)!!)
}

/** Confirms a withdrawal's charge in its dialog, then enters the code the stand-in sent to the phone. */
fun confirmWithdrawal(backend: BackendStub) {
    waitFor { dialogView(R.id.total_amount) != null }
    tap(dialogView(R.id.confirm_button)!!)
    waitFor { dialogView(R.id.v) != null }
    (dialogView(R.id.v) as EditText).setText(backend.wallet.otps.entries.first { it.key.contains('-') }.value)
    tap(dialogView(R.id.f)!!)
}
